/*
 * Shows search results for market posts with the search keyword coloured inside the title and
 * content. It also shows the author's login name, time, hit count and a fixed person icon. The
 * keyword is kept in the adapter and applied to every row when it is bound.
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

public class MarketSearAdapter extends CommonAdapter<NewInterationBean.DataBean> {
    /**
     * Null until updateListView is first called. It is passed as is to the highlighting views.
     */
    private String mKeyWord;

    public MarketSearAdapter(Context context, List<NewInterationBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Stores the keyword and calls notifyDataSetChanged, so every visible row rebinds with the new
     * highlight without the list changing.
     */
    public void updateListView(String keyWord) {
        mKeyWord = keyWord;
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder holder, NewInterationBean.DataBean dataBean) {
        // A null title or content skips the highlight call, and that view is cleared instead.
        if (dataBean.getTitle()!= null) {
            //标题
            KeywordTextView ktvTitle = holder.getView(R.id.ktv_keyword_title);
            // The highlight colour is read from resources on each bind and passed with the text
            // and keyword.
            ktvTitle.setSpecifiedTextsColor(dataBean.getTitle(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
        } else {
            holder.setText(R.id.ktv_keyword_title, "");
        }
        if (dataBean.getContent() != null) {
            //内容
            KeywordTextView ktvContent = holder.getView(R.id.ktv_keyword_content);
            ktvContent.setSpecifiedTextsColor(dataBean.getContent(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
        } else {
            holder.setText(R.id.ktv_keyword_content, "");
        }
        // user_info is read without a check, so each result must include the author.
        holder.setText(R.id.tv_source, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_look, "" + dataBean.getHit());
        // The same person icon is set for every result, whatever the item's type or flags.
        holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.ren));
    }
}
