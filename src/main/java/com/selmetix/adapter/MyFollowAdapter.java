/*
 * Shows followed users in sorted order, with a letter header on the first row of each letter group
 * and an address-book action per row. convert calls getPositionForSection to decide whether a row
 * shows the header, and initView to check whether the user's mobile value is already in the given
 * string list. Rows found in the list show an inactive added state with no click handler. Other
 * rows show an add prompt that reports taps to the listener, and the follow control always reports
 * taps.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.activity.mine.myfollow.MyFollowBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class MyFollowAdapter extends CommonAdapter<MyFollowBean> {

    /**
     * The same list object as the adapter data; getPositionForSection scans it to find where each
     * letter group starts.
     */
    private List<MyFollowBean> mYellowPageRightBeans;
    private ItemClickListener listener;
    /**
     * Strings compared with each user's mobile value to decide whether the user counts as added.
     */
    private List<String> mStringList;

    public MyFollowAdapter(Context context, List<MyFollowBean> datas, int layoutId, List<String> list) {
        super(context, datas, layoutId);
        mYellowPageRightBeans = datas;
        this.mStringList = list;
    }

    @Override
    public void convert(final ViewHolder holder, MyFollowBean myFollowBean) {
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), myFollowBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, myFollowBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_comp_name, myFollowBean.getUser_info().getCOMPANY());

        // The first character is used as an int code; the header shows only when this row is the
        // first with that letter, so for letters A, A, B headers appear on rows 0 and 2.
        int section = myFollowBean.getSortLetters().charAt(0);
        if (holder.getPosition() == getPositionForSection(section)) {
            holder.setVisible(R.id.tv_letter, true);
            holder.setText(R.id.tv_letter, myFollowBean.getSortLetters());
        } else {
            holder.setVisible(R.id.tv_letter, false);
        }
        if (myFollowBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.tv_vip, true);
        } else {
            holder.setVisible(R.id.tv_vip, false);
        }

        TextView iv_num = holder.getView(R.id.tv_mail);
        if (initView(myFollowBean.getUser_info().getMOBILE())) {
            holder.setTextColor(R.id.tv_mail, mContext.getResources().getColor(R.color.colorGray));
            holder.setText(R.id.tv_mail, mContext.getString(R.string.app_has_add_address));
            Drawable lfDraw = mContext.getResources().getDrawable(R.mipmap.txl);
            lfDraw.setBounds(0, 0, lfDraw.getMinimumWidth(), lfDraw.getMinimumHeight());
            iv_num.setCompoundDrawables(null, lfDraw, null, null);
            // The click handler is cleared because a recycled row may still have the add handler
            // from an earlier bind.
            iv_num.setOnClickListener(null);
        } else {
            holder.setTextColor(R.id.tv_mail, mContext.getResources().getColor(R.color.colorMain));
            holder.setText(R.id.tv_mail, mContext.getString(R.string.app_add_address));
            Drawable lfDraw = mContext.getResources().getDrawable(R.mipmap.txll);
            lfDraw.setBounds(0, 0, lfDraw.getMinimumWidth(), lfDraw.getMinimumHeight());
            iv_num.setCompoundDrawables(null, lfDraw, null, null);
            holder.setOnClickListener(R.id.tv_mail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.ItemEmaliListener(v, holder.getPosition());
                }
            });
        }

        holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemClickListener(v, holder.getPosition());
            }
        });
    }

    /**
     * Checks the list in order and stops at the first equal string; a null mobile value or an
     * empty list returns false.
     */
    private Boolean initView(String s) {
        Boolean mBoolean = false;
        for (int i = 0; i < mStringList.size(); i++) {
            if (s != null && s.equals(mStringList.get(i))) {
                mBoolean = true;
                break;
            }
        }
        return mBoolean;
    }

    /**
     * Returns the index of the first row whose uppercased first sort character equals section, or
     * -1 if no row matches, in which case convert shows no header.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mYellowPageRightBeans.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    //声明接口
    public interface ItemClickListener {
        /**
         * Called when the follow control is tapped, with the row position at tap time.
         */
        void ItemClickListener(View view, int position);

        /**
         * Called only from rows whose mobile value is not in the list, when the add control is
         * tapped.
         */
        void ItemEmaliListener(View view, int position);

    }

    /**
     * Used by both click paths without a null check, so it must be set before rows can be tapped.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
