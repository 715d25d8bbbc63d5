/*
 * Binds the user's own supply listings to list rows and hands delete taps to a listener set
 * through setListener. Each row shows the author's avatar, name and company, the formatted time, a
 * validity label with its date, counters, a price with its unit string, and a title built from
 * three listing fields. The type label is always shown with the supply string. The VIP badge and
 * the region view depend on flags in the author's info.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;

import com.selmetix.R;
import com.selmetix.activity.mine.supply.MySupplyBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class MySupplyAdapter extends CommonAdapter<MySupplyBean.DataBean> {

    private OnItemClickListener listener;

    public MySupplyAdapter(Context context, List<MySupplyBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(final ViewHolder holder, MySupplyBean.DataBean dataBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_company, dataBean.getUser_info().getCOMPANY());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        // The validity line is the localized label, two spaces, then the raw validity time value.
        holder.setText(R.id.tv_validity, mContext.getString(R.string.app_term_validity)+ "  " +dataBean.getValidity_time());
        holder.setText(R.id.tv_hit, dataBean.getHit() + "");
        holder.setText(R.id.tv_fabulous, dataBean.getCount_praise() + "");
        // The price is followed directly by the unit string with no space, so a price of 650
        // renders as "650" followed by app_money_dun.
        holder.setText(R.id.tv_price, dataBean.getPrice()+ "" +mContext.getString(R.string.app_money_dun));
        // The title joins three fields with single spaces. For example, class name A, concrete
        // class B and heat value 5500 give "A B 5500".
        holder.setText(R.id.tv_title, dataBean.getInfo_coal_class_name() + " "+ dataBean.getConcrete_class()+" "+ dataBean.getHeat_value());
        if (dataBean.getUser_info().getVip()==1){
            holder.setVisible(R.id.iv_vip, true);
        }else {
            holder.setVisible(R.id.iv_vip, false);
        }
        holder.setVisible(R.id.tv_type,true);
        holder.setText(R.id.tv_type,mContext.getString(R.string.app_supply));
        // The region view is shown only when the author's is_company flag is 1 and is hidden
        // otherwise, so a recycled row does not keep the previous state.
        if(dataBean.getUser_info().getIs_company()==1) {
            holder.setVisible(R.id.tv_region, true);
        }else {
            holder.setVisible(R.id.tv_region, false);
        }

        // A delete tap needs setListener to have been called first. The position comes from the
        // holder at tap time.
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onDeleteClick(v,holder.getPosition());
            }
        });
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);

    }
}
