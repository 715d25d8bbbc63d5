/*
 * Fills a list row with a CertifiedBean's name, writing it into the tv_name view of the layout
 * given to the constructor; nothing else from the bean is shown.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.certified.CertifiedBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class CityAdapter extends CommonAdapter<CertifiedBean> {
    public CityAdapter(Context context, List<CertifiedBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CertifiedBean certifiedBean) {
        holder.setText(R.id.tv_name, certifiedBean.getName());
    }
}
