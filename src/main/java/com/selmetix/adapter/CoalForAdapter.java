/*
 * Fills one supply or demand listing row. It shows the poster's avatar, name and company from
 * user_info, the posting time, validity, hit and praise counts, the price with a unit suffix, and
 * a title built from coal class, concrete class and heat value. The badge, region and type label
 * are set in both branches on every bind, so a recycled row never keeps an earlier item's state.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalfor.CoalForBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class CoalForAdapter extends CommonAdapter<CoalForBean.DataBean> {
    public CoalForAdapter(Context context, List<CoalForBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CoalForBean.DataBean bean) {
        // Every item must carry user_info, since it is read here and below without checks.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_photo), bean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, bean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_company, bean.getUser_info().getCOMPANY());
        holder.setText(R.id.tv_time, TimeUtils.time2(bean.getInput_time()));
        holder.setText(R.id.tv_validity, mContext.getString(R.string.app_term_validity) + "  " + bean.getValidity_time());
        holder.setText(R.id.tv_hit, bean.getHit() + "");
        holder.setText(R.id.tv_fabulous, bean.getCount_praise() + "");
        holder.setText(R.id.tv_price, bean.getPrice() + mContext.getString(R.string.app_money_dun));
        // The parts are joined with two spaces: class A, concrete B and heat 5500 give "A  B
        // 5500".
        holder.setText(R.id.tv_title, bean.getInfo_coal_class_name()+"  "+bean.getConcrete_class()+"  "+bean.getHeat_value());

        // Only a value of 1 shows the badge; 0 or any other value hides it.
        if (bean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }
        if (bean.getUser_info().getIs_company() == 1) {
            holder.setVisible(R.id.tv_region, true);
        } else {
            holder.setVisible(R.id.tv_region, false);
        }
        // Type 1 labels the row as demand; every other value, including 0, labels it as supply.
        if (bean.getInfo_type() == 1) {
            holder.setText(R.id.tv_type, mContext.getString(R.string.app_demand));
        } else {
            holder.setText(R.id.tv_type, mContext.getString(R.string.app_supply));
        }
    }
}
