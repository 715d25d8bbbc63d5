/*
 * Shows a list of picture paths as image rows, where one sentinel entry draws the bundled upload
 * icon instead of a picture. Real pictures show a delete icon, and a click on it is passed with
 * the row position to the listener given to setOnItemDeleteClickListener. The sentinel entry hides
 * that icon.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class ReleaseImageAdapter extends CommonAdapter<String> {
    /**
     * This field is set only by setOnItemDeleteClickListener. It must be set before a delete icon
     * is clicked, because onClick calls it without a null check.
     */
    private ItemDeleteClickListener listener;
    public ReleaseImageAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, String s) {

        // "000000" marks the placeholder item for adding a new picture
        if (s.equals("000000")){
            // The sentinel tile gets the bundled upload drawable and no delete icon, so it cannot
            // be deleted from the list.
            GlideUtil.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.iv_picture), R.mipmap.shangchuan);
            holder.setVisible(R.id.iv_delete, false);
        }else {
            GlideUtil.getInstance().displayImage2(mContext, (ImageView) holder.getView(R.id.iv_picture), s);
            holder.setVisible(R.id.iv_delete, true);
        }
        // The handler is re-attached on every bind. It reads holder.getPosition() at click time,
        // so the position reported is the row's current one.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ItemDeleteClickListener(view,holder.getPosition());
            }
        });
    }

    public void setOnItemDeleteClickListener(ItemDeleteClickListener listener) {
        this.listener =listener;
    }

    public interface  ItemDeleteClickListener{
        void ItemDeleteClickListener(View view, int position);
    }
}
