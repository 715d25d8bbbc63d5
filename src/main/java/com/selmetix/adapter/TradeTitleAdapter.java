/*
 * Shows a row of tab titles, drawing the selected one in colorAgreement and the rest in
 * colorTitle; initView marks which title is selected and then redraws.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalfor.trade.TradeTitle;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class TradeTitleAdapter extends CommonAdapter<TradeTitle> {

    public TradeTitleAdapter(Context context, List<TradeTitle> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * 切换页卡
     *
     * @param datas
     * @param position
     */
    public void initView(List<TradeTitle> datas, int position) {
        // When position is in range exactly one item ends up selected: with 4 titles and position
        // 2, item 2 gets true and items 0, 1 and 3 get false; an out-of-range position clears all
        // of them.
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).setClick(true);
            } else {
                datas.get(i).setClick(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, TradeTitle tradeTitle) {
        holder.setText(R.id.tv_name, tradeTitle.getName());
        if (tradeTitle.getClick()) {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorAgreement));
        } else {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorTitle));
        }
    }
}
