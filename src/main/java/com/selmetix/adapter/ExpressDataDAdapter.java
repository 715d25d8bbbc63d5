/*
 * Binds one data-express item into a row with a regular block and an encrypted-item block, and
 * shows only one of them according to the item's is_encry flag. Each branch writes the title, coal
 * name, input time, first image, counts and content into its own views. The coal name is hidden
 * when the app language is "en". Both blocks' visibility is set on every bind, so the row's
 * previous state does not leak into the new item.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.datails.RecommendDataSDBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class ExpressDataDAdapter extends CommonAdapter<RecommendDataSDBean.DataBean> {

    public ExpressDataDAdapter(Context context, List<RecommendDataSDBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendDataSDBean.DataBean dataBean) {
        // is_encry equal to 0 means the regular block. Every other value means the encrypted
        // block.
        if (dataBean.getIs_encry() == 0) {
            holder.setVisible(R.id.rl_express, true);
            holder.setVisible(R.id.vip_express, false);
            holder.setText(R.id.tv_title, dataBean.getTitle());//标题
            holder.setText(R.id.tv_region, dataBean.getCoal_name());
            // Only the exact code "en" hides the coal name. The text is filled in regardless, so
            // only visibility depends on language.
            if (AppUMS.getmLanguage().equals("en")) {
                holder.setVisible(R.id.tv_region, false);
            } else {
                holder.setVisible(R.id.tv_region, true);
            }
            holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
            // An empty image list hides the picture. A null list is not handled, so the bean must
            // supply at least an empty list.
            if (dataBean.getImgs().size() > 0) {
                holder.setVisible(R.id.iv_picture, true);
                GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture), dataBean.getImgs().get(0).getUrl(), true);
            } else {
                holder.setVisible(R.id.iv_picture, false);
            }
            holder.setText(R.id.tv_hit, "" + dataBean.getHit());
            holder.setText(R.id.tv_count_comment, "" + dataBean.getCount_comment());
            holder.setText(R.id.tv_count_praise, "" + dataBean.getCount_praise());
            // When content is empty the text is cleared and visibility is not touched, keeping
            // whatever an earlier bind left.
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
            holder.setText(R.id.tv_vip_region, dataBean.getCoal_name());
            if (AppUMS.getmLanguage().equals("en")) {
                holder.setVisible(R.id.tv_vip_region, false);
            } else {
                holder.setVisible(R.id.tv_vip_region, true);
            }
            holder.setText(R.id.tv_vip_time, TimeUtils.time2(dataBean.getInput_time()));
            // An image here suppresses the content text entirely, so the encrypted block shows
            // either a picture or a text preview.
            if (dataBean.getImgs().size() > 0) {
                holder.setVisible(R.id.vip_picture, true);
                GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.vip_picture), dataBean.getImgs().get(0).getUrl(), true);
                holder.setText(R.id.tv_vip_content, "");
            } else {
                holder.setVisible(R.id.vip_picture, false);
                if (!TextUtils.isEmpty(dataBean.getContent())) {
                    // Previews longer than 30 characters keep characters 0 to 29 and gain "...".
                    // For example, 31 characters become 33, while 30 or fewer stay unchanged.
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
