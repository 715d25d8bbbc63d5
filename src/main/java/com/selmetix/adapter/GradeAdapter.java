/*
 * Shows a list of named grade entries. Each row's underline colour reflects the entry's boolean
 * flag. The list is held by reference, so changes to it appear after the caller notifies the
 * adapter. A score and a click listener can be stored, but onBindViewHolder reads neither.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.myinteraction.InteractionBean;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.ViewHolder> {


    private OnItemClickListener listener;
    private Context mContext;
    private List<InteractionBean> mData;
    /**
     * Stored by upDataScore. Setting it does not trigger a redraw on its own.
     */
    private int currentScore = 0;

    public GradeAdapter(Context context, List<InteractionBean> datats) {
        mContext = context;
        mData = datats;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void upDataScore(int score){
        currentScore = score;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTvGrade.setText(mData.get(position).getName());
        // A true flag gives the highlight colour; false gives the hint colour. Both cases set a
        // colour, so recycled rows are always reset.
        if(mData.get(position).getBoolean()){
            holder.mViewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorAgreement));
        }else{
            holder.mViewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorHint));
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mData.size();
    }

    /**
     * Caches the grade label and underline view once per row, so binding avoids repeated view
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvGrade;
        private View mViewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvGrade = (TextView) itemView.findViewById(R.id.tv_grade);
            mViewLine = itemView.findViewById(R.id.view_line);

        }
    }

    /**
     * Declared with a check-click callback taking the view and position. No row in
     * onBindViewHolder invokes it.
     */
    public interface OnItemClickListener {
        void onCheckItemClick(View view, int position);
    }
}
