/*
 * Fills each row of the saved-company list with the item's company name, placed in the tv_content
 * view of the layout given to the constructor.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.collection.MyCollection7Bean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class Collection7Adapter extends CommonAdapter<MyCollection7Bean.DataBean> {
    private int type;

    public Collection7Adapter(Context context, List<MyCollection7Bean.DataBean> datas, int layoutId, int type) {
        super(context, datas, layoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, MyCollection7Bean.DataBean dataBean) {
        holder.setText(R.id.tv_content, dataBean.getCompanyName());

    }
}
