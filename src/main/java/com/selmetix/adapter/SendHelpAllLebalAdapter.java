/*
 * Binds LabelBean items to rows of the given layout, writing each tag name into tv_name; no other
 * view of the row is changed.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.send.LabelBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class SendHelpAllLebalAdapter extends CommonAdapter<LabelBean> {

    public SendHelpAllLebalAdapter(Context context, List<LabelBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, LabelBean labelBean) {
        holder.setText(R.id.tv_name, labelBean.getTag_name());
    }
}
