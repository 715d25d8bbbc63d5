/*
 * Lists help-seeking posts with a title, author name, time and an answered count. When
 * updateListView has set a non-empty keyword, each non-null title is drawn by KeywordTextView with
 * the keyword coloured in colorRad. With no keyword, the title is plain text.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.TimeUtils;
import com.selmetix.view.KeywordTextView;

import java.util.List;

public class SeekHelpAdapter extends CommonAdapter<SNewSeekHelpBean.DataBean> {

    /**
     * This is null until updateListView runs. It is read by convert on each bind to decide whether
     * titles are highlighted.
     */
    private String mKeyWord;

    public SeekHelpAdapter(Context context, List<SNewSeekHelpBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void updateListView(String keyWord) {
        mKeyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, SNewSeekHelpBean.DataBean dataBean) {
        // An empty or null keyword skips highlighting, so the title is set as ordinary text.
        if (TextUtils.isEmpty(mKeyWord)) {
            holder.setText(R.id.ktv_keyword_title, dataBean.getTitle());
        } else {

            // A null title is set as plain text, so a reused row's earlier title is cleared.
            if (dataBean.getTitle() != null) {
                ((KeywordTextView) holder.getView(R.id.ktv_keyword_title)).setSpecifiedTextsColor(dataBean.getTitle(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
            } else {
                holder.setText(R.id.ktv_keyword_title, dataBean.getTitle());
            }
        }
        holder.setText(R.id.tv_name, dataBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
        // The answered label from resources is followed directly by the comment count, with no
        // separator added here.
        holder.setText(R.id.tv_reply, mContext.getString(R.string.app_answered) + dataBean.getCount_comment());
    }
}
