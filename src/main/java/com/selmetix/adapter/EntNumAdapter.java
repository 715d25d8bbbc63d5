/*
 * Fills one row per RecommendSDBean.DataBean with its title, its content, its input time formatted
 * by TimeUtils.time2, and three numbers: hits, comment count and getIs_praise.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class EntNumAdapter extends CommonAdapter<RecommendSDBean.DataBean> {

    public EntNumAdapter(Context context, List<RecommendSDBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendSDBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_content, dataBean.getContent());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));

        // The numeric fields are turned into Strings by concatenation before they are set as text,
        // so the row shows the number itself.
        holder.setText(R.id.tv_look, dataBean.getHit() + "");
        holder.setText(R.id.tv_liuyan, dataBean.getCount_comment() + "");
        holder.setText(R.id.tv_zan, dataBean.getIs_praise() + "");
    }


}
