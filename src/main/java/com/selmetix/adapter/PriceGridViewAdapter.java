/*
 * Binds a grid of price items: an image loaded through GlideUtil with its flag false, the item
 * name, and an add/followed control. That control's image, and which of its two text views is
 * visible, depend on isFollow. Taps on the add image call onAddPriceClick and taps on the picture
 * call onItemClick, both with the row position. setListener must run before a tap, because both
 * handlers call the listener directly.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class PriceGridViewAdapter extends CommonAdapter<PriceBean.DataBean> {

    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PriceGridViewAdapter(Context context, List<PriceBean.DataBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, PriceBean.DataBean dataBean) {
        GlideUtil.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.price_img), dataBean.getImgurl(), false);
        holder.setText(R.id.tv_content_price, dataBean.getName());
        // The followed branch fills and shows the already-follow text and hides the add text; the
        // other branch does the reverse, so exactly one of the two labels is visible after each
        // bind.
        if (dataBean.isFollow()) {
            holder.setText(R.id.iv_price_text_already_follow, mContext.getString(R.string.app_already_follow));
            holder.setVisible(R.id.iv_price_text_already_follow, true);
            holder.setVisible(R.id.iv_add_price_text, false);
            // The background image of the add control is swapped too, so the followed and
            // unfollowed states differ in both label and image.
            holder.setImageResource(R.id.iv_add_price_img, R.mipmap.already_follow_bg);
        } else {
            holder.setText(R.id.iv_add_price_text, mContext.getString(R.string.app_add_data_follow));
            holder.setVisible(R.id.iv_add_price_text, true);
            holder.setVisible(R.id.iv_price_text_already_follow, false);
            holder.setImageResource(R.id.iv_add_price_img, R.mipmap.plus_follow_bg);
        }

        holder.setOnClickListener(R.id.iv_add_price_img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the holder when the tap happens, not from a value
                // captured at bind time.
                listener.onAddPriceClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.price_img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onAddPriceClick(View view, int position);

        void onItemClick(View view, int position);
    }

}
