/*
 * Builds one section per price-package MenuBean: a tappable title and a FlowLayout filled with one
 * item_record_2 view per child. Each child view reports the section position and its own child
 * index. Both callbacks go to the listener set by setListener, which must be set before a tap.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.activity.price.allData.details.MenuBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class PriceMenu2Adapter extends CommonAdapter<MenuBean> {

    private OnItemClickListener listener;

    public PriceMenu2Adapter(Context context, List<MenuBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, MenuBean menuBean) {

        holder.setText(R.id.tv_title, menuBean.getName());
        holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is the section's row position, even though the interface
                // names that parameter childPosition.
                listener.onTitleClick(v, holder.getPosition());
            }
        });

        FlowLayout mFlowlayout = holder.getView(R.id.flowlayout);

        // Clearing first keeps a second bind of the same row from appending another full set of
        // child views after the old ones.
        mFlowlayout.removeAllViews();
        for (int i = 0; i < menuBean.getChildren().size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_2, null);
            TextView mTvContent = view.findViewById(R.id.tv_content);
            mTvContent.setTag(i);
            mTvContent.setText(menuBean.getChildren().get(i).getName());
            // finalI copies the loop index so each click reports its own child, e.g. the third
            // child reports 2; the tag set above holds the same value.
            final int finalI = i;
            mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onContentClick(v,holder.getPosition(), finalI);
                }
            });
            mFlowlayout.addView(view);
        }
    }

    public interface OnItemClickListener {
        void onContentClick(View v, int position, int childPosition);

        void onTitleClick(View v, int childPosition);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
