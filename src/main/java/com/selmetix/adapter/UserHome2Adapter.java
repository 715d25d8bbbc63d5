/*
 * Fills rows for a user's help requests with the poster's avatar and login name, the formatted
 * input time, the title, and the hit, comment and praise counts.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class UserHome2Adapter extends CommonAdapter<MySeekHelpBean.DataBean> {

    public UserHome2Adapter(Context context, List<MySeekHelpBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MySeekHelpBean.DataBean dataBean) {
        // user_info must be non-null here and on the next line, since both read from it directly.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_content, dataBean.getTitle());
        // Each count is joined to an empty string so the number is passed to setText as text.
        holder.setText(R.id.tv_hit,"" + dataBean.getHit());
        holder.setText(R.id.tv_count_comment, "" + dataBean.getCount_comment());
        holder.setText(R.id.tv_count_praise,"" + dataBean.getCount_praise());
    }
}
