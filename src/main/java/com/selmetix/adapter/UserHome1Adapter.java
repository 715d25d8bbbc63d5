/*
 * Fills rows for a user's market posts with the title, the input time formatted by
 * TimeUtils.time2, and the comment count followed by the app_reply string.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class UserHome1Adapter extends CommonAdapter<MyMarketBean.DataBean> {

    public UserHome1Adapter(Context context, List<MyMarketBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyMarketBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        // For a count of 5 the text is "5 " followed by app_reply; the same string is used for
        // every count, including 0 and 1.
        holder.setText(R.id.tv_recommend, dataBean.getCount_comment() + " " + mContext.getString(R.string.app_reply));
    }
}
