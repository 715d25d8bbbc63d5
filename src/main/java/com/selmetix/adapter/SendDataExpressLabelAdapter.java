/*
 * Binds a list of DataExpressBlockBean items to rows of the given layout, one row per item,
 * showing each item's coal name in tv_content and changing nothing else in the row.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.all.DataExpressBlockBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class SendDataExpressLabelAdapter extends CommonAdapter<DataExpressBlockBean> {

    public SendDataExpressLabelAdapter(Context context, List<DataExpressBlockBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, DataExpressBlockBean blockBean) {

        holder.setText(R.id.tv_content, blockBean.getCoal_name());
    }
}
