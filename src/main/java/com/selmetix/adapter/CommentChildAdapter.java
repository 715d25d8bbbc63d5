/*
 * Binds the nested replies under a help-detail comment, one row each, showing the replier's login
 * name, the reply text and its input time formatted by TimeUtils.time2.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class CommentChildAdapter extends CommonAdapter<SeekHelpDetailPLBean.DataBean.SubCommentBean> {
    public CommentChildAdapter(Context context, List<SeekHelpDetailPLBean.DataBean.SubCommentBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SeekHelpDetailPLBean.DataBean.SubCommentBean subCommentBean) {
        holder.setText(R.id.tv_nickname_child, subCommentBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_content_child, subCommentBean.getComment_content());
        holder.setText(R.id.tv_time_child, TimeUtils.time2(subCommentBean.getInput_time()));
        // The view with id view is shown only on the row at position 0 and hidden on every later
        // row, so it appears once above the replies.
        if (holder.getPosition() == 0) {
            holder.setVisible(R.id.view, true);
        } else {
            holder.setVisible(R.id.view, false);
        }
    }
}
