/*
 * Lists related market-discussion items. Each row shows only the block name in tv_region and the
 * title in tv_title_center. CommonAdapter creates the rows and calls convert per item.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.market.details.RecommendMarketDiscussionBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

/**
 * 相关行情大讨论
 */

public class RelatedMarketDiscussionAdapter extends CommonAdapter<RecommendMarketDiscussionBean.DataBean> {
    public RelatedMarketDiscussionAdapter(Context context, List<RecommendMarketDiscussionBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendMarketDiscussionBean.DataBean dataBean) {
        holder.setText(R.id.tv_region, dataBean.getBlock_name());
        holder.setText(R.id.tv_title_center, dataBean.getTitle());
    }
}
