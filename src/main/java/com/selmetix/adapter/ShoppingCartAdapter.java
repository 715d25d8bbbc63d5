/*
 * Fills cart rows with each item's name, price, type, start time, month length and checked state,
 * and reports taps on a row's delete text to an OnItemClickListener with that row's position. The
 * click listener is installed on every bind, and the delete callback reads the holder's position
 * at tap time rather than at bind time.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;

import com.selmetix.R;
import com.selmetix.activity.mine.cart.ShoppingBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class ShoppingCartAdapter extends CommonAdapter<ShoppingBean.ItemsBean> {

    /**
     * Receives delete taps; setListener must be called before any delete text is tapped, since the
     * click handler calls it directly.
     */
    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ShoppingCartAdapter(Context context, List<ShoppingBean.ItemsBean> datas, final int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final ShoppingBean.ItemsBean itemsBean) {


        holder.setText(R.id.tv_title, itemsBean.getName());
        holder.setText(R.id.tv_money, mContext.getString(R.string.app_yuan) + itemsBean.getMoney());
        holder.setText(R.id.tv_type, mContext.getString(R.string.app_commodity_type) + itemsBean.getType());
        holder.setText(R.id.tv_time, itemsBean.getBeginTime());
        holder.setText(R.id.tv_subscribe_time, mContext.getString(R.string.app_subscribe_length1) + itemsBean.getMonth());
        holder.setChecked(R.id.checkbox, itemsBean.getClick());
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDeleteClick(v, holder.getPosition());
            }
        });

        // Only the last row shows view_line: with 3 items, position 2 equals getCount() - 1, so
        // rows 0 and 1 hide it.
        if (holder.getPosition() == getCount() - 1) {
            holder.setVisible(R.id.view_line, true);
        } else {
            holder.setVisible(R.id.view_line, false);
        }
        // R.id.view stays hidden on every row, as before.
        holder.setVisible(R.id.view, false);
    }

    public interface OnItemClickListener {

        void onItemDeleteClick(View v, int position);
    }
}
