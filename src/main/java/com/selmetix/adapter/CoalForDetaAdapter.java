/*
 * Binds a detail-list row of coal listings the same way as the main listing row. It shows the
 * avatar and user fields from user_info, the time, validity, counts, price and a title, and
 * chooses the VIP badge, company region and supply or demand label per item.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class CoalForDetaAdapter extends CommonAdapter<CoalBean.DataBean> {
    public CoalForDetaAdapter(Context context, List<CoalBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CoalBean.DataBean dataBean) {
        // user_info is read without checks, so every item must carry it.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_company, dataBean.getUser_info().getCOMPANY());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_validity, mContext.getString(R.string.app_term_validity) + "  " + dataBean.getValidity_time());
        holder.setText(R.id.tv_hit, dataBean.getHit() + "");
        holder.setText(R.id.tv_fabulous, dataBean.getCount_praise() + "");
        holder.setText(R.id.tv_price, dataBean.getPrice() + mContext.getString(R.string.app_money_dun));
        // Unlike the main listing, the parts are joined with no separator: A, B and 5500 give
        // "AB5500".
        holder.setText(R.id.tv_title, dataBean.getInfo_coal_class_name() + dataBean.getConcrete_class() + dataBean.getHeat_value());
        // Both branches set visibility, so a recycled row never keeps a badge from its previous
        // item; only a value of 1 shows it.
        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }
        if (dataBean.getUser_info().getIs_company() == 1) {
            holder.setVisible(R.id.tv_region, true);
        } else {
            holder.setVisible(R.id.tv_region, false);
        }
        // Info type 1 shows the demand label; any other value shows the supply label.
        if (dataBean.getInfo_type() == 1) {
            holder.setText(R.id.tv_type, mContext.getString(R.string.app_demand));
        } else {
            holder.setText(R.id.tv_type, mContext.getString(R.string.app_supply));
        }
    }
}
