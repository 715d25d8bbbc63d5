/*
 * Binds supply or demand posts with poster details, validity, hit and praise counts, price and a
 * title built from several coal fields. A constructor flag decides whether the delete control
 * appears on every row, and taps on it go to a listener along with the row position. Each bind
 * sets visibility in both branches, so recycled rows show the right badges for the current item.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.mine.supply.MySupplyBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class MyDemandAdapter extends CommonAdapter<MySupplyBean.DataBean> {

    /**
     * Receives delete taps and is called without a null check, so it must be set before delete is
     * shown and tapped.
     */
    private MyDemandAdapter.OnItemClickListener listener;
    /**
     * When true, the delete control is hidden on every row; it is unboxed each bind, so it must
     * not be null.
     */
    private Boolean mBoolean;

    public MyDemandAdapter(Context context, List<MySupplyBean.DataBean> datas, int layoutId, Boolean b) {
        super(context, datas, layoutId);
        this.mBoolean = b;

    }

    @Override
    public void convert(final ViewHolder holder, MySupplyBean.DataBean dataBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_company, dataBean.getUser_info().getCOMPANY());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_validity, mContext.getString(R.string.app_term_validity) + "  " + dataBean.getValidity_time());
        holder.setText(R.id.tv_hit, dataBean.getHit() + "");
        holder.setText(R.id.tv_fabulous, dataBean.getCount_praise() + "");

        // The price is followed directly by the unit string, so a price of 600 shows "600" then
        // the unit.
        holder.setText(R.id.tv_price, dataBean.getPrice() + mContext.getString(R.string.app_money_dun));
        // Class name, concrete class and heat value are joined with single spaces, for example "A
        // B 5500".
        holder.setText(R.id.tv_title, dataBean.getInfo_coal_class_name() + " " + dataBean.getConcrete_class() + " " + dataBean.getHeat_value());

        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }

        holder.setVisible(R.id.tv_type, true);
        // An info_type of 1 is labelled as demand, and every other value as supply.
        if (dataBean.getInfo_type() == 1) {
            holder.setText(R.id.tv_type, mContext.getString(R.string.app_demand));
        } else {
            holder.setText(R.id.tv_type, mContext.getString(R.string.app_supply));
        }

        holder.setVisible(R.id.tv_delete, !mBoolean);

        // Only company posters (is_company == 1) show the region view; this method only changes
        // its visibility and never sets its text.
        if (dataBean.getUser_info().getIs_company() == 1) {
            holder.setVisible(R.id.tv_region, true);
        } else {
            holder.setVisible(R.id.tv_region, false);
        }
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, holder.getPosition());
            }
        });
    }

    public MyDemandAdapter.OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(MyDemandAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);
    }
}
