/*
 * Shows collected posts as rows with a title, the poster's login name and a formatted input time,
 * without any click handling.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.collection.MyCollection1Bean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class MyCollectionAdapter extends CommonAdapter<MyCollection1Bean.DataBean> {



    public MyCollectionAdapter(Context context, List<MyCollection1Bean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, MyCollection1Bean.DataBean dataBean) {
        holder.setText(R.id.tv_content,dataBean.getTitle());
        holder.setText(R.id.tv_nickname,dataBean.getUser_info().getLOGIN_NAME());
        // The raw input_time goes through TimeUtils.time2 before display; rows are never shown
        // with the unformatted value.
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
    }
}
