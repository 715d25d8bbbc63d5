/*
 * Binds consultation search results, coloring the current keyword with colorRad inside title and
 * summary through KeywordTextView. Each row also shows source, time formatted by TimeUtils.time,
 * click count and an icon picked by the rights code. updateListView stores a new keyword and
 * redraws the list so bound rows are highlighted again.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.consulation.SearchBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;
import com.selmetix.view.KeywordTextView;

import java.util.List;

public class ConsultationSearAdapter extends CommonAdapter<SearchBean.DataBean> {
    /**
     * Null until updateListView is first called, and passed as is to setSpecifiedTextsColor on
     * every bind.
     */
    private String mKeyWord;
    public ConsultationSearAdapter(Context context, List<SearchBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void updateListView(String keyWord){
        mKeyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, SearchBean.DataBean dataBean) {
        // A null title or summary skips its view entirely, leaving whatever text that view held
        // from the holder's previous bind.
        if (dataBean.getTitle() != null) {
            KeywordTextView ktv_keyword_title = holder.getView(R.id.ktv_keyword_title);
            ktv_keyword_title.setSpecifiedTextsColor(dataBean.getTitle(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
        }
        if (dataBean.getSummary() != null) {
            KeywordTextView ktv_keyword_content = holder.getView(R.id.ktv_keyword_content);
            ktv_keyword_content.setSpecifiedTextsColor(dataBean.getSummary(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
        }
        holder.setText(R.id.tv_source, dataBean.getSource());
        holder.setText(R.id.tv_time, TimeUtils.time(dataBean.getTime()));
        holder.setText(R.id.tv_look, "" + dataBean.getClick());

        // Rights "1", "2" and "3" select the news, ren and suo icons. Any other value sets no
        // icon, so the holder keeps the one from its previous bind.
        if (dataBean.getRights().equals("1")) {
            holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.news));
        } else if (dataBean.getRights().equals("2")) {
            holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.ren));
        } else if (dataBean.getRights().equals("3")) {
            holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.suo));
        }
    }
}
