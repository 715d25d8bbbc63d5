/*
 * Shows a list of coal class choices, putting each ChooseBean's class name into a single text
 * view.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class InfoCoalAdapter extends CommonAdapter<ChooseBean> {

    public InfoCoalAdapter(Context context, List<ChooseBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ChooseBean infoBchooseBeanan) {
        // Only the name is bound. Selection state is not reflected in this row.
        holder.setText(R.id.tv_name, infoBchooseBeanan.getInfo_coal_class_name());

    }
}
