/*
 * Lists a user's jurisdictions with name, area in parentheses and validity date. Entries where
 * getIsexpire is true get normal colours. Otherwise a prefix is added and all three texts are
 * greyed.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.jurisdiction.JurisdictionBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class JurisdictionAdapter extends CommonAdapter<JurisdictionBean> {

    public JurisdictionAdapter(Context context, List<JurisdictionBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, JurisdictionBean jurisdictionBean) {
        holder.setText(R.id.tv_name, jurisdictionBean.getName());
        // The area is wrapped in parentheses, so an area "North" shows as "(North)".
        holder.setText(R.id.tv_area, "(" + jurisdictionBean.getArea() + ")");
        // Despite its name, a true value here takes the normal-colour branch with a plain validity
        // date.
        if (jurisdictionBean.getIsexpire()) {
            holder.setText(R.id.tv_date, mContext.getString(R.string.app_validity_to) + jurisdictionBean.getDate());
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorTitle));
            holder.setTextColor(R.id.tv_area, mContext.getResources().getColor(R.color.colorMain));
            holder.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.colorContent));
        } else {
            // The false branch prepends the yiguoqi string and a space to the same validity text.
            // It then sets all three texts to one grey, so the row looks uniformly inactive.
            holder.setText(R.id.tv_date, mContext.getString(R.string.yiguoqi) +" "+ mContext.getString(R.string.app_validity_to) + jurisdictionBean.getDate());
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorCECECE));
            holder.setTextColor(R.id.tv_area, mContext.getResources().getColor(R.color.colorCECECE));
            holder.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.colorCECECE));
        }
    }
}
