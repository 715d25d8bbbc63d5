/*
 * Binds ranked users from PopularityBean: circular avatar, a 1-based rank from the row position,
 * login name and fan count. It also sets a follow button whose text, color and top icon depend on
 * follow state, and a VIP badge. A tap on the follow button goes to onRankFollowClick of the
 * listener stored by setListener. That listener must be set before the first tap.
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

public class PopularityListRankAdapter extends CommonAdapter<PopularityBean.RankBean> {


    private OnItemClickListener listener;


    public PopularityListRankAdapter(Context context, List<PopularityBean.RankBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, PopularityBean.RankBean dataBean) {

        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        // Rank is the row position plus one, so position 0 shows "1"; the empty-string prefix
        // turns the int sum into text.
        holder.setText(R.id.tv_nummber, "" + (holder.getPosition() + 1));
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_level, mContext.getString(R.string.app_fans_num) + dataBean.getFollow_me_count());

        TextView textView = holder.getView(R.id.tv_score);
        // Only a my_follow of exactly 1 counts as followed; any other value gets the follow
        // prompt, deepGreen2 color and the lfocus icon.
        if (dataBean.getUser_info().getMy_follow() == 1) {
            holder.setText(R.id.tv_score, mContext.getString(R.string.app_already_follow));
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.colorContent));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.focus);
            // setCompoundDrawables draws with the drawable's current bounds rather than its
            // intrinsic size, so they are set to its minimum width and height; without this the
            // icon would have empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);

        } else {
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.deepGreen2));
            holder.setText(R.id.tv_score, mContext.getString(R.string.app_to_follow));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.lfocus);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        }
        // Both branches set visibility explicitly, so a badge shown for a user bound earlier to
        // the same view never stays for this one.
        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }
        holder.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRankFollowClick(v, holder.getPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onRankFollowClick(View v, int position);


    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
