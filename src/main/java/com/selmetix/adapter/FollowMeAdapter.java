/*
 * Fills a follower row with the user's round avatar, name, company, VIP badge and a follow button.
 * The button's label, colour and background reflect whether the current user already follows them.
 * Taps on the button are passed to a listener registered through setListener, with the row
 * position.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.mine.follow.FollowMeBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class FollowMeAdapter extends CommonAdapter<FollowMeBean.DataBean> {
    /**
     * Read by the button click handler on each tap. It has no default, so setListener must be
     * called before any tap.
     */
    private OnItemClickListener listener;

    public FollowMeAdapter(Context context, List<FollowMeBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, FollowMeBean.DataBean dataBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, ((ImageView) holder.getView(R.id.civ_photo)), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_content, dataBean.getUser_info().getCOMPANY());
        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.tv_vip, true);
        } else {
            holder.setVisible(R.id.tv_vip, false);
        }
        // A new click handler is attached on each bind. The position is read from the holder at
        // tap time, not captured at bind time.
        holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemFollowClick(v, holder.getPosition());
            }
        });
        // my_follow equal to 1 shows the already-followed style. Any other value shows the
        // invite-to-follow style.
        if (dataBean.getUser_info().getMy_follow() == 1) {
            holder.setText(R.id.tv_follow, mContext.getString(R.string.app_already_follow));
            holder.setTextColor(R.id.tv_follow, mContext.getResources().getColor(R.color.colorContent));
            holder.setBackgroundRes(R.id.tv_follow, R.drawable.bg_tv_gray);
        } else {
            holder.setTextColor(R.id.tv_follow, mContext.getResources().getColor(R.color.colorMain));
            holder.setText(R.id.tv_follow, mContext.getString(R.string.app_to_follow));
            holder.setBackgroundRes(R.id.tv_follow, R.drawable.bg_tv_follow);
        }

    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Implemented by the screen to react to follow-button taps. Only the view and the adapter
     * position are passed.
     */
    public interface OnItemClickListener {
        void onItemFollowClick(View view, int position);
    }
}
