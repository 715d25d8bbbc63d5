/*
 * Binds TypeBean items to rows of the given layout, writing each item's name into tv_name and
 * changing nothing else in the row.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class TypeAdapter extends CommonAdapter<TypeBean> {

    public TypeAdapter(Context context, List<TypeBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TypeBean typeBean) {
        holder.setText(R.id.tv_name, typeBean.getName());
    }
}
