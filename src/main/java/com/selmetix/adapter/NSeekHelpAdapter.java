/*
 * Binds help-request entries to list rows: avatar, author name, formatted time, title, the view,
 * comment and like counts, and a VIP badge. Unlike the adapter for the user's own requests, it
 * attaches no click handlers.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class NSeekHelpAdapter extends CommonAdapter<SNewSeekHelpBean.DataBean> {

    public NSeekHelpAdapter(Context context, List<SNewSeekHelpBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, SNewSeekHelpBean.DataBean dataBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_content, dataBean.getTitle());
        holder.setText(R.id.tv_hit, dataBean.getHit() + "");
        holder.setText(R.id.tv_count_comment, dataBean.getCount_comment() + "");
        holder.setText(R.id.tv_count_praise, dataBean.getCount_praise() + "");
        // Badge visibility is set in both branches, so a recycled row never keeps the badge from
        // an earlier VIP author.
        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        }else {
            holder.setVisible(R.id.iv_vip, false);
        }
    }
}
