/*
 * Binds a grid of record data items, each with an image, a name and a follow toggle. Taps on the
 * image or the toggle go to the one OnItemClickListener the adapter holds. isFollow picks the
 * toggle's label and background, and the adapter never changes that state itself. So a new follow
 * state shows only after the bean changes and the row is bound again.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.record.allData.RecordBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class DataGridViewAdapter extends CommonAdapter<RecordBean.DataBean> {
    /**
     * Both click handlers call this without a null check, so setListener has to run before any row
     * can be tapped.
     */
    private DataGridViewAdapter.OnItemClickListener listener;

    public DataGridViewAdapter.OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(DataGridViewAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public DataGridViewAdapter(Context context, List<RecordBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecordBean.DataBean dataBean) {
        GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.data_img), dataBean.getImgurl(), false);
        holder.setText(R.id.tv_content_data, dataBean.getName());
        // Each branch shows one label view and hides the other, and sets the matching background,
        // so a rebound holder never shows both labels.
        if(dataBean.isFollow()){
            holder.setText(R.id.iv_data_text_already_follow, mContext.getString(R.string.app_already_follow));
            holder.setVisible(R.id.iv_data_text_already_follow,true);
            holder.setVisible(R.id.iv_add_data_text,false);
            holder.setImageResource(R.id.iv_add_data_img, R.mipmap.already_follow_bg);
        }else {
            holder.setText(R.id.iv_add_data_text, mContext.getString(R.string.app_add_data_follow));
            holder.setVisible(R.id.iv_add_data_text,true);
            holder.setVisible(R.id.iv_data_text_already_follow,false);
            holder.setImageResource(R.id.iv_add_data_img, R.mipmap.plus_follow_bg);
        }
        // Handlers are attached on each bind and call holder.getPosition() when the tap happens,
        // so the reported position is the holder's position at tap time.
        holder.setOnClickListener(R.id.iv_add_data_img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataGridViewAdapter.this.listener.onAddDataClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.data_img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataGridViewAdapter.this.listener.onItemClick(view, holder.getPosition());
            }
        });
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);

        public void onAddDataClick(View view, int postion);
    }
}
