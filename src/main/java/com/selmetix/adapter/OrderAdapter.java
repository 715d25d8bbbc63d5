/*
 * Binds each order row with its order number, amount with its unit, date and discount as text. It
 * then fills a nested list with the order's line items and forwards taps on the settle and delete
 * views to one listener, along with the row position. The listener lives in a field set by
 * setListener. It must be set before any row is tapped, because both click handlers call it with
 * no null check.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;

import com.selmetix.R;
import com.selmetix.activity.mine.order.OrderBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.view.MyListView;

import java.util.List;

public class OrderAdapter extends CommonAdapter<OrderBean.ListBean> {

    private OnItemClickListener listener;

    public OrderAdapter(Context context, List<OrderBean.ListBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }


    @Override
    public void convert(final ViewHolder holder, OrderBean.ListBean listBean) {

        // Label resource text and value are joined with no separator, so any spacing must come
        // from the string resource; the amount line likewise puts the unit directly before the
        // money value.
        holder.setText(R.id.tv_order_num, mContext.getString(R.string.app_order_number) + listBean.getOrder_num());
        holder.setText(R.id.tv_money, listBean.getUnit() + listBean.getMoney());
        holder.setText(R.id.tv_date, listBean.getDate());
        holder.setText(R.id.tv_discount, mContext.getString(R.string.app_discount) + listBean.getDiscount());

        MyListView mListView = holder.getView(R.id.my_listView);
        // A new OrderContentAdapter is built on every bind, so the nested list always shows this
        // order's own info list rather than one left from an earlier binding.
        final OrderContentAdapter orderContentAdapter = new OrderContentAdapter(mContext, listBean.getInfo(), R.layout.item_order_content);
        mListView.setAdapter(orderContentAdapter);

        holder.setOnClickListener(R.id.tv_Settlement, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onDeleteClick(v, holder.getPosition());


            }
        });
    }

    public interface OnItemClickListener {
        void onPayClick(View v, int position);

        void onDeleteClick(View v, int position);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
