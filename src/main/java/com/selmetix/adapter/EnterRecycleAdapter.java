/*
 * RecyclerView adapter that shows each BlockBean's block name as a tag and colours it by the
 * bean's getBoolean flag. Taps on a name are reported to an OnItemClickListener with the bound
 * position. The list passed in is kept by reference, so the owner changes it and notifies the
 * adapter to refresh the colours.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.send.BlockBean;

import java.util.List;

/**
 * WHAT:标签
 */
public class EnterRecycleAdapter extends RecyclerView.Adapter<EnterRecycleAdapter.ViewHolder> {
    private List<BlockBean> mData;
    private Context mContext;
    /**
     * Must be set through setListener before any tag is tapped.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public EnterRecycleAdapter(Context context, List<BlockBean> datats) {
        this.mContext = context;
        mData = datats;
    }


    @Override
    public EnterRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so its layout params apply, but without attaching, because
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvName.setText(mData.get(position).getBlock_name());

        // True gives colorAgreement and false gives colorContent. Both branches set a colour, so a
        // recycled holder never keeps the previous tag's colour.
        if(mData.get(position).getBoolean()){
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.colorAgreement));
        }else{
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.colorContent));
        }
        holder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value passed at bind time, captured by the final parameter.
                listener.onCheckItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = ((TextView) itemView.findViewById(R.id.tv_name));
        }
    }

    public interface OnItemClickListener {
        void onCheckItemClick(View v, int pos);
    }

}
