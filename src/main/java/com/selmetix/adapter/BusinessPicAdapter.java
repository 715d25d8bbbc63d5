/*
 * Fills each row's iv_picture with the image loaded by GlideUtil from the URL of the matching
 * ImgsBean, one picture per list item.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.ImgsBean;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class BusinessPicAdapter extends CommonAdapter<ImgsBean> {

    public BusinessPicAdapter(Context context, List<ImgsBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ImgsBean imgsBean) {
        GlideUtil.getInstance().loadImage(mContext, holder.getView(R.id.iv_picture), imgsBean.getUrl(), true);
    }

}
