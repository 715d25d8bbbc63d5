/*
 * Builds a left-hand category list of TypeBean items with a single selected row. The constructor
 * selects index 0 at once. initYellowPageLeft moves the selection by flagging one index, clearing
 * the rest and refreshing. convert shows the indicator view and the highlight background only for
 * the flagged row.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;

import com.selmetix.R;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class YellowPageLeftAdapter extends CommonAdapter<TypeBean> {
    /**
     * Holds the list given to the constructor; initYellowPageLeft walks it to set the flags.
     */
    private List<TypeBean> typeBean;

    public YellowPageLeftAdapter(Context context, List<TypeBean> datas, int layoutId) {
        super(context, datas, layoutId);
        typeBean = datas;
        initYellowPageLeft(0);
    }
    public void initYellowPageLeft(int postion){
        for (int i=0;i<typeBean.size();i++){
            if (postion==i){
                typeBean.get(i).setClick(true);
            }else {
                typeBean.get(i).setClick(false);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public void convert(ViewHolder holder, TypeBean typeBean) {
        View view = holder.getView(R.id.view);
        if (typeBean.getClick()) {
            view.setVisibility(View.VISIBLE);
            holder.setBackgroundColor(R.id.rlt_background, mContext.getResources().getColor(R.color.colorhy));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so unselected rows keep the
            // same layout as the selected one.
            view.setVisibility(View.INVISIBLE);
            holder.setBackgroundColor(R.id.rlt_background, mContext.getResources().getColor(R.color.colorWhite));
        }
        holder.setText(R.id.tv_left_name, typeBean.getName());
    }
}
