/*
 * Binds mutual-fan entries, showing each user's circular avatar, login name and company from the
 * entry's nested user info.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.mine.fans.EachFansBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class EachFansAdapter extends CommonAdapter<EachFansBean.DataBean> {
    public EachFansAdapter(Context context, List<EachFansBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, EachFansBean.DataBean dataBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_content, dataBean.getUser_info().getCOMPANY());
        // The VIP marker is shown only when vip equals 1. It is hidden for any other value so a
        // holder bound earlier for a VIP user does not keep it.
        if(dataBean.getUser_info().getVip()==1){
            holder.setVisible(R.id.tv_vip,true);
        }else {
            holder.setVisible(R.id.tv_vip,false);
        }

    }
}
