/*
 * Lists PriceBean entries by name and colours the title with colorMain when isNode() is true,
 * otherwise black. Both branches set a colour, so a row view reused for another item does not keep
 * the previous item's highlight.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class BottomToTopPriceAdapter extends CommonAdapter<PriceBean.DataBean> {
    public BottomToTopPriceAdapter(Context context, List<PriceBean.DataBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PriceBean.DataBean dataBean) {

        holder.setText(R.id.tv_title, dataBean.getName());
        if (dataBean.isNode()) {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorMain));
        } else {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorBlack));
        }

    }
}
