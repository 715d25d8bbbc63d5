/*
 * Binds information list rows with title, source, formatted time and click count. An icon is
 * picked from the item's rights code.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.consult.list.InformationBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class InfoMationAdapter extends CommonAdapter<InformationBean.DataBean> {

    public InfoMationAdapter(Context context, List<InformationBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, InformationBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_source, dataBean.getSource());
        // This uses TimeUtils.time, not the time2 used by the feed adapters, for this bean's time
        // field.
        holder.setText(R.id.tv_time, TimeUtils.time(dataBean.getTime()));
        holder.setText(R.id.tv_look, "" + dataBean.getClick());
        // Rights "1", "2" and "3" map to the news, person and lock icons. Any other code, and a
        // null code, which throws here, are not mapped. An unmapped code leaves the icon from the
        // row's previous bind.
        if (dataBean.getRights().equals("1")) {
            holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.news));
        } else if (dataBean.getRights().equals("2")) {
            holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.ren));
        } else if (dataBean.getRights().equals("3")) {
            holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.suo));
        }
    }
}
