/*
 * Lists market-discussion search results. KeywordTextView highlights the current keyword in each
 * title and content in the colorRad colour. The keyword is stored in mKeyWord and replaced by
 * updateListView, which redraws the rows so the highlight follows the new search. Each row also
 * shows the author's name, a time from TimeUtils.time2, the hit count and a fixed person icon.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;
import com.selmetix.view.KeywordTextView;

import java.util.List;

/**
 * 行情大讨论列表
 */

public class SearchMarketAdapter extends CommonAdapter<NewInterationBean.DataBean> {

    /**
     * This stays null until updateListView is first called, and convert passes it to
     * setSpecifiedTextsColor as it is.
     */
    private String mKeyWord;

    public SearchMarketAdapter(Context context, List<NewInterationBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * notifyDataSetChanged makes the list rebind its rows, so convert runs again with the new
     * keyword.
     */
    public void updateListView(String keyWord) {
        mKeyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, NewInterationBean.DataBean dataBean) {
        // The title and content are highlighted when non-null and cleared otherwise, so a reused row
        // never shows its earlier text.
        if (dataBean.getTitle() != null) {
            ((KeywordTextView) holder.getView(R.id.ktv_keyword_title)).setSpecifiedTextsColor(dataBean.getTitle(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
        } else {
            holder.setText(R.id.ktv_keyword_title, "");
        }
        if (dataBean.getContent() != null) {
            ((KeywordTextView) holder.getView(R.id.ktv_keyword_content)).setSpecifiedTextsColor(dataBean.getContent(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
        } else {
            holder.setText(R.id.ktv_keyword_content, "");
        }
        // getUser_info() is dereferenced directly, so every item must carry user info.
        holder.setText(R.id.tv_source, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_look, dataBean.getHit() + "");
        // The same bundled icon is set on every row instead of one taken from the item's data.
        holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.ren));

    }
}
