/*
 * Binds block rows: a circular image, the block name, the total and today counts, and a flow of
 * tappable key-word labels rebuilt on each bind. Tapping a label opens the market discussion
 * search with that label's key word, so each row also works as a shortcut into search.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.activity.home.interaction.market.search.SearchMarketDiscussionActivity;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.IntentUtil;

import java.util.List;

public class ClassifyAdapter extends CommonAdapter<BlockBean> {
    public ClassifyAdapter(Context context, List<BlockBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, BlockBean blockBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), blockBean.getImg(), true);
        holder.setText(R.id.tv_companyName, blockBean.getBlock_name());
        // The counts are numbers, so appending an empty string turns them into text; a count of 0
        // shows as "0".
        holder.setText(R.id.all_count, blockBean.getAll_count() + "");
        holder.setText(R.id.today_count, blockBean.getToday_count() + "");

        FlowLayout mFlowlayoutSpecial = holder.getView(R.id.flowlayout_special);
        // Rows are rebound to other items and labels are appended below, so the old labels must be
        // cleared first or they would pile up.
        mFlowlayoutSpecial.removeAllViews();

        // keyInfo must not be null, since its size is read directly.
        final List<BlockBean.KeyInfo> keyInfos = blockBean.getKeyInfo();
        // With no key words, no labels are added and the divider line is hidden.
        holder.setVisible(R.id.search_classify_line, keyInfos.size() > 0);
        if (keyInfos.size() > 0) {
            for (int i = 0; i < keyInfos.size(); i++) {
                final int pos = i;
                // One label view is inflated per key word, so three key words give three labels in
                // list order.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_search_market_classify, null);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlt_content_label);
                final TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_label);
                mTvContent.setTag(pos);
                // The word is held in a final local so the click listener can capture this label's
                // own word.
                final String tempHistory = keyInfos.get(i).getKey_word();
                mTvContent.setText(tempHistory);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.getIntentWithStringForMsg(mContext, SearchMarketDiscussionActivity.class,null, tempHistory);
                    }
                });

                mFlowlayoutSpecial.addView(view);
            }
        }
    }
}
