/*
 * Renders related data-express items, and each row holds two layouts. An is_encry value of 1 shows
 * the member layout; any other value shows the ordinary one. Both layouts show the title, coal
 * name, a time from TimeUtils.time2, the first image loaded through GlideUtil, and hit, comment
 * and praise counts. The member layout shows either the image or a content preview of at most 30
 * characters, never both. The ordinary layout shows the full content under any image.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.datails.RecommendDataSDBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.ImgsBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

/**
 * 相关数据速递
 */

public class RelatedDataExpressAdapter extends CommonAdapter<RecommendDataSDBean.DataBean> {
    public RelatedDataExpressAdapter(Context context, List<RecommendDataSDBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendDataSDBean.DataBean dataBean) {

        // Both containers are set on every bind, because a reused row may have shown the other
        // layout for its previous item.
        if (dataBean.getIs_encry() == 1) {//会员内容
            holder.setVisible(R.id.rlt_express_layout, false);
            holder.setVisible(R.id.rlt_vip_express_layout, true);

            holder.setText(R.id.tv_vip_title, dataBean.getTitle());
            holder.setText(R.id.tv_vip_region, dataBean.getCoal_name());
            holder.setText(R.id.tv_vip_time, TimeUtils.time2(dataBean.getInput_time()));
            // Only the first image is shown, even when the list holds several. Its element is cast
            // to ImgsBean before its URL is read.
            if (dataBean.getImgs().size() > 0) {
                holder.setVisible(R.id.vip_picture, true);
                GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.vip_picture), ((ImgsBean) dataBean.getImgs().get(0)).getUrl(), true);
                // With a picture present, the preview text is blanked, so the image is the only
                // body shown in the member layout.
                holder.setText(R.id.tv_vip_content, "");
            } else {
                holder.setVisible(R.id.vip_picture, false);
                if (!TextUtils.isEmpty(dataBean.getContent())) {
                    // Content longer than 30 characters is cut to its first 30 and gets "..."
                    // appended. For example, 45 characters display as characters 0 to 29 plus the
                    // ellipsis, while exactly 30 characters are shown whole.
                    if (dataBean.getContent().length() > 30) {
                        holder.setText(R.id.tv_vip_content, dataBean.getContent().substring(0, 30) + "...");
                    } else {
                        holder.setText(R.id.tv_vip_content, dataBean.getContent());
                    }
                    holder.setVisible(R.id.tv_vip_content, true);
                } else {
                    // Empty or null content blanks the text but leaves the view's visibility as an
                    // earlier bind set it.
                    holder.setText(R.id.tv_vip_content, "");
                }
            }
            // Appending an empty string turns each numeric count into its decimal text.
            holder.setText(R.id.tv_vip_hit, dataBean.getHit() + "");
            holder.setText(R.id.tv_vip_count_comment, dataBean.getCount_comment() + "");
            holder.setText(R.id.tv_vip_count_praise, dataBean.getCount_praise() + "");
        } else {//普通用户
            holder.setVisible(R.id.rlt_express_layout, true);
            holder.setVisible(R.id.rlt_vip_express_layout, false);

            holder.setText(R.id.tv_title_center, dataBean.getTitle());
            holder.setText(R.id.tv_region, dataBean.getCoal_name());
            holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
            // Unlike the member layout, the ordinary layout still shows the content text when a
            // picture is present.
            if (dataBean.getImgs().size() > 0) {
                holder.setVisible(R.id.iv_picture, true);
                GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture), ((ImgsBean) dataBean.getImgs().get(0)).getUrl(), true);
            } else {
                holder.setVisible(R.id.iv_picture, false);
            }
            holder.setText(R.id.tv_hit, dataBean.getHit() + "");
            holder.setText(R.id.tv_count_comment, dataBean.getCount_comment() + "");
            holder.setText(R.id.tv_count_praise, dataBean.getCount_praise() + "");

            // The ordinary layout shows the content untruncated. When the content is empty, the
            // text is cleared and the view's visibility is left unchanged.
            if (!TextUtils.isEmpty(dataBean.getContent())) {
                holder.setText(R.id.tv_content_center, dataBean.getContent());
                holder.setVisible(R.id.tv_content_center, true);
            } else {
                holder.setText(R.id.tv_content_center, "");
            }
        }
    }
}
