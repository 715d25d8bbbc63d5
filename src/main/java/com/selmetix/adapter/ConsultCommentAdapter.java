/*
 * Binds consultation comments, showing the commenter's circular avatar, login name, comment text
 * and creation time, each set as the bean returns it.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.consult.detail.CommentBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class ConsultCommentAdapter extends CommonAdapter<CommentBean.DataBean> {
    public ConsultCommentAdapter(Context context, List<CommentBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommentBean.DataBean dataBean) {
        // Avatar URL and name sit directly on the comment bean here, not on a nested user info as
        // in the interaction adapters.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_photo), dataBean.getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getLOGIN_NAME());
        holder.setText(R.id.tv_content, dataBean.getCONTENT());
        holder.setText(R.id.tv_time, dataBean.getCREATETIME());
    }
}
