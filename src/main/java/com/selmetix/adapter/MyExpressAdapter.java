/*
 * Binds the user's own posts with an avatar, a preview, counters and a delete control that reports
 * the tapped row to a listener. The preview is either the first image or the text content, never
 * both at once. Counters are turned into strings before being set, and the VIP badge is set in
 * both branches so recycled rows stay correct.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.mine.express.MyExpressBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class MyExpressAdapter extends CommonAdapter<MyExpressBean.DataBean> {

    /**
     * Receives delete taps; it is called without a null check, so it must be set before rows can
     * be tapped.
     */
    private OnItemClickListener listener;

    public MyExpressAdapter(Context context, List<MyExpressBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(final ViewHolder holder, MyExpressBean.DataBean dataBean) {

        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);


        // With one or more images, only the first is shown and the message is hidden; with none,
        // the message appears only when content is not null or empty.
        if (dataBean.getImgs().size() > 0) {
            holder.setVisible(R.id.iv_picture, true);
            GlideUtil.getInstance().displayImage2(mContext, (ImageView) holder.getView(R.id.iv_picture), dataBean.getImgs().get(0).getUrl());
            holder.setVisible(R.id.tv_message, false);
        } else {
            holder.setVisible(R.id.iv_picture, false);
            if (!TextUtils.isEmpty(dataBean.getContent())) {
                holder.setText(R.id.tv_message, dataBean.getContent());
                holder.setVisible(R.id.tv_message, true);
            } else {
                holder.setVisible(R.id.tv_message, false);
            }
        }
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));

        holder.setText(R.id.tv_region, dataBean.getBlock_name());
        // The message text is set on every bind, but whether it appears depends only on the
        // visibility chosen above.
        holder.setText(R.id.tv_message, dataBean.getContent());
        holder.setText(R.id.tv_content, dataBean.getTitle());
        // Adding an empty string makes each count a String, so 3 comments show as "3".
        holder.setText(R.id.tv_hit, dataBean.getHit() + "");
        holder.setText(R.id.tv_comment, dataBean.getCount_comment() + "");
        holder.setText(R.id.tv_zan, dataBean.getCount_praise() + "");

        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }

        // The handler reads the holder's position at tap time and passes it to onDeleteClick.
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, holder.getPosition());
            }
        });
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);
    }
}
