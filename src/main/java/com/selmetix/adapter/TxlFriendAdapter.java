/*
 * Fills rows of a friend list with an avatar, a VIP badge, a name, a letter header and an
 * invite-or-score state, and forwards taps on tv_score to an OnItemClickListener. The letter
 * header is placed by getPositionForSection, which scans the list held in mTxlFriendBeans for the
 * first row whose sort letter matches, so each letter shows only above its first row.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalring.TxlFriendBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class TxlFriendAdapter extends CommonAdapter<TxlFriendBean> {

    private OnItemClickListener listener;
    /**
     * Keeps the list reference passed to the constructor so getPositionForSection can read the
     * sort letters by index.
     */
    private List<TxlFriendBean> mTxlFriendBeans;

    public TxlFriendAdapter(Context context, List<TxlFriendBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mTxlFriendBeans = datas;
    }

    @Override
    public void convert(final ViewHolder holder, TxlFriendBean txlFriendBean) {

        // The avatar and VIP badge need both link_info and its user_info. Without them, the image
        // is loaded with an empty URL and the badge is hidden.
        if (txlFriendBean.getLink_info() != null && txlFriendBean.getLink_info().getUser_info() != null) {
            GlideUtil.getInstance().displayCircleImage2(mContext, txlFriendBean.getLink_info().getUser_info().getHEADPIC_URL(), (ImageView) holder.getView(R.id.civ_photo));
            if (txlFriendBean.getLink_info().getUser_info().getVip() == 1) {
                holder.setVisible(R.id.iv_vip, true);
            } else {
                holder.setVisible(R.id.iv_vip, false);
            }
        } else {
            GlideUtil.getInstance().displayCircleImage2(mContext, "", (ImageView) holder.getView(R.id.civ_photo));
            holder.setVisible(R.id.iv_vip, false);
        }

        // Takes the first char of sortLetters as an int code, so sortLetters must be non-empty. A
        // row shows tv_letter only if it is the first row whose upper-cased first letter equals
        // this code; for example, sortLetters "B" gives 66, and only the first "B" row gets the
        // header.
        int section = txlFriendBean.getSortLetters().charAt(0);
        if (holder.getPosition() == getPositionForSection(section)) {
            holder.setVisible(R.id.tv_letter, true);
            holder.setText(R.id.tv_letter, txlFriendBean.getSortLetters());
        } else {
            holder.setVisible(R.id.tv_letter, false);
        }


        if (txlFriendBean.getBoolean()) {
            holder.setVisible(R.id.tv_has_score, true);
            holder.setVisible(R.id.tv_score, false);
        } else {
            holder.setVisible(R.id.tv_has_score, false);
            holder.setVisible(R.id.tv_score, true);
            holder.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInvitingClick(v, holder.getPosition());
                }
            });
        }
        holder.setText(R.id.tv_name, txlFriendBean.getName());
        holder.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInvitingClick(v, holder.getPosition());
            }
        });


    }

    /**
     * Scans linearly from index 0 and returns the index of the first item whose upper-cased first
     * sort letter equals section, or -1 when none does. Since no row has position -1, an unmatched
     * letter hides the header. Every item's sortLetters must be non-empty.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mTxlFriendBeans.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onInvitingClick(View v, int position);
    }
}
