/*
 * Shows each collection entry as a single text row holding its name; rows have no other views or
 * click handling.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.collection.MyCollection2Bean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class MyCollection2Adapter extends CommonAdapter<MyCollection2Bean.ListBean> {



    public MyCollection2Adapter(Context context, List<MyCollection2Bean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, MyCollection2Bean.ListBean listBean) {
        holder.setText(R.id.tv_content,listBean.getName());
    }
}
