/*
 * Binds BlockBean items to rows of the given layout, writing each block name into tv_content; the
 * layout passed in must contain a view with that id.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class SendExpressLabelAdapter extends CommonAdapter<BlockBean> {

    public SendExpressLabelAdapter(Context context, List<BlockBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, BlockBean blockBean) {

        holder.setText(R.id.tv_content, blockBean.getBlock_name());
    }
}
