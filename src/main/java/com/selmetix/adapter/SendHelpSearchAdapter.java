/*
 * Fills rows for a list of seek-help entries with the title, the poster's login name, the input
 * time formatted by TimeUtils.time2, and a comment count followed by one of two answer strings.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class SendHelpSearchAdapter extends CommonAdapter<SNewSeekHelpBean.DataBean> {

    public SendHelpSearchAdapter(Context context, List<SNewSeekHelpBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SNewSeekHelpBean.DataBean dataBean) {
        holder.setText(R.id.tv_title_msg, dataBean.getTitle());
        holder.setText(R.id.tv_name_msg, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time_msg, TimeUtils.time2(dataBean.getInput_time()));
        // A count above zero picks app_answered1, and zero or below picks app_answered2; for
        // example a count of 3 shows "3 " and then app_answered1.
        if (dataBean.getCount_comment() > 0) {
            holder.setText(R.id.tv_huida_msg, dataBean.getCount_comment() + " " + mContext.getString(R.string.app_answered1));
        } else {
            holder.setText(R.id.tv_huida_msg, dataBean.getCount_comment() + " " + mContext.getString(R.string.app_answered2));
        }
    }
}
