/*
 * Binds data-express entries to a row layout that holds two alternative blocks, one for encrypted
 * entries and one for plain ones. convert picks a block by the entry's is_encry flag and hides the
 * other. It then fills that block's own views with the title, coal name, time, first image or
 * text, and counters. The coal-name view is hidden while the app language is "en". Every bind sets
 * visibility explicitly, because a recycled row may last have shown the other kind of entry.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class NewDataExpressAdapter extends CommonAdapter<NewDataExpressBean.DataBean> {

    public NewDataExpressAdapter(Context context, List<NewDataExpressBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, NewDataExpressBean.DataBean dataBean) {
        // Only an is_encry value of exactly 1 selects the vip_express block. Any other value,
        // including 0, falls through to the plain rl_express block.
        if (dataBean.getIs_encry()==1){
            holder.setVisible(R.id.rl_express,false);
            holder.setVisible(R.id.vip_express,true);
            holder.setText(R.id.tv_vip_title, dataBean.getTitle());
            holder.setText(R.id.tv_vip_region, dataBean.getCoal_name());
            // getmLanguage() must return non-null here, since equals is called on its result. Only
            // the exact value "en" hides the coal name.
            if ((AppUMS.getmLanguage()).equals("en")){
                holder.setVisible(R.id.tv_vip_region,false);
            }else {
                holder.setVisible(R.id.tv_vip_region,true);
            }
            holder.setText(R.id.tv_vip_time, TimeUtils.time2(dataBean.getInput_time()));
            // If there is at least one image, the first is loaded and the text preview is cleared,
            // so the picture and the preview are not both filled.
            if(dataBean.getImgs().size()>0){
                holder.setVisible(R.id.vip_picture, true);
                GlideUtil.getInstance().loadImage(mContext, holder.getView(R.id.vip_picture), dataBean.getImgs().get(0).getUrl(), true);
                holder.setText(R.id.tv_vip_content,"");
            }else {
                holder.setVisible(R.id.vip_picture, false);
                if(!TextUtils.isEmpty(dataBean.getContent())){
                    // Content longer than 30 characters is cut to its first 30 and suffixed with
                    // "...". A 45-character text therefore becomes 33 characters, while texts of
                    // 30 or fewer are shown whole.
                    if (dataBean.getContent().length()>30){
                        holder.setText(R.id.tv_vip_content, (dataBean.getContent()).substring(0,30)+"...");
                    }else {
                        holder.setText(R.id.tv_vip_content, dataBean.getContent());
                    }
                    holder.setVisible(R.id.tv_vip_content, true);
                }else {
                    // Empty content clears the preview text but leaves its visibility as it was.
                    holder.setText(R.id.tv_vip_content,"");
                }
            }
            holder.setText(R.id.tv_vip_hit, dataBean.getHit() + "");
            holder.setText(R.id.tv_vip_count_comment, dataBean.getCount_comment() + "");
            holder.setText(R.id.tv_vip_count_praise, dataBean.getCount_praise() + "");
        }else {
            holder.setVisible(R.id.vip_express,false);
            holder.setVisible(R.id.rl_express,true);
            holder.setText(R.id.tv_title, dataBean.getTitle());
            holder.setText(R.id.tv_region, dataBean.getCoal_name());
            // The same language rule as in the encrypted block hides the coal name for "en".
            if ((AppUMS.getmLanguage()).equals("en")){
                holder.setVisible(R.id.tv_region,false);
            }else {
                holder.setVisible(R.id.tv_region,true);
            }

            holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
            // In the plain block, the content check below runs whether or not an image exists, so
            // non-empty content replaces the empty text set here.
            if(dataBean.getImgs().size()>0){
                holder.setVisible(R.id.iv_picture, true);
                GlideUtil.getInstance().loadImage(mContext, holder.getView(R.id.iv_picture), dataBean.getImgs().get(0).getUrl(), true);
                holder.setText(R.id.tv_content,"");
            }else {
                holder.setVisible(R.id.iv_picture, false);
            }
            // Plain entries show the full content, with no 30-character cut.
            if(!TextUtils.isEmpty(dataBean.getContent())){
                holder.setText(R.id.tv_content, dataBean.getContent());
                holder.setVisible(R.id.tv_content, true);
            }else {
                holder.setText(R.id.tv_content,"");
            }
            holder.setText(R.id.tv_hit, dataBean.getHit() + "");
            holder.setText(R.id.tv_count_comment, dataBean.getCount_comment() + "");
            holder.setText(R.id.tv_count_praise, dataBean.getCount_praise() + "");
        }
    }
}
