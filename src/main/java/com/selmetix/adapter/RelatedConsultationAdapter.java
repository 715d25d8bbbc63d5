/*
 * Lists related consultation items. Each row shows the title, the source and a delivery time
 * formatted by TimeUtils.time; CommonAdapter creates the rows and calls convert per item.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.consult.detail.RankingBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class RelatedConsultationAdapter extends CommonAdapter<RankingBean.DataBean> {
    public RelatedConsultationAdapter(Context context, List<RankingBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RankingBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getTITLE());
        holder.setText(R.id.tv_source, dataBean.getSOURCE());
        // DELIVERY_TIME goes through TimeUtils.time, whereas the other adapters in this package
        // format their times with TimeUtils.time2.
        holder.setText(R.id.tv_time, TimeUtils.time(dataBean.getDELIVERY_TIME()));
    }
}
