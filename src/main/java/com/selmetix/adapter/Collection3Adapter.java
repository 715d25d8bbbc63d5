/*
 * Shows only the title of each saved collection item, in the tv_content view; no other field of
 * the bean is used in the row.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.collection.MyCollection3Bean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class Collection3Adapter extends CommonAdapter<MyCollection3Bean.DataBean> {

    public Collection3Adapter(Context context, List<MyCollection3Bean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyCollection3Bean.DataBean dataBean) {
        holder.setText(R.id.tv_content, dataBean.getTITLE());

    }
}
