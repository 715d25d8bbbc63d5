/*
 * Lists plain strings in tv_name and shows a divider view under every row except the last.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class RecordAdapter extends CommonAdapter<String> {

    /**
     * Holds the list passed to the constructor; convert uses it only to tell whether the current
     * row is the last one.
     */
    private List<String> mStrings;

    public RecordAdapter(Context context, List<String> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
        mStrings = datas;
    }

    @Override
    public void convert(final ViewHolder holder, String s) {

        holder.setText(R.id.tv_name, s);
        // no divider below the last item
        if (mStrings.size() - 1 == holder.getPosition()) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }
    }
}
