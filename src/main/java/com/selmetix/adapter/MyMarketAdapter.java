/*
 * Binds the current user's own market posts to list rows and passes delete taps to a listener
 * supplied by the caller. convert fills in the avatar, then either the first image or a text
 * preview, then the author, formatted time, block name, title, counters and VIP badge, and last
 * wires the delete button. The listener must be set through setListener before any delete tap,
 * because the click handler calls it directly. The position passed on is whatever the holder
 * reports when the tap happens.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selmetix.R;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class MyMarketAdapter extends CommonAdapter<MyMarketBean.DataBean> {

    private OnItemClickListener listener;

    public MyMarketAdapter(Context context, List<MyMarketBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(final ViewHolder holder, MyMarketBean.DataBean dataBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        // If the post has images, only the first is loaded and the text preview is hidden. Without
        // images, the preview is shown only when the content is non-empty, and null or empty
        // content hides it.
        if(dataBean.getImgs().size()>0){
            holder.setVisible(R.id.iv_picture, true);
            GlideUtil.getInstance().displayImage2(mContext, holder.getView(R.id.iv_picture), dataBean.getImgs().get(0).getUrl());
            holder.setVisible(R.id.tv_message,false);

        }else {
            holder.setVisible(R.id.iv_picture, false);
            if(!TextUtils.isEmpty(dataBean.getContent())){
                holder.setText(R.id.tv_message, dataBean.getContent());
                holder.setVisible(R.id.tv_message, true);
            }else {
                holder.setVisible(R.id.tv_message, false);
            }
        }
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_region, dataBean.getBlock_name());
        holder.setText(R.id.tv_message, dataBean.getContent());
        holder.setText(R.id.tv_content, dataBean.getTitle());
        // The int counters are joined with an empty string to turn them into text for setText.
        holder.setText(R.id.tv_hit, dataBean.getHit() + "");
        holder.setText(R.id.tv_comment, dataBean.getCount_comment() + "");
        holder.setText(R.id.tv_zan, dataBean.getCount_praise() + "");

        // The VIP badge shows only when the author's vip flag is exactly 1. Any other value hides
        // it, which also clears the badge on a recycled row.
        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        }else {
            holder.setVisible(R.id.iv_vip, false);
        }
        // A fresh click handler is attached on every bind. It reads the position when the tap
        // happens rather than when the row is bound.
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onDeleteClick(v,holder.getPosition());
            }
        });
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * The hosting screen implements this callback to act on delete taps. It receives the tapped
     * view and the row position.
     */
    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);

    }
}
