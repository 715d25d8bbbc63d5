/*
 * Binds saved price entries in one of two shapes, chosen by table_name. Index entries show only a
 * dated title; all other entries show the type name, price, class name and input time.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.collection.MyCollection8Bean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class Collection8Adapter extends CommonAdapter<MyCollection8Bean.DataBean> {
    public Collection8Adapter(Context context, List<MyCollection8Bean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyCollection8Bean.DataBean dataBean) {
        // Index entries hide the price, type and time views. Their title is the CCI title plus a
        // resource suffix, with the default date in front.
        if(StringUtils.equals("cci_correlation_index",dataBean.getTable_name())){
            String tempTitle = dataBean.getCci_title()+" "+mContext.getString(R.string.app_top_cci);
            // For Chinese, a year-month-day pattern with Chinese unit characters is joined
            // directly to the title. Every other language gets a UK-style date followed by a
            // space.
            if(StringUtils.equals("zh",AppUMS.getmLanguage())){
                tempTitle = TimeUtils.conversionDateFormats(dataBean.getDefault_time(), "yyyy年M月d日")+tempTitle;
            }else {
                tempTitle = TimeUtils.date2UKDate(dataBean.getDefault_time())+" "+tempTitle;
            }
            holder.setText(R.id.tv_content,tempTitle);
            holder.setVisible(R.id.tv_price,false);
            holder.setVisible(R.id.tv_type,false);
            holder.setVisible(R.id.tv_time,false);
        }else {
            holder.setText(R.id.tv_content, mContext.getString(R.string.app_q) + dataBean.getCci_type_name());
            // price_class must not be null. If it contains the dollar resource text, the class
            // comes first and the dun2 unit follows; otherwise the row shows the price, a space
            // and the money_dun unit.
            if (dataBean.getPrice_class().contains(mContext.getString(R.string.app_dollar))) {
                holder.setText(R.id.tv_price, dataBean.getPrice_class() + " " + dataBean.getPrice() + mContext.getString(R.string.app_dun2));
            } else {
                holder.setText(R.id.tv_price, dataBean.getPrice() + " " + mContext.getString(R.string.app_money_dun));
            }
            holder.setText(R.id.tv_type, dataBean.getCci_class_name());
            holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        }

    }
}
