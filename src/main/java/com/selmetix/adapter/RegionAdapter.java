/*
 * Shows region choices held as TypeBean items, one row per item in the given layout. Each row's
 * tv_name text is set to the item's name in convert.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

/**
 * 地区
 */

public class RegionAdapter extends CommonAdapter<TypeBean> {
    public RegionAdapter(Context context, List<TypeBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TypeBean typeBean) {
        holder.setText(R.id.tv_name, typeBean.getName());
    }
}
