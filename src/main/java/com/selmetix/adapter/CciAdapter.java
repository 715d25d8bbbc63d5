/*
 * Renders quoted-price rows and decides for each row whether its price is shown or masked as "**".
 * The screen updates the visibility rules through updataInfoCheck, which redraws every row. The
 * currency label then depends on whether price_class contains the dollar string resource.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.cci.CciListBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.L;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class CciAdapter extends CommonAdapter<CciListBean.DataBean> {

    private Boolean isInfoCheck;
    /**
     * Bounds of the time window, as strings parsed with Long.valueOf; "0" and "0" admit no input
     * time, so rows stay masked unless status is 3.
     */
    private String startTme = "0";
    private String endTime = "0";
    private int status = 0;

    /**
     * Only the visibility flag is set here; the window and status keep their defaults until
     * updataInfoCheck is called.
     */
    public CciAdapter(Context context, List<CciListBean.DataBean> mDatas, int itemLayoutId, Boolean isInfoCheck) {
        super(context, mDatas, itemLayoutId);
        this.isInfoCheck = isInfoCheck;
    }


    public void updataInfoCheck(Boolean isInfoCheck, int status, String startTime, String endTime) {
        this.isInfoCheck = isInfoCheck;//根据isinfocheck决定要不要显示价格
        this.status = status;
        this.startTme = startTime;
        this.endTime = endTime;
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder holder, CciListBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getCci_type_name());
        holder.setText(R.id.tv_coal, dataBean.getCci_coal_name());
        holder.setText(R.id.tv_location, dataBean.getDelivery_place());

        String price;
        // The price is shown when isInfoCheck is true and either status is 3 or the row's input
        // time falls strictly inside the window. For example, with start "100" and end "200", a
        // stamp of 150 shows the price, while 200 gives "**".
        if (isInfoCheck) {
            if (status == 3) {
                price = dataBean.getPrice();
            } else {
                L.e("当前时间======" + Long.valueOf(TimeUtils.date2TimeStamp(dataBean.getInput_time(), "yyyy-MM-dd HH:mm")));
                long currentTime = Long.valueOf(TimeUtils.date2TimeStamp(dataBean.getInput_time(), "yyyy-MM-dd HH:mm"));
                if (currentTime > Long.valueOf(startTme) && currentTime < Long.valueOf(endTime)) {
                    price = dataBean.getPrice();
                } else {
                    price = "**";
                }
            }
        } else {
            price = "**";
        }

        // A dollar price_class is printed before the price with the app_dun2 suffix; any other
        // class shows the price followed by app_money_dun.
        if (dataBean.getPrice_class().contains(mContext.getString(R.string.app_dollar))) {
            holder.setText(R.id.tv_price, dataBean.getPrice_class() + " " + price + mContext.getString(R.string.app_dun2));
        } else {
            holder.setText(R.id.tv_price, price + " " + mContext.getString(R.string.app_money_dun));
        }

        holder.setText(R.id.tv_type, mContext.getString(R.string.app_type_input) + dataBean.getCci_class_name());
        holder.setText(R.id.tv_time, dataBean.getInput_time());

        holder.setText(R.id.tv_look, "" + dataBean.getHit());
        holder.setText(R.id.tv_zan, "" + dataBean.getCount_praise());
    }

}
