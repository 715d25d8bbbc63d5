/*
 * Binds rows of users from a city group: avatar, VIP badge, login name, company, mutual-follow
 * count and a follow button. The button is styled by whether the viewer already follows each user.
 * The adapter keeps no follow state of its own; taps go, with the row position, to a listener the
 * owner sets.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalring.CoalRingBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class CoalRing3Adapter extends CommonAdapter<CoalRingBean.CityBean.UserListBean> {
    /**
     * Target of follow-button taps. It must be set before any tap, since onClick invokes it
     * directly.
     */
    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onFollow2Click(View view, int position);
    }

    public CoalRing3Adapter(Context context, List<CoalRingBean.CityBean.UserListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CoalRingBean.CityBean.UserListBean cityBean) {

        // user_info is read without checks here and below, so every user entry must have it.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), cityBean.getUser_info().getHEADPIC_URL(), true);
        if (cityBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }
        holder.setText(R.id.tv_name, cityBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_companyName, cityBean.getUser_info().getCOMPANY());
        // The label text and the count are concatenated with no space between them.
        holder.setText(R.id.tv_fans_num, mContext.getString(R.string.app_cross_flour_num)+cityBean.getReciprocal_follow_user_count());
        TextView textView = holder.getView(R.id.tv_score);
        // A value of 1 picks the followed style with the focus icon; any other value picks the
        // green to-follow style with the lfocus icon.
        if(cityBean.getUser_info().getMy_follow()==1){
            holder.setText(R.id.tv_score, mContext.getString(R.string.app_already_follow));
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.colorContent));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.focus);
            // The bounds are set to the drawable's natural size because setCompoundDrawables uses
            // them as given; unset bounds would leave the icon invisible.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(null,drawable,null,null);
        }else {
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.deepGreen2));
            holder.setText(R.id.tv_score, mContext.getString(R.string.app_to_follow));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.lfocus);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(null,drawable,null,null);
        }
        // A new listener is set on every bind, replacing the previous one on this recycled button.
        holder.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFollow2Click(v, holder.getPosition());
            }
        });
    }

}
