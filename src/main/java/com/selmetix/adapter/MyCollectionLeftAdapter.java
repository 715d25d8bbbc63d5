/*
 * Drives a single-selection category list: each TypeBean's click flag marks the chosen row, and
 * convert turns that flag into an indicator view and a highlighted background. The first row is
 * selected when the adapter is created.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class MyCollectionLeftAdapter extends CommonAdapter<TypeBean> {

    /**
     * The same list object as the adapter's data, so changes to click flags here are seen by
     * convert and by the caller.
     */
    private List<TypeBean> mTypeBeans;

    public MyCollectionLeftAdapter(Context context, List<TypeBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mTypeBeans = datas;
        initYellowPageLeft(0);

    }

    /**
     * Sets the flag on index position and clears it on all others, then refreshes; for 4 items and
     * position 2, only item 2 is marked. A position outside the range clears every flag.
     */
    public void initYellowPageLeft(int position) {
        for (int i = 0; i < mTypeBeans.size(); i++) {
            if (position == i) {
                mTypeBeans.get(i).setClick(true);
            } else {
                mTypeBeans.get(i).setClick(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, TypeBean typeBean) {
        holder.setText(R.id.tv_left_name, typeBean.getName());
        // Adding an empty string turns the numeric code into a String before it is set as text.
        holder.setText(R.id.tv_hidden_code, typeBean.getCode() + "");

        if (typeBean.getClick()) {
            holder.setVisible(R.id.view, true);
            holder.setBackgroundColor(R.id.rlt_background, mContext.getResources().getColor(R.color.colorhy));
        } else {
            holder.setVisible(R.id.view, false);
            holder.setBackgroundColor(R.id.rlt_background, mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
