/*
 * Binds each BlockBean to a list row: its image is drawn as a circle through GlideUtil, and its
 * name, total count and today's count are shown. Concatenating the counts with "" turns them into
 * strings before they are set as text.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class AllPlateAdapter extends CommonAdapter<BlockBean> {
    public AllPlateAdapter(Context context, List<BlockBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BlockBean blockBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, holder.getView(R.id.civ_photo), blockBean.getImg(), true);
        holder.setText(R.id.tv_companyName, blockBean.getBlock_name());
        holder.setText(R.id.all_count, "" + blockBean.getAll_count());
        holder.setText(R.id.today_count, "" + blockBean.getToday_count());
    }

}
