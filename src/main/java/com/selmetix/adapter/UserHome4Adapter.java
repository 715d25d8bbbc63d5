/*
 * Shows a list of praise records on a user's page, with an avatar, a login name, a title and a
 * message line picked by action. The message depends on whether the page owner is the logged-in
 * user, on the app language and on mUserSax, all set through initUserId before binding; setMessage
 * then maps the action to one of six string resources per variant. Tapping the avatar opens
 * User2HomeActivity for that user, and tapping tv_item reports the row position to an
 * OnItemClickListener.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.userhome.PraiseBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;

import java.util.List;

public class UserHome4Adapter extends CommonAdapter<PraiseBean.DataBean> {
    /**
     * These are the six action values setMessage compares against with equals; an action matching
     * none of them leaves tv_message as it was.
     */
    private String express = "express";
    private String help = "help";
    private String info = "info";
    private String comment = "comment";
    private String help_comment = "help_comment";
    private String market = "market";

    /**
     * Receives tv_item taps; setListener must be called before any row's tv_item is tapped, since
     * the handler calls it directly.
     */
    private OnItemClickListener listener;


    public UserHome4Adapter(Context context, List<PraiseBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Both fields default to empty strings, so mUserSax.equals in convert works even if initUserId
     * was never called. mUserId is compared with AppUMS.getUserId(), and mUserSax picks variant 1
     * or 2.
     */
    private String mUserId = "";
    private String mUserSax = "";

    /**
     * Call this before the list is drawn, or follow it with notifyDataSetChanged, so rows use the
     * page owner's id and mUserSax; calling it later does not redraw by itself.
     */
    public void initUserId(String userId, String userSax) {
        mUserId = userId;
        mUserSax = userSax;
    }

    @Override
    public void convert(final ViewHolder holder, final PraiseBean.DataBean dataBean) {

        // A null user_info gives an empty URL for the avatar.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_photo), dataBean.getUser_info() != null ? dataBean.getUser_info().getHEADPIC_URL() : "", true);
        if (dataBean.getUser_info() != null && dataBean.getUser_info().getLOGIN_NAME() != null) {
            holder.setText(R.id.tv_nickname, "" + dataBean.getUser_info().getLOGIN_NAME());
        } else {
            holder.setText(R.id.tv_nickname, "");
        }
        if (dataBean.getTitle() != null) {
            holder.setText(R.id.tv_content, dataBean.getTitle());
        } else {
            holder.setText(R.id.tv_content, "");
        }
        // Message text is set only when action is non-null, and cleared otherwise. If the page
        // belongs to the logged-in user, variant 3 is used whatever the sex code.
        if (dataBean.getAction() != null) {
            if (AppUMS.getUserId().equals(mUserId)) {//是自己
                setMessage(3, holder, dataBean);
            } else {
                // In Chinese only "1" picks variant 1, while in any other language "1" or "4"
                // does. For example, mUserSax "4" gives variant 2 under "zh" and variant 1 under
                // "en", and any other value, including the default "", gives variant 2.
                if (AppUMS.getmLanguage().equals("zh")) {//中文
                    if (mUserSax.equals("1")) {//是男
                        setMessage(1, holder, dataBean);
                    } else {
                        setMessage(2, holder, dataBean);
                    }
                } else {
                    if (mUserSax.equals("1") || mUserSax.equals("4")) {//是男
                        setMessage(1, holder, dataBean);
                    } else {
                        setMessage(2, holder, dataBean);
                    }

                }
            }
        } else {
            holder.setText(R.id.tv_message, "");
        }

        holder.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without user_info the tap does nothing; otherwise the user's ID is passed under
                // the key "app_newsId".
                if (dataBean.getUser_info() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", dataBean.getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });

        holder.setOnClickListener(R.id.tv_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's position is read when tapped, not when bound.
                listener.onItemClick(view, holder.getPosition());
            }
        });
    }

    /**
     * isWho 1 and 2 pick the male and female wording, and any other value picks the own-page
     * wording. help and help_comment map to the same tw string in each variant. action must be
     * non-null, which convert checks before calling.
     */
    private void setMessage(int isWho, ViewHolder holder, PraiseBean.DataBean dataBean) {
        if (isWho == 1) {//是男
            if (dataBean.getAction().equals(express)) {//快讯
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_kx_man));
            } else if (dataBean.getAction().equals(help)) {//求助
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_tw_man));
            } else if (dataBean.getAction().equals(info)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_gx_man));
            } else if (dataBean.getAction().equals(comment)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_hd_man));
            } else if (dataBean.getAction().equals(help_comment)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_tw_man));
            } else if (dataBean.getAction().equals(market)) {//市场供求
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_market_man));
            }
        } else if (isWho == 2) {//是女
            if (dataBean.getAction().equals(express)) {//快讯
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_kx_woman));
            } else if (dataBean.getAction().equals(help)) {//求助
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_tw_woman));
            } else if (dataBean.getAction().equals(info)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_gx_woman));
            } else if (dataBean.getAction().equals(comment)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_hd_woman));
            } else if (dataBean.getAction().equals(help_comment)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_tw_woman));
            } else if (dataBean.getAction().equals(market)) {//市场供求
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_market_woman));
            }
        } else {//是自己
            if (dataBean.getAction().equals(express)) {//快讯
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_kx_own));
            } else if (dataBean.getAction().equals(help)) {//求助
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_tw_own));
            } else if (dataBean.getAction().equals(info)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_gx_own));
            } else if (dataBean.getAction().equals(comment)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_hd_own));
            } else if (dataBean.getAction().equals(help_comment)) {
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_tw_own));
            } else if (dataBean.getAction().equals(market)) {//市场供求
                holder.setText(R.id.tv_message, mContext.getString(R.string.app_praise_market_own));
            }
        }
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }
}
