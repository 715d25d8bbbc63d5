/*
 * Binds the user's own answers to list rows, showing the title, author, formatted time and a like
 * count, and passes delete taps to the listener set through setListener. The listener has to be
 * assigned before a delete button can be tapped, because the click handler calls it directly.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;

import com.selmetix.R;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.HuiDaBean;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class MyReplyAdapter extends CommonAdapter<HuiDaBean.DataBean> {

    private OnItemClickListener listener;

    public MyReplyAdapter(Context context, List<HuiDaBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(final ViewHolder holder, HuiDaBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        // Counts above 1 use the app_zan string, while 0 or 1 use app_zan1. For example, 3 gives
        // "3 " followed by app_zan, and 1 gives "1 " followed by app_zan1.
        if(dataBean.getCount_praise()>1) {
            holder.setText(R.id.tv_reply_number, dataBean.getCount_praise() + " " + mContext.getString(R.string.app_zan));
        }else {
            holder.setText(R.id.tv_reply_number, dataBean.getCount_praise() + " " + mContext.getString(R.string.app_zan1));
        }
        // The holder's position is read at tap time, so the callback gets the row's position at
        // that moment.
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v,holder.getPosition());
            }
        });
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);

    }
}
