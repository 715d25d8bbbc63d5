/*
 * Binds praise entries as a row of circular avatars only, loading each user's head picture URL
 * through GlideUtil into iv_comment_head; no name or other text is set.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.PraiseListBean;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class CommentHeadAdapter extends CommonAdapter<PraiseListBean> {
    public CommentHeadAdapter(Context context, List<PraiseListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PraiseListBean praiseListBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_comment_head), praiseListBean.getUser_info().getHEADPIC_URL(), true);
    }
}
