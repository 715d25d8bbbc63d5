/*
 * Lists interaction-platform posts and highlights a search keyword in each title and content
 * through KeywordTextView, using colorRad. updateListView sets the keyword and rebinds the rows.
 * The source label, the time, the hit count and a fixed news icon fill the rest of each row.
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
 * WHAT:交互平台适配器
 */
public class ExpressAdapter extends CommonAdapter<NewInterationBean.DataBean> {
    /**
     * Keyword to highlight. It is null until updateListView is first called.
     */
    private String mKeyWord;

    public ExpressAdapter(Context context, List<NewInterationBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void updateListView(String keyWord) {
        mKeyWord = keyWord;
        // Rebinding every row applies the new keyword to the text already on screen.
        notifyDataSetChanged();

    }

    @Override
    public void convert(final ViewHolder holder, NewInterationBean.DataBean dataBean) {
        // A null title or content clears the view instead of highlighting, so a recycled row never
        // shows old text.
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

        // The source label and the picture are the same fixed resources for every row; only the
        // time and the hit count vary per item.
        holder.setText(R.id.tv_source, mContext.getString(R.string.app_source_express));
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_look, dataBean.getHit() + "");
        holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.news));
    }

}
