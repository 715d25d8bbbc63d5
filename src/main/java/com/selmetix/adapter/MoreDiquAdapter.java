/*
 * Binds user rows with avatar, VIP badge, name, company, mutual-follow count and a follow toggle,
 * and sends taps on that toggle to a listener. convert sets every view in both branches of each
 * check, so recycled rows never carry over another user's VIP or follow state. The toggle's text,
 * colour and top icon all come from the my_follow flag, which this adapter only reads and never
 * changes.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalring.MoreDiquBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class MoreDiquAdapter extends CommonAdapter<MoreDiquBean.DataBean> {

    /**
     * Gets follow taps; the click handler calls it directly, so setListener has to run before any
     * row can be tapped.
     */
    private OnItemClickListener listener;

    public MoreDiquAdapter(Context context, List<MoreDiquBean.DataBean> datas,
                           int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, MoreDiquBean.DataBean cafeBean) {
        GlideUtil.getInstance().displayCircleImage2(mContext, cafeBean.getUser_info().getHEADPIC_URL(), (ImageView) holder.getView(R.id.civ_photo));
        if (cafeBean.getUser_info().getVip()==1){
            holder.setVisible(R.id.iv_vip,true);
        }else {
            holder.setVisible(R.id.iv_vip,false);
        }
        holder.setText(R.id.tv_name,cafeBean.getUser_info().getLOGIN_NAME());
        holder.setText(R.id.tv_companyName,cafeBean.getUser_info().getCOMPANY());
        // Puts the label string and the numeric count together, so a count of 5 shows the label
        // followed by "5".
        holder.setText(R.id.tv_fans_num,mContext.getString(R.string.app_cross_flour_num)+cafeBean.getReciprocal_follow_user_count());
        TextView iv_num = holder.getView(R.id.tv_score);
        // Only a my_follow value of 1 counts as followed; 0 or any other value shows the follow
        // prompt.
        if (cafeBean.getUser_info().getMy_follow()==1){
            holder.setText(R.id.tv_score, mContext.getString(R.string.app_already_follow));
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.colorContent));
            Drawable lfDraw = mContext.getResources().getDrawable(R.mipmap.focus);
            // setCompoundDrawables draws nothing unless the drawable has bounds, which is why
            // setBounds is called just before it.
            lfDraw.setBounds(0, 0, lfDraw.getMinimumWidth(), lfDraw.getMinimumHeight());
            iv_num.setCompoundDrawables(null, lfDraw, null, null);
        }else {
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.deepGreen2));
            holder.setText(R.id.tv_score,mContext.getString(R.string.app_to_follow));
            Drawable lfDraw = mContext.getResources().getDrawable(R.mipmap.lfocus);
            lfDraw.setBounds(0, 0, lfDraw.getMinimumWidth(), lfDraw.getMinimumHeight());
            iv_num.setCompoundDrawables(null, lfDraw, null, null);

        }
        // holder.getPosition() is called inside the handler, so the value reported is the row's
        // position when it is tapped.
        holder.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFollow1Click(v,holder.getPosition());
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
     * Only the view and position are passed; the receiver resolves the item from its own list.
     */
    public interface OnItemClickListener {
        void onFollow1Click(View view, int position);

    }
}
