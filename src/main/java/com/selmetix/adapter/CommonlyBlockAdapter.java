/*
 * Binds commonly used express blocks, each row showing the block's circular image loaded through
 * GlideUtil and the block's name.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.all.ExpressBlockOptenBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class CommonlyBlockAdapter extends CommonAdapter<ExpressBlockOptenBean> {
    public CommonlyBlockAdapter(Context context, List<ExpressBlockOptenBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ExpressBlockOptenBean expressBlockOptenBean) {
        // The image URL is read from the block bean itself rather than from a nested user info.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), expressBlockOptenBean.getImg(), true);
        holder.setText(R.id.tv_name, expressBlockOptenBean.getBlock_name());
    }
}
