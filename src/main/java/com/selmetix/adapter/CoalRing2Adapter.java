/*
 * Binds rows of linked contacts. Each row shows an avatar and VIP badge from the nested link_info
 * user, the contact's name, and either a tv_has_score marker or a tv_score button, chosen by the
 * bean's boolean flag. Taps on the button are passed, with the row position, to a listener the
 * owner registers.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalring.CoalRingBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class CoalRing2Adapter extends CommonAdapter<CoalRingBean.MyLinkUserBean> {
    /**
     * Handles taps on the tv_score button. It must be set before a button can be tapped, since the
     * click calls it directly.
     */
    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onInvitingClick(View view, int position);
    }

    public CoalRing2Adapter(Context context, List<CoalRingBean.MyLinkUserBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CoalRingBean.MyLinkUserBean myLinkUserBean) {
        // Either link_info or its user_info may be null. In that case the photo is loaded with an
        // empty path and the VIP badge is hidden, as a reused row may still show another's.
        if(myLinkUserBean.getLink_info()!=null&&myLinkUserBean.getLink_info().getUser_info()!=null){
            GlideUtil.getInstance().displayCircleImage2(mContext, myLinkUserBean.getLink_info().getUser_info().getHEADPIC_URL(), (ImageView) holder.getView(R.id.civ_photo));
            if (myLinkUserBean.getLink_info().getUser_info().getVip() == 1) {
                holder.setVisible(R.id.iv_vip, true);
            } else {
                holder.setVisible(R.id.iv_vip, false);
            }
        }else {
            GlideUtil.getInstance().displayCircleImage2(mContext, "", (ImageView) holder.getView(R.id.civ_photo));
            holder.setVisible(R.id.iv_vip, false);
        }

        // When the flag is true only the marker shows. The button keeps any earlier listener but
        // is hidden, so it cannot be tapped.
        if(myLinkUserBean.getBoolean()){
            holder.setVisible(R.id.tv_has_score,true);
            holder.setVisible(R.id.tv_score,false);
        }else {
            holder.setVisible(R.id.tv_has_score,false);
            holder.setVisible(R.id.tv_score,true);
            holder.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is tapped, not when the row was bound.
                    listener.onInvitingClick(v, holder.getPosition());
                }
            });
        }

        // The name comes from the bean itself, so it still shows when link_info is missing.
        holder.setText(R.id.tv_name, myLinkUserBean.getName());
    }
}
