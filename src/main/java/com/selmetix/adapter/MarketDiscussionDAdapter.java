/*
 * Binds a market discussion post with the author's round avatar, name and VIP badge, plus an
 * optional first image. It also shows time, block name, title, counts and content. Author data
 * comes from user_info, which must be present for every item.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.market.details.RecommendMarketDiscussionBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class MarketDiscussionDAdapter extends CommonAdapter<RecommendMarketDiscussionBean.DataBean> {

    public MarketDiscussionDAdapter(Context context, List<RecommendMarketDiscussionBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendMarketDiscussionBean.DataBean dataBean) {
            GlideUtil.getInstance().displayCircleImage3(mContext, ((ImageView) holder.getView(R.id.iv_photo)), dataBean.getUser_info().getHEADPIC_URL(), true);
            // Shows only the first image. An empty list hides the picture, so a recycled row does
            // not show the previous post's image.
            if (dataBean.getImgs().size() > 0) {
                holder.setVisible(R.id.iv_picture, true);
                GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture), dataBean.getImgs().get(0).getUrl(), true);
            } else {
                holder.setVisible(R.id.iv_picture, false);
            }
            holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
            holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
            holder.setText(R.id.tv_region, dataBean.getBlock_name());//所属区域
            holder.setText(R.id.tv_title, dataBean.getTitle());//标题
            holder.setText(R.id.tv_hit, "" + dataBean.getHit());
            holder.setText(R.id.tv_count_comment, "" + dataBean.getCount_comment());
            holder.setText(R.id.tv_count_praise, "" + dataBean.getCount_praise());
            // Unlike the express adapters, empty content hides the content view here rather than
            // only clearing its text.
            if (!TextUtils.isEmpty(dataBean.getContent())) {
                holder.setText(R.id.tv_content, dataBean.getContent());
                holder.setVisible(R.id.tv_content, true);
            } else {
                holder.setVisible(R.id.tv_content, false);
            }
        // vip equal to 1 shows the VIP badge. Any other value hides it.
        if (dataBean.getUser_info().getVip()==1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }

    }
}
