/*
 * Shows each price-package MenuBean as a single row whose tv_content text is the menu name; it
 * sets no click handlers and keeps no state of its own.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.price.allData.details.MenuBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class PriceMenuAdapter extends CommonAdapter<MenuBean> {

    public PriceMenuAdapter(Context context, List<MenuBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, MenuBean menuBean) {
        holder.setText(R.id.tv_content, menuBean.getName());
    }

}
