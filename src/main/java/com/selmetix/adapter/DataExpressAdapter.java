/*
 * Binds data-express entries, coloring the current keyword with colorRad inside title and content
 * through KeywordTextView. Each row also shows a fixed source label, the input time formatted by
 * TimeUtils.time2, the hit count and an icon. updateListView swaps the keyword and redraws every
 * row.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;
import com.selmetix.view.KeywordTextView;

import java.util.List;

/**
 * 数据快递
 */
public class DataExpressAdapter extends CommonAdapter<NewDataExpressBean.DataBean> {
    private String mKeyWord;

    public DataExpressAdapter(Context context, List<NewDataExpressBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void updateListView(String keyWord) {
        mKeyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, NewDataExpressBean.DataBean dataBean) {
        // A null title or content skips its view, which then keeps its text from the previous
        // bind.
        if (dataBean.getTitle() != null) {
            KeywordTextView ktv_keyword_title = holder.getView(R.id.ktv_keyword_title);
            ktv_keyword_title.setSpecifiedTextsColor(dataBean.getTitle(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
        }
        if (dataBean.getContent() != null) {
            KeywordTextView ktv_keyword_content = holder.getView(R.id.ktv_keyword_content);
            ktv_keyword_content.setSpecifiedTextsColor(dataBean.getContent(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
        }

        holder.setText(R.id.tv_source, mContext.getString(R.string.app_source_express));
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_look, "" + dataBean.getHit());

        // Only an is_encry value of 1 gets the ren icon; every other value gets news. Because both
        // branches set an icon, no row keeps an old one.
        if (dataBean.getIs_encry() == 1) {
            holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.ren));
        } else {
            holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.news));
        }
    }
}
