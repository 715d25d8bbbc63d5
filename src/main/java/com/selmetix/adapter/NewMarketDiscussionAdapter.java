/*
 * Binds market-discussion entries to list rows: avatar, either the first image or a text preview,
 * author, formatted time, block name, title, the view, comment and like counts, and a VIP badge.
 * Each bind sets the visibility of the image, preview and badge explicitly, so recycled rows do
 * not carry state from the previous entry. No click handlers are attached here.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class NewMarketDiscussionAdapter extends CommonAdapter<NewInterationBean.DataBean> {

    public NewMarketDiscussionAdapter(Context context, List<NewInterationBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, NewInterationBean.DataBean dataBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        // When images exist, only the first is loaded and the text preview is hidden, even if the
        // entry also has content.
        if(dataBean.getImgs().size()>0){
            holder.setVisible(R.id.iv_picture, true);
            GlideUtil.getInstance().loadImage(mContext, holder.getView(R.id.iv_picture), dataBean.getImgs().get(0).getUrl(), true);
            holder.setVisible(R.id.tv_content,false);
        }else {
            holder.setVisible(R.id.iv_picture, false);
            // Without images, the preview shows only non-empty content, and null or empty text
            // hides it.
            if(!TextUtils.isEmpty(dataBean.getContent())){
                holder.setText(R.id.tv_content, dataBean.getContent());
                holder.setVisible(R.id.tv_content, true);
            }else{
                holder.setVisible(R.id.tv_content, false);
            }

        }
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_region, dataBean.getBlock_name());
        holder.setText(R.id.tv_title, dataBean.getTitle());
        // Each count is concatenated with an empty string to hand setText text instead of an int.
        holder.setText(R.id.tv_hit, dataBean.getHit() + "");
        holder.setText(R.id.tv_count_comment, dataBean.getCount_comment() + "");
        holder.setText(R.id.tv_count_praise, dataBean.getCount_praise() + "");

        // The badge appears only when the author's vip flag equals 1. Both branches set it, so a
        // recycled row is reset.
        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        }else {
            holder.setVisible(R.id.iv_vip, false);
        }
    }
}
