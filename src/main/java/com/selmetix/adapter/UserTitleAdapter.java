/*
 * Binds a list of User2HomeTitle items, each showing a number and a name, and highlights one
 * selected item. initView marks the item at the given index as clicked, clears every other item
 * and then refreshes the list. convert reads that flag for each row. A selected row gets a white
 * background with title-coloured text; every other row gets a deep green background with white
 * text.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.userhome.User2HomeTitle;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

/**
 * 用户主页title列表
 */

public class UserTitleAdapter extends CommonAdapter<User2HomeTitle> {
    public UserTitleAdapter(Context context, List<User2HomeTitle> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    /**
     * An index outside 0 to size-1 clears every flag, so no row is highlighted. The flags are set
     * on the items of the list passed in, so the change shows only if those are the items this
     * adapter binds.
     */
    public void initView(List<User2HomeTitle> datas, int poi){
        for (int i=0;i<datas.size();i++){
            if (i==poi){
                datas.get(i).setClick(true);
            }else {
                datas.get(i).setClick(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, User2HomeTitle user2HomeTitle) {
        holder.setText(R.id.tv_number,user2HomeTitle.getNumber());
        holder.setText(R.id.tv_name,user2HomeTitle.getName());
        if (user2HomeTitle.getClick()){
            holder.setBackgroundColor(R.id.llt_backound,mContext.getResources().getColor(R.color.colorWhite));
            holder.setTextColor(R.id.tv_number,mContext.getResources().getColor(R.color.colorTitle));
            holder.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.colorTitle));
        }else {
            holder.setBackgroundColor(R.id.llt_backound,mContext.getResources().getColor(R.color.deepGreen));
            holder.setTextColor(R.id.tv_number,mContext.getResources().getColor(R.color.colorWhite));
            holder.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.colorWhite));

        }
    }
}
