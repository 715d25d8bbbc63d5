/*
 * Lists reputation entries with avatar, nickname, title, VIP badge, a rank number and a score. The
 * isCheck flag, given at construction and changeable by initCheck, chooses between the total score
 * and last week's score. Last week's score is shown with an explicit sign.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.reputation.ReputationBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class ReputationListAdapter extends CommonAdapter<ReputationBean.DataBean> {

    /**
     * This is a boxed Boolean that convert unboxes, so it must be non-null whenever rows are
     * bound.
     */
    private Boolean isCheck;

    public ReputationListAdapter(Context context, List<ReputationBean.DataBean> datas, int layoutId, Boolean isCheck) {
        super(context, datas, layoutId);
        this.isCheck = isCheck;
    }

    /**
     * This only changes the flag. Rows already drawn show the other score only after the list is
     * redrawn, since notifyDataSetChanged is not called here.
     */
    public void initCheck(Boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public void convert(ViewHolder holder, ReputationBean.DataBean dataBean) {

        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), dataBean.getUser_info().getHEADPIC_URL(), true);

        if (isCheck) {
            holder.setText(R.id.tv_score, dataBean.getScore() + "");
        } else {
            // Negative values already print with a minus sign, so only the others get a "+"
            // prefix. For example, -3 shows as "-3", 5 as "+5" and 0 as "+0".
            if (String.valueOf(dataBean.getLast_week_score()).contains("-")) {
                holder.setText(R.id.tv_score, dataBean.getLast_week_score() + "");
            } else {
                holder.setText(R.id.tv_score, "+" + dataBean.getLast_week_score());
            }
        }

        // The badge is shown only when vip equals 1 and is hidden otherwise, so a reused row never
        // keeps an earlier badge.
        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }
        // The rank is the position plus 4: position 0 shows 4 and position 2 shows 6.
        holder.setText(R.id.tv_nummber, (holder.getPosition() + 4) + "");
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_level, dataBean.getUser_title());
    }
}
