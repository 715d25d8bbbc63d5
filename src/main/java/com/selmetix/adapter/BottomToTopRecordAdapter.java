/*
 * Lists RecordBean entries by name and colours the title colorMain when isNode() is true, black
 * otherwise. Setting the colour in both branches keeps a reused row view from carrying over the
 * previous item's colour.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.record.allData.RecordBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class BottomToTopRecordAdapter extends CommonAdapter<RecordBean.DataBean> {
    public BottomToTopRecordAdapter(Context context, List<RecordBean.DataBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecordBean.DataBean dataBean) {

        holder.setText(R.id.tv_title, dataBean.getName());
        if (dataBean.isNode()) {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorMain));
        } else {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorBlack));
        }

    }
}
