/*
 * Binds mixed home-feed items, showing title, source, time, hit count and a status icon. The
 * item's type decides both the source text and which field picks the icon. Express items use the
 * app name as source and the express_block_vip flag for the icon. Other items use the poster's
 * login name and the is_encry flag.
 */
package com.selmetix.adapter;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class HomeUnityListAdapter extends CommonAdapter<UnityBean.DataBean> {

        public HomeUnityListAdapter(Context context, List<UnityBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, UnityBean.DataBean dataBean) {
            holder.setText(R.id.tv_title, dataBean.getTitle());
            // getType is called directly, so a null type fails here, before the null-tolerant
            // StringUtils checks below.
            if (dataBean.getType().equals("express")) {
                holder.setText(R.id.tv_source, mContext.getString(R.string.app_name));
            } else {
                // Non-express items must carry user_info, since its login name is read without a
                // check.
                holder.setText(R.id.tv_source, dataBean.getUser_info().getLOGIN_NAME());
            }
            holder.setText(R.id.tv_time, TimeUtils.time2(dataBean.getInput_time()));
            holder.setText(R.id.tv_look, "" + dataBean.getHit());
            if (StringUtils.equals("express", dataBean.getType())) {
                // The flag is compared as the string "1". Any other text, such as "0", gives the
                // news icon.
                if (dataBean.getExpress_block_vip().equals("1")) {
                    holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.suo));
                } else {
                    holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.news));
                }
            }
            // For express items the condition is true and the empty branch keeps the icon chosen
            // above. Every other type chooses its icon from is_encry, where 1 gives the lock icon.
            if (StringUtils.equals("express", dataBean.getType()) || StringUtils.equals("express", dataBean.getType())) {
            } else {
                if (dataBean.getIs_encry() == 1) {
                    holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.suo));
                } else {
                    holder.setImageDrawable(R.id.iv_picture, mContext.getResources().getDrawable(R.mipmap.news));
                }
            }

        }
    }
