package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.order.OrderBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

/**
 * Lines of one order inside an OrderAdapter row: what was bought, for how long and its price.
 */
public class OrderContentAdapter extends CommonAdapter<OrderBean.ListBean.InfoBean> {

    public OrderContentAdapter(Context context, List<OrderBean.ListBean.InfoBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderBean.ListBean.InfoBean infoBean) {
        holder.setText(R.id.tv_name, infoBean.getName());
        // Month and money may come as numbers, so both are shown through their text form.
        holder.setText(R.id.tv_month, "" + infoBean.getMonth());
        holder.setText(R.id.tv_money, "" + infoBean.getMoney());
    }
}
