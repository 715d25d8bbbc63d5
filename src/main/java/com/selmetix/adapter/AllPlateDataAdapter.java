/*
 * Binds each DataExpressBlockBean to a list row: a circular image from getImg, the coal name as
 * the title, and the total and today counts, which are concatenated with "" to become strings
 * before they are shown.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.all.DataExpressBlockBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class AllPlateDataAdapter extends CommonAdapter<DataExpressBlockBean> {
    public AllPlateDataAdapter(Context context, List<DataExpressBlockBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, DataExpressBlockBean blockBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, holder.getView(R.id.civ_photo), blockBean.getImg(), true);
        holder.setText(R.id.tv_companyName, blockBean.getCoal_name());
        holder.setText(R.id.all_count, "" + blockBean.getAll_count());
        holder.setText(R.id.today_count, "" + blockBean.getToday_count());

    }
}
