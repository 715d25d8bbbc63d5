/*
 * Binds a list of image strings into rows: each row shows either a fixed upload picture or the
 * image loaded from its string, plus a delete icon. Taps on that icon are passed to the listener
 * registered through setOnItemDeleteClickListener, together with the row position, and the
 * listener must be set before any delete tap.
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

public class EntImageAdapter extends CommonAdapter<String>{
    /**
     * Set through setOnItemDeleteClickListener and read only when a delete icon is tapped.
     */
    private ItemDeleteClickListener listener;

    public EntImageAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, String s) {
        // "000000" marks the upload placeholder item, which has no delete button
        if (s.equals("000000")) {
            // The placeholder row uses a local resource instead of loading its string, and its
            // delete icon is hidden so it cannot be removed.
            GlideUtil.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.iv_picture), R.mipmap.shangchuan1);
            holder.setVisible(R.id.iv_delete, false);
        } else {
            // Any other string is handed to displayImage2 as the image source. Delete is shown
            // again because a recycled row may have held the placeholder before.
            GlideUtil.getInstance().displayImage2(mContext, (ImageView) holder.getView(R.id.iv_picture), s);
            holder.setVisible(R.id.iv_delete, true);
        }
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the icon is tapped, not captured when
                // the row was bound.
                listener.ItemDeleteClickListener(v, holder.getPosition());
            }
        });
    }

    public void setOnItemDeleteClickListener(ItemDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface ItemDeleteClickListener {
        void ItemDeleteClickListener(View v, int position);
    }
}
