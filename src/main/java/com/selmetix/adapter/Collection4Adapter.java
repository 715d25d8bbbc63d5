/*
 * Binds saved supply or demand listings: a type label, the coal class name, the price with its
 * unit, the company from user_info and the validity period.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.collection.MyCollection5Bean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class Collection4Adapter extends CommonAdapter<MyCollection5Bean.DataBean> {
    /**
     * Fixed at construction. A value of 8 selects the supply label for every row; any other value
     * selects the demand label.
     */
    private int type;

    public Collection4Adapter(Context context, List<MyCollection5Bean.DataBean> datas, int layoutId, int type) {
        super(context, datas, layoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, MyCollection5Bean.DataBean dataBean) {
        if (type == 8) {
            holder.setText(R.id.tv_type, mContext.getString(R.string.app_supply));
        } else {
            holder.setText(R.id.tv_type, mContext.getString(R.string.app_demand));
        }
        holder.setText(R.id.tv_type_name, dataBean.getInfo_coal_class_name());
        holder.setText(R.id.tv_dong, dataBean.getPrice() + mContext.getString(R.string.app_money_dun));
        // Every item must carry user_info, since it is read without checks.
        holder.setText(R.id.tv_companyName, dataBean.getUser_info().getCOMPANY());
        // The label and the validity time are joined with no space between them.
        holder.setText(R.id.tv_youxiaoqi, mContext.getString(R.string.app_term_validity) + dataBean.getValidity_time());

    }
}
