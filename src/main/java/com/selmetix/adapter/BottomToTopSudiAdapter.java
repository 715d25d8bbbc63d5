/*
 * Shows the type_name of each menu ItemBean as a row title and sets it to black on every bind.
 * Unlike the other bottom-to-top lists, no item is ever highlighted.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.classify.menu.MenuListBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class BottomToTopSudiAdapter extends CommonAdapter<MenuListBean.InformationPack.ItemBean> {
    public BottomToTopSudiAdapter(Context context,List<MenuListBean.InformationPack.ItemBean> mDatas,int itemLayoutId){
        super(context,mDatas,itemLayoutId);
    }
    @Override
    public void convert(ViewHolder holder, MenuListBean.InformationPack.ItemBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getType_name());
        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorBlack));
    }
}
