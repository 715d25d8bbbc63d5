/*
 * Fills one row per EnterNumberBean.DataBean with the poster's head picture taken from its
 * user_info, the company name, the input time formatted by TimeUtils.time2, and the content text.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.number.EnterNumberBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class EnterNumberAdapter extends CommonAdapter<EnterNumberBean.DataBean>{

    public EnterNumberAdapter(Context context, List<EnterNumberBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, EnterNumberBean.DataBean dataBean) {
        // getUser_info() is dereferenced directly, so each item needs a user_info object for its
        // row to bind.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_companyName, dataBean.getCompanyName());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_content, dataBean.getContent());
    }
}
