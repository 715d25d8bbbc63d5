package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.HeHuiDaBean;
import com.selmetix.utils.TimeUtils;

import java.util.List;

/**
 * Fills rows for answers with the title, the login name in colorAgreement, the formatted input
 * time and the praise count, and always hides the delete text.
 */
public class UserHome3Adapter extends CommonAdapter<HeHuiDaBean.DataBean> {

    public UserHome3Adapter(Context context, List<HeHuiDaBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, HeHuiDaBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        // user_info must be non-null, as it is read without a check.
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setVisible(R.id.tv_delete, false);
        // Counts above 1 use app_zan, while 0 and 1 use app_zan1; a count of 2 shows "2 " followed
        // by app_zan, and a count of 1 shows "1 " followed by app_zan1.
        if (dataBean.getCount_praise() > 1) {
            holder.setText(R.id.tv_reply_number, dataBean.getCount_praise() + " " + mContext.getString(R.string.app_zan));
        } else {
            holder.setText(R.id.tv_reply_number, dataBean.getCount_praise() + " " + mContext.getString(R.string.app_zan1));
        }
        holder.setTextColor(R.id.tv_nickname, mContext.getResources().getColor(R.color.colorAgreement));
    }
}
