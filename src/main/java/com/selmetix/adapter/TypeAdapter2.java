/*
 * Binds TypeBean2 items to rows, showing either the type name or the scale name in tv_name
 * depending on the type passed to the constructor.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.yellow.industry.TypeBean2;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class TypeAdapter2 extends CommonAdapter<TypeBean2> {
    private int mType;

    public TypeAdapter2(Context context, List<TypeBean2> datas, int layoutId, int type) {
        super(context, datas, layoutId);
        mType = type;
    }

    @Override
    public void convert(ViewHolder holder, TypeBean2 typeBean2) {
        // mType 2 selects type names; every other value selects scale names.
        if (mType == 2) {
            holder.setText(R.id.tv_name, typeBean2.getType_name());
        } else {
            holder.setText(R.id.tv_name, typeBean2.getScale_name());
        }

    }
}
