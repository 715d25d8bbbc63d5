package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.cci.CciTypeBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

/**
 * Lists CciTypeBean entries by coal name and colours a name colorAgreement when getBoolean() is
 * true, or black otherwise. Both branches set a colour so that a reused row does not keep a stale
 * highlight.
 */
public class CciCoalAdapter extends CommonAdapter<CciTypeBean> {
    public CciCoalAdapter(Context context, List<CciTypeBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CciTypeBean cciTypeBean) {

        holder.setText(R.id.tv_name, cciTypeBean.getCci_coal_name());
        if (cciTypeBean.getBoolean()) {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorAgreement));
        } else {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorBlack));
        }
    }
}
