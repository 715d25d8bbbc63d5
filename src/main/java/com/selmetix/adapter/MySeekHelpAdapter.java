/*
 * Binds the user's own help requests to list rows: avatar, author name, formatted time, title, the
 * view, comment and like counters, and a delete button. Delete taps go to the listener installed
 * with setListener. That listener has to be set before rows can be tapped, because the handler
 * calls it directly.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;

import com.selmetix.R;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class MySeekHelpAdapter extends CommonAdapter<MySeekHelpBean.DataBean> {

    private OnItemClickListener listener;

    public MySeekHelpAdapter(Context context, List<MySeekHelpBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(final ViewHolder holder, MySeekHelpBean.DataBean dataBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, holder.getView(R.id.iv_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_title, dataBean.getTitle());
        // Each int count is concatenated with an empty string so setText receives text.
        holder.setText(R.id.tv_hit, dataBean.getHit() + "");
        holder.setText(R.id.tv_count_comment, dataBean.getCount_comment() + "");
        holder.setText(R.id.tv_count_praise, dataBean.getCount_praise() + "");
        // The handler is rebuilt on every bind and asks the holder for its position only when
        // tapped.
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
