/*
 * Binds recommended users from PopularityBean: circular avatar, a 1-based number from the row
 * position, LAST_NAME, the POSITION field and a follow button styled by follow state. Unlike the
 * rank rows it shows no fan count and no VIP badge. Follow taps call onRecommendFollowClick on the
 * listener from setListener, which must be set before any tap.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.popularity.PopularityBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class PopularityListRecommendAdapter extends CommonAdapter<PopularityBean.RecommendBean> {


    private OnItemClickListener listener;


    public PopularityListRecommendAdapter(Context context, List<PopularityBean.RecommendBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, PopularityBean.RecommendBean dataBean) {

        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        // Position 0 displays "1" and position 4 displays "5".
        holder.setText(R.id.tv_nummber, "" + (holder.getPosition() + 1));
        holder.setText(R.id.tv_name, dataBean.getUser_info().getLAST_NAME());
        holder.setText(R.id.tv_company_name, dataBean.getUser_info().getPOSITION());


        TextView textView = holder.getView(R.id.tv_score);
        // A my_follow of 1 shows the already-follow text, colorContent and the focus icon; every
        // other value shows the follow prompt in deepGreen2 with the lfocus icon.
        if (dataBean.getUser_info().getMy_follow() == 1) {
            holder.setText(R.id.tv_score, mContext.getString(R.string.app_already_follow));
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.colorContent));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.focus);
            // Bounds must be set before setCompoundDrawables, which uses the drawable's existing
            // bounds instead of its intrinsic size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);

        } else {
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.deepGreen2));
            holder.setText(R.id.tv_score, mContext.getString(R.string.app_to_follow));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.lfocus);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        }

        holder.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the tap happens, not captured at bind
                // time.
                listener.onRecommendFollowClick(v, holder.getPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onRecommendFollowClick(View v, int position);


    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
