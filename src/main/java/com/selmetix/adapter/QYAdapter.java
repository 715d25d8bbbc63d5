/*
 * Lists CertifiedBean item entries one per row, writing only the company name into tv_companyName;
 * no click handlers or other fields are bound.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.certified.CertifiedBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class QYAdapter extends CommonAdapter<CertifiedBean.ItemBean> {

    public QYAdapter(Context context, List<CertifiedBean.ItemBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, CertifiedBean.ItemBean itemBean) {
        holder.setText(R.id.tv_companyName, itemBean.getCompanyName());
    }
}
