/*
 * Renders related resource-express items, and each row holds two layouts chosen by
 * express_block_vip: 0 shows the ordinary layout and 1 shows the VIP layout. Both are filled from
 * the same fields: title, block name, a time via TimeUtils.time2, the first image via GlideUtil,
 * and hit, comment and praise counts. The VIP layout hides its content preview whenever a picture
 * exists and cuts longer text to 30 characters. The ordinary layout always shows the full content.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.ImgsBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

/**
 * 相关资源快递
 */

public class RelatedExpressAdapter extends CommonAdapter<RecommendSDBean.DataBean> {

    public RelatedExpressAdapter(Context context, List<RecommendSDBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendSDBean.DataBean dataBean) {
        // A value other than 0 or 1 reaches the default branch, which touches no view, so the row
        // keeps whatever an earlier bind left in it.
        switch (dataBean.getExpress_block_vip()) {
            case 0://普通用户

                // Both containers are set on each bind because a reused row may have shown the
                // other layout last.
                holder.setVisible(R.id.rlt_express_layout, true);
                holder.setVisible(R.id.rlt_vip_express_layout, false);

                holder.setText(R.id.tv_title_center, dataBean.getTitle());
                holder.setText(R.id.tv_region, dataBean.getBlock_name());
                holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
                // Only the first image is displayed. With no images, the picture view is hidden so
                // a reused row drops its old image.
                if (dataBean.getImgs().size() > 0) {
                    holder.setVisible(R.id.iv_picture, true);
                    GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture), ((ImgsBean) dataBean.getImgs().get(0)).getUrl(), true);
                } else {
                    holder.setVisible(R.id.iv_picture, false);
                }
                holder.setText(R.id.tv_hit, dataBean.getHit() + "");
                holder.setText(R.id.tv_count_comment, dataBean.getCount_comment() + "");
                holder.setText(R.id.tv_count_praise, dataBean.getCount_praise() + "");

                // The full content is shown here. Empty or null content clears the text without
                // changing the view's visibility.
                if (!TextUtils.isEmpty(dataBean.getContent())) {
                    holder.setText(R.id.tv_content_center, dataBean.getContent());
                    holder.setVisible(R.id.tv_content_center, true);
                } else {
                    holder.setText(R.id.tv_content_center, "");
                }
                break;
            // The VIP branch fills the same fields into the vip-prefixed views and swaps which
            // container is visible.
            case 1://vip用户
                holder.setVisible(R.id.rlt_express_layout, false);
                holder.setVisible(R.id.rlt_vip_express_layout, true);

                holder.setText(R.id.tv_vip_title, dataBean.getTitle());
                holder.setText(R.id.tv_vip_region, dataBean.getBlock_name());
                holder.setText(R.id.tv_vip_time, TimeUtils.time2(dataBean.getInput_time()));
                if (dataBean.getImgs().size() > 0) {
                    holder.setVisible(R.id.vip_picture, true);
                    GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.vip_picture), ((ImgsBean) dataBean.getImgs().get(0)).getUrl(), true);
                    // Blanking the preview leaves the picture as the only body shown for VIP rows
                    // that carry an image.
                    holder.setText(R.id.tv_vip_content, "");
                } else {
                    holder.setVisible(R.id.vip_picture, false);
                    if (!TextUtils.isEmpty(dataBean.getContent())) {
                        // For example, 50 characters of content display as the first 30 followed
                        // by "...", while 30 characters or fewer are shown unchanged.
                        if (dataBean.getContent().length() > 30) {
                            holder.setText(R.id.tv_vip_content, dataBean.getContent().substring(0, 30) + "...");
                        } else {
                            holder.setText(R.id.tv_vip_content, dataBean.getContent());
                        }
                        holder.setVisible(R.id.tv_vip_content, true);
                    } else {
                        // Empty content blanks the preview and keeps whatever visibility the view
                        // already had.
                        holder.setText(R.id.tv_vip_content, "");
                    }
                }
                holder.setText(R.id.tv_vip_hit, dataBean.getHit() + "");
                holder.setText(R.id.tv_vip_count_comment, dataBean.getCount_comment() + "");
                holder.setText(R.id.tv_vip_count_praise, dataBean.getCount_praise() + "");
                break;
            default:
                break;
        }
    }
}
