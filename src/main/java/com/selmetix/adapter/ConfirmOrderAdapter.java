/*
 * Binds order detail lines showing name, month and amount. Each amount is prefixed with a unit
 * string that the caller sets through initUnit.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.pay.ConfirmOrderBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class ConfirmOrderAdapter extends CommonAdapter<ConfirmOrderBean.DetailBean> {
    /**
     * Empty until initUnit runs. A unit "$" with money "30" shows "$30". initUnit does not refresh
     * the list, so it needs to run before rows are bound.
     */
    private String unit="";
    public ConfirmOrderAdapter(Context context, List<ConfirmOrderBean.DetailBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    public void  initUnit(String str){
        this.unit=str;
    }
    @Override
    public void convert(ViewHolder holder, ConfirmOrderBean.DetailBean detailBean) {
        holder.setText(R.id.tv_name,detailBean.getName());
        holder.setText(R.id.tv_month,detailBean.getMonth());
        holder.setText(R.id.tv_money,unit+detailBean.getMoney());
    }
}
