/*
 * Binds one express item to a row that holds two alternative blocks, a regular one and a VIP one,
 * and shows only one of them, chosen by the item's express_block_vip flag. Both branches fill the
 * same kinds of data into their own views: title, block name, input time, first image, hit,
 * comment and praise counts, and content. Each bind sets the visibility of both blocks, so a
 * reused row cannot keep the other block showing.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class ExpressDAdapter extends CommonAdapter<RecommendSDBean.DataBean> {

    public ExpressDAdapter(Context context, List<RecommendSDBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendSDBean.DataBean dataBean) {
        // Only 0 selects the regular block; any other value selects the VIP block.
        if (dataBean.getExpress_block_vip() == 0) {
            holder.setVisible(R.id.rl_express, true);
            holder.setVisible(R.id.vip_express, false);
            holder.setText(R.id.tv_title, dataBean.getTitle());//标题
            holder.setText(R.id.tv_region, dataBean.getBlock_name());//板块名称
            // The language code must match "en" exactly to hide the block name. Any other code
            // keeps it visible, but the text is set either way.
            if (AppUMS.getmLanguage().equals("en")) {
                holder.setVisible(R.id.tv_region, false);
            } else {
                holder.setVisible(R.id.tv_region, true);
            }
            holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
            // Only the first image is loaded. getImgs is read without a null check, so it must
            // return a list, which may be empty.
            if (dataBean.getImgs().size() > 0) {
                holder.setVisible(R.id.iv_picture, true);
                GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture), dataBean.getImgs().get(0).getUrl(), true);
            } else {
                holder.setVisible(R.id.iv_picture, false);
            }
            // Appending the count to an empty string turns it into text for setText.
            holder.setText(R.id.tv_hit, "" + dataBean.getHit());
            holder.setText(R.id.tv_count_comment, "" + dataBean.getCount_comment());
            holder.setText(R.id.tv_count_praise, "" + dataBean.getCount_praise());
            // Empty or null content clears the text but leaves the view's visibility as it was
            // from any earlier bind.
            if (!TextUtils.isEmpty(dataBean.getContent())) {
                holder.setText(R.id.tv_content, dataBean.getContent());
                holder.setVisible(R.id.tv_content, true);
            } else {
                holder.setText(R.id.tv_content, "");
            }
        } else {
            holder.setVisible(R.id.rl_express, false);
            holder.setVisible(R.id.vip_express, true);
            holder.setText(R.id.tv_vip_title, dataBean.getTitle());//标题
            holder.setText(R.id.tv_vip_region, dataBean.getBlock_name());//板块名称
            if (AppUMS.getmLanguage().equals("en")) {
                holder.setVisible(R.id.tv_vip_region, false);
            } else {
                holder.setVisible(R.id.tv_vip_region, true);
            }
            holder.setText(R.id.tv_vip_time, TimeUtils.time2(dataBean.getInput_time()));
            // In the VIP block, the picture and the content text exclude each other. With an image
            // the content is blanked; without one the content is shown, possibly shortened.
            if (dataBean.getImgs().size() > 0) {
                holder.setVisible(R.id.vip_picture, true);
                GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.vip_picture), dataBean.getImgs().get(0).getUrl(), true);
                holder.setText(R.id.tv_vip_content, "");
            } else {
                holder.setVisible(R.id.vip_picture, false);
                if (!TextUtils.isEmpty(dataBean.getContent())) {
                    // Content over 30 characters is cut to its first 30 plus an ellipsis. A
                    // 45-character text shows 30 + 3 = 33 characters, while exactly 30 shows
                    // whole.
                    if (dataBean.getContent().length() > 30) {
                        holder.setText(R.id.tv_vip_content, dataBean.getContent().substring(0, 30) + "...");
                    } else {
                        holder.setText(R.id.tv_vip_content, dataBean.getContent());
                    }
                    holder.setVisible(R.id.tv_vip_content, true);
                } else {
                    holder.setText(R.id.tv_vip_content, "");
                }

            }
            holder.setText(R.id.tv_vip_hit, "" + dataBean.getHit());
            holder.setText(R.id.tv_vip_count_comment, "" + dataBean.getCount_comment());
            holder.setText(R.id.tv_vip_count_praise, "" + dataBean.getCount_praise());

        }


    }
}
