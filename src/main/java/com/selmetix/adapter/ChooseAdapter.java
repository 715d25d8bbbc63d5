/*
 * Binds one text field per ChooseBean row. A type fixed at construction picks which of five name
 * properties is shown, so one row layout can serve five pick lists.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class ChooseAdapter extends CommonAdapter<ChooseBean> {
    /**
     * Selects which bean property is shown. It is read on every bind and never changes after
     * construction.
     */
    private int mType;

    public ChooseAdapter(Context context, List<ChooseBean> datas, int layoutId, int Type) {
        super(context, datas, layoutId);
        mType = Type;
    }

    @Override
    public void convert(ViewHolder holder, ChooseBean chooseBean) {
        // Values 1 to 5 map to the coal class, production place, delivery place, delivery way and
        // price class names. Any other value sets no text at all.
        switch (mType) {
            case 1:
                holder.setText(R.id.tv_content, chooseBean.getInfo_coal_class_name());
                break;
            case 2:
                holder.setText(R.id.tv_content, chooseBean.getInfo_production_place_name());
                break;
            case 3:
                holder.setText(R.id.tv_content, chooseBean.getInfo_delivery_place_name());
                break;
            case 4:
                holder.setText(R.id.tv_content, chooseBean.getInfo_delivery_way_name());
                break;
            case 5:
                holder.setText(R.id.tv_content, chooseBean.getInfo_price_class_name());
                break;
        }
    }
}
