/*
 * Renders the comments on a help-seeking post. Each row shows the author's avatar, name, VIP
 * badge, time, text and praise count, plus a nested list of replies and a grid of avatars of users
 * who praised it. Clicks on the avatar area, the row, the praise icon and the delete button are
 * forwarded with the row position to the OnItemClickListener set by setListener. A tap on a
 * praiser's avatar opens User2HomeActivity directly. The delete button appears only when the
 * comment's author ID equals AppUMS.getUserId().
 */
package com.selmetix.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.bean.PraiseListBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.TimeUtils;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyListView;

import java.util.List;

public class SeekHelpDetailAdapter extends CommonAdapter<SeekHelpDetailPLBean.DataBean> {

    /**
     * This must be set before any forwarded view is clicked, because each click handler calls it
     * without a null check.
     */
    private OnItemClickListener listener;

    public SeekHelpDetailAdapter(Context context, List<SeekHelpDetailPLBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final SeekHelpDetailPLBean.DataBean dataBean) {
        // Avatar, name and VIP badge all come from getUser_info(), which is dereferenced directly
        // and so must be present on every item.
        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.civ_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
        holder.setText(R.id.tv_nickname, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        holder.setText(R.id.tv_content, dataBean.getComment_content());
        holder.setText(R.id.tv_zan_number, dataBean.getCount_praise() + "");
        if (dataBean.getUser_info().getVip() == 1) {
            holder.setVisible(R.id.iv_type, true);
        } else {
            holder.setVisible(R.id.iv_type, false);
        }


        ImageView mTvFabulous = (ImageView) holder.getView(R.id.tv_fabulous);
        // An is_praise value of 1 picks the filled praise icon, and any other value picks the
        // plain one. Both branches set an image, so reused rows never keep a stale state.
        if (dataBean.getIs_praise() == 1) {
            mTvFabulous.setImageResource(R.mipmap.goodll);
        } else {
            mTvFabulous.setImageResource(R.mipmap.goodl);
        }


        // A new CommentChildAdapter is built on every bind. Rows without replies get a null
        // adapter so a reused row drops the previous item's replies.
        if (dataBean.getSub_comment() != null && dataBean.getSub_comment().size() > 0) {
            MyListView myListView = (MyListView) holder.getView(R.id.my_listView);
            CommentChildAdapter commentChildAdapter = new CommentChildAdapter(mContext, dataBean.getSub_comment(), R.layout.item_coment_child);
            myListView.setAdapter(commentChildAdapter);
        } else {
            ((MyListView) holder.getView(R.id.my_listView)).setAdapter(null);
        }

        // A new CommentHeadAdapter and item listener are attached on every bind when praise_list
        // has entries.
        if (dataBean.getPraise_list() != null && dataBean.getPraise_list().size() > 0) {
            MyGridview myGridView = (MyGridview) holder.getView(R.id.my_gridview);
            CommentHeadAdapter commentHeadAdapter = new CommentHeadAdapter(mContext, dataBean.getPraise_list(), R.layout.item_comment_head);
            myGridView.setAdapter(commentHeadAdapter);

            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The tapped praiser's ID is passed under the key app_newsId. The position
                    // indexes praise_list, whose elements are cast to PraiseListBean.
                    bundle.putString("app_newsId", ((PraiseListBean) dataBean.getPraise_list().get(position)).getUser_info().getID());
                    IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
                }
            });
        } else {
            // Clearing both the adapter and the click listener keeps a reused row from showing or
            // opening the previous item's praisers.
            MyGridview myGridView = (MyGridview) holder.getView(R.id.my_gridview);
            myGridView.setAdapter(null);
            myGridView.setOnItemClickListener(null);
        }

        // The avatar strip's visibility follows count_praise, not the size of praise_list. A
        // positive count with an empty list shows the strip with no avatars.
        if (dataBean.getCount_praise() > 0) {
            holder.setVisible(R.id.llt_image_head, true);
        } else {
            holder.setVisible(R.id.llt_image_head, false);
        }

        // AppUMS.getUserId() is the receiver of equals, so it must be non-null. A null author ID
        // simply compares unequal and hides the button.
        if (AppUMS.getUserId().equals(dataBean.getUser_info().getID())) {//相等说明是自己的回答就显示删除按钮
            holder.setVisible(R.id.tv_delete_child, true);
        } else {
            holder.setVisible(R.id.tv_delete_child, false);
        }

        // Each handler reads holder.getPosition() at click time, so the listener receives the
        // row's current position rather than one captured at bind.
        holder.setOnClickListener(R.id.rlt_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.rlt_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.tv_fabulous, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFabulousClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.tv_delete_child, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteChildsClick(v, holder.getPosition());
            }
        });
    }


    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the clicked view and the row position. onPhotoClick is fired from
     * rlt_photo, onItemClick from rlt_item, onFabulousClick from the praise icon, and
     * onDeleteChildsClick from tv_delete_child.
     */
    public interface OnItemClickListener {
        void onPhotoClick(View view, int position);

        void onItemClick(View view, int position);

        void onFabulousClick(View view, int position);

        void onDeleteChildsClick(View view, int position);
    }

}
