/*
 * Lists companies with a logo, a name and a VIP mark, under letter headers. For each row, convert
 * takes the first character of the row's sort letters as its section. It shows the header only
 * when this row is the first in the list with that letter. getPositionForSection finds that first
 * row by scanning from the top.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.yellowpages.YellowRightBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;

import java.util.List;

public class YellowPageRightAdapter extends CommonAdapter<YellowRightBean> {
    private List<YellowRightBean> mYellowPageRightBeans;

    public YellowPageRightAdapter(Context context, List<YellowRightBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mYellowPageRightBeans = datas;
    }

    @Override
    public void convert(ViewHolder holder, YellowRightBean yellowPageRightBean) {
        GlideUtil.getInstance().displayImage3(mContext, (ImageView) holder.getView(R.id.iv_logo),
                yellowPageRightBean.getLogo(), R.mipmap.qiye);
        holder.setText(R.id.tv_comp_name, yellowPageRightBean.getCompanyName());
        //会员标记有
        if (yellowPageRightBean.getVip() == 1) {
            holder.setVisible(R.id.iv_qiye, true);
        } else {
            holder.setVisible(R.id.iv_qiye, false);
        }
        //字母悬浮和去重
        int section = yellowPageRightBean.getSortLetters().charAt(0);
        if (holder.getPosition() == getPositionForSection(section)) {
            holder.setVisible(R.id.tv_letter, true);
            holder.setText(R.id.tv_letter, yellowPageRightBean.getSortLetters());
        } else {
            holder.setVisible(R.id.tv_letter, false);
        }
    }

    /**
     * Returns the index of the first row whose uppercased first sort letter equals section, or -1
     * if no row matches. Each bind runs this scan again from row 0.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mYellowPageRightBeans.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
