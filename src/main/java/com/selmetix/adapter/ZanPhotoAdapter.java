/*
 * Binds each ZanPhotoBean to one image view, loading the user's head picture URL through
 * GlideUtil's circular image helper.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class ZanPhotoAdapter extends CommonAdapter<ZanPhotoBean> {
    public ZanPhotoAdapter(Context context, List<ZanPhotoBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ZanPhotoBean zanPhotoBean) {
        //点赞头像
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_comment_head), zanPhotoBean.getUser_info().getHEADPIC_URL(), true);
    }
}
