/*
 * Binds saved company directory rows with logo, company name and a VIP badge, and passes taps on
 * each row's delete control to a listener along with the row position. Both branches of the VIP
 * check run on every bind, so recycled rows do not keep an earlier badge.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.mine.directory.MyDirectoryBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class MyDirectoryAdapter extends CommonAdapter<MyDirectoryBean> {

    /**
     * Called directly when delete is tapped, so setListener must run before the list accepts taps.
     */
    private OnItemClickListener listener;

    public MyDirectoryAdapter(Context context, List<MyDirectoryBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(final ViewHolder holder, MyDirectoryBean myDirectoryBean) {
        // The mipmap resource goes to the image helper together with the logo URL for this row.
        GlideUtil.getInstance().displayImage3(mContext, (ImageView) holder.getView(R.id.iv_logo), myDirectoryBean.getLogo(), R.mipmap.qiye);
        holder.setText(R.id.tv_comp_name, myDirectoryBean.getCompanyName());
        // Only a vip value of 1 shows the enterprise badge.
        if (myDirectoryBean.getVip() == 1) {
            holder.setVisible(R.id.iv_qiye, true);
        } else {
            holder.setVisible(R.id.iv_qiye, false);
        }
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time so the callback refers to the row the user
                // tapped.
                listener.onDeleteClick(v, holder.getPosition());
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
