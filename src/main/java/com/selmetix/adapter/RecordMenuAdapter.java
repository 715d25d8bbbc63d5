/*
 * Binds MenuBean items to rows of the given layout. CommonAdapter supplies the view holders and
 * calls convert once per row, and convert sets only tv_content to the item's name.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.record.allData.details.MenuBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class RecordMenuAdapter extends CommonAdapter<MenuBean> {

    public RecordMenuAdapter(Context context, List<MenuBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MenuBean menuBean) {
        holder.setText(R.id.tv_content, menuBean.getName());
    }
}
