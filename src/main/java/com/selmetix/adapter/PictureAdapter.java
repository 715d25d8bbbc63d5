/*
 * Shows one image per ImgsBean by handing the row's image view and the bean's URL to GlideUtil's
 * loadImage with its flag set to true; it keeps no state and sets no click handlers.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.ImgsBean;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class PictureAdapter extends CommonAdapter<ImgsBean> {

    public PictureAdapter(Context context, List<ImgsBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }


    @Override
    public void convert(final ViewHolder holder, ImgsBean imgsBean) {

        GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.image), imgsBean.getUrl(), true);
    }
}
