/*
 * Binds each score-history entry to a list row, showing its description and date, and shows the
 * score change with an explicit sign so gains and losses read alike.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.myinteraction.ScoreListBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class MyIntergralAdapter extends CommonAdapter<ScoreListBean.DataBean> {

    public MyIntergralAdapter(Context context, List<ScoreListBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, ScoreListBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getScore_info());
        holder.setText(R.id.tv_time, dataBean.getInput_date());
        // Text that already contains a minus sign is shown as is. Any other value gets a leading
        // plus, so "5" becomes "+5" and "-3" stays "-3".
        if (dataBean.getScore_change().contains("-")) {
            holder.setText(R.id.tv_score, dataBean.getScore_change());
        } else {
            holder.setText(R.id.tv_score, "+" + dataBean.getScore_change());
        }
    }
}
