/*
 * Binds interaction feed entries to one shared row layout that holds six alternative containers.
 * The entry's type string picks the container: express (plain or VIP card), cci, help, market or
 * info. Each branch hides the other containers, then fills the shown one with text, avatar and VIP
 * badge from the entry and its nested user info. Only the cci branch reads adapter state: an
 * info-check flag, a status code and a start/end time window, all replaced together by
 * updataInfoCheck. That state decides whether the real price or "**" appears.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class ComInteractionAdapter extends CommonAdapter<UnityBean.DataBean> {
    /**
     * Lower bound of the cci price window, kept as a string and parsed with Long.valueOf on each
     * cci bind. Both bounds default to "0", and no timestamp is both above and below 0. So until
     * updataInfoCheck runs, every cci price shows "**" whenever the flag is set and status is not
     * 3.
     */
    private String startTme = "0";
    private String endTime = "0";
    /**
     * Compared only against 3 in the cci branch; at 3 the time window is skipped and the real
     * price is shown whenever the flag is set.
     */
    private int status = 0;
    /**
     * Read with if (isInfoCheck) in the cci branch; when false, every cci price shows "**"
     * whatever the status or window.
     */
    private Boolean isInfoCheck;

    public ComInteractionAdapter(Context context, List<UnityBean.DataBean> datas, int layoutId, Boolean isInfoCheck) {
        super(context, datas, layoutId);
        this.isInfoCheck = isInfoCheck;
    }

    /**
     * Replaces the flag, status and both window bounds together, then calls notifyDataSetChanged
     * so rows already on screen are bound again and recompute their cci price.
     */
    public void updataInfoCheck(Boolean isInfoCheck, int status, String startTime, String endTime) {
        this.isInfoCheck = isInfoCheck;
        this.status = status;
        this.startTme = startTime;
        this.endTime = endTime;
        this.notifyDataSetChanged();
    }

    /**
     * Compares getType() against five literal strings and fills at most one container. An entry
     * matching none of them leaves the holder's visibility and text as its previous bind set them.
     */
    @Override
    public void convert(ViewHolder holder, UnityBean.DataBean dataBean) {
        // Hides the four non-express containers here; which of the two express containers shows is
        // decided next by the block VIP flag.
        if (StringUtils.equals("express", dataBean.getType())) {
            holder.setVisible(R.id.cci_layout, false);
            holder.setVisible(R.id.help_layout, false);
            holder.setVisible(R.id.market_layout, false);
            holder.setVisible(R.id.info_layout, false);

            // Only a block VIP flag of exactly "1" selects the VIP card, which shows no avatar,
            // nickname or VIP badge; any other value uses the plain express card.
            if (StringUtils.equals("1", dataBean.getExpress_block_vip())) {
                holder.setVisible(R.id.express_layout, false);
                holder.setVisible(R.id.vip_express, true);

                holder.setText(R.id.tv_vip_category, mContext.getString(R.string.app_express));
                holder.setText(R.id.tv_vip_region, dataBean.getBlock_name());
                holder.setText(R.id.tv_vip_title, dataBean.getTitle());
                holder.setText(R.id.tv_vip_content, dataBean.getContent());
                holder.setText(R.id.tv_vip_time, dataBean.getInput_time());
                holder.setText(R.id.tv_vip_hit, "" + dataBean.getHit());
                holder.setText(R.id.tv_vip_count_praise, "" + dataBean.getCount_praise());
            } else {
                holder.setVisible(R.id.express_layout, true);
                holder.setVisible(R.id.vip_express, false);

                holder.setText(R.id.tv_express_category, mContext.getString(R.string.app_express));
                GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_express_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
                holder.setText(R.id.tv_express_nickname, dataBean.getUser_info().getLOGIN_NAME());
                holder.setText(R.id.tv_express_region, dataBean.getBlock_name());
                holder.setText(R.id.tv_express_title, dataBean.getTitle());
                holder.setText(R.id.tv_express_content, dataBean.getContent());
                holder.setText(R.id.tv_express_time, dataBean.getInput_time());
                holder.setText(R.id.tv_express_hit, "" + dataBean.getHit());
                holder.setText(R.id.tv_express_count_praise, "" + dataBean.getCount_praise());
                // The badge is shown only when the poster's vip equals 1. It is hidden otherwise
                // so a holder bound earlier for a VIP poster drops its badge.
                if (dataBean.getUser_info().getVip() == 1) {
                    holder.setVisible(R.id.iv_express_vip, true);
                } else {
                    holder.setVisible(R.id.iv_express_vip, false);
                }
            }


        } else if (StringUtils.equals("cci", dataBean.getType())) {
            // Both express containers are turned off too, since either may be visible from an
            // earlier bind of this holder.
            holder.setVisible(R.id.express_layout, false);
            holder.setVisible(R.id.vip_express, false);
            holder.setVisible(R.id.cci_layout, true);
            holder.setVisible(R.id.help_layout, false);
            holder.setVisible(R.id.market_layout, false);
            holder.setVisible(R.id.info_layout, false);

            holder.setText(R.id.tv_cci_category, mContext.getString(R.string.app_cci));
            holder.setText(R.id.tv_cci_coal, dataBean.getCci_coal_name());
            holder.setText(R.id.tv_cci_title, dataBean.getCci_type_name());
            holder.setText(R.id.tv_cci_location, dataBean.getDelivery_place());
            String price;
            // The flag being off gives "**". With the flag on, status 3 gives the real price.
            // Otherwise the real price appears only when the input time lies strictly inside the
            // window.
            if (isInfoCheck) {
                if (status == 3) {
                    price = dataBean.getPrice();
                } else {
                    // Parses the input time the same way as the next line and passes the result to
                    // L.e; the price does not depend on it.
                    L.e("当前时间======" + Long.valueOf(TimeUtils.date2TimeStamp(dataBean.getInput_time(), "yyyy-MM-dd HH:mm")));

                    // Turns the input time, in the pattern yyyy-MM-dd HH:mm, into a number
                    // compared with both bounds. Example: with bounds "1000" and "2000", a value
                    // of 1500 shows the price, while exactly 1000 or 2000 shows "**" because both
                    // comparisons are strict.
                    long currentTime = Long.valueOf(TimeUtils.date2TimeStamp(dataBean.getInput_time(), "yyyy-MM-dd HH:mm"));
                    // Price is only shown for entries published inside the checked time window
                    if (currentTime > Long.valueOf(startTme) && currentTime < Long.valueOf(endTime)) {
                        price = dataBean.getPrice();
                    } else {
                        price = "**";
                    }
                }
            } else {
                price = "**";
            }
            // If the price class text contains the app_dollar string, the line is the class, a
            // space, the price, then app_dun2. Otherwise it is the price, a space, then
            // app_money_dun, and the class is not shown. "**" goes through the same formats.
            if (dataBean.getPrice_class().contains(mContext.getString(R.string.app_dollar))) {
                holder.setText(R.id.tv_cci_price, dataBean.getPrice_class() + " " + price + mContext.getString(R.string.app_dun2));
            } else {
                holder.setText(R.id.tv_cci_price, price + " " + mContext.getString(R.string.app_money_dun));
            }

            // The app_type_input label is joined straight to the class name with no separator.
            holder.setText(R.id.tv_cci_type, mContext.getString(R.string.app_type_input) + dataBean.getCci_class_name());
            holder.setText(R.id.tv_cci_time, dataBean.getInput_time());
            holder.setText(R.id.tv_cci_look, "" + dataBean.getHit());
            holder.setText(R.id.tv_cci_zan, "" + dataBean.getCount_praise());


        } else if (StringUtils.equals("help", dataBean.getType())) {
            // Help rows add a comment count beside hits and praise but bind no content text.
            holder.setVisible(R.id.express_layout, false);
            holder.setVisible(R.id.vip_express, false);
            holder.setVisible(R.id.cci_layout, false);
            holder.setVisible(R.id.help_layout, true);
            holder.setVisible(R.id.market_layout, false);
            holder.setVisible(R.id.info_layout, false);

            holder.setText(R.id.tv_help_category, mContext.getString(R.string.app_seek_help));
            GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_help_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
            holder.setText(R.id.tv_help_nickname, dataBean.getUser_info().getLOGIN_NAME());
            holder.setText(R.id.tv_help_title, dataBean.getTitle());
            holder.setText(R.id.tv_help_time, dataBean.getInput_time());
            holder.setText(R.id.tv_help_hit, "" + dataBean.getHit());
            holder.setText(R.id.tv_help_count_comment, "" + dataBean.getCount_comment());
            holder.setText(R.id.tv_help_count_praise, "" + dataBean.getCount_praise());
            if (dataBean.getUser_info().getVip() == 1) {
                holder.setVisible(R.id.iv_help_vip, true);
            } else {
                holder.setVisible(R.id.iv_help_vip, false);
            }
        } else if (StringUtils.equals("market", dataBean.getType())) {
            holder.setVisible(R.id.express_layout, false);
            holder.setVisible(R.id.vip_express, false);
            holder.setVisible(R.id.cci_layout, false);
            holder.setVisible(R.id.help_layout, false);
            holder.setVisible(R.id.market_layout, true);
            holder.setVisible(R.id.info_layout, false);

            holder.setText(R.id.tv_market_category, mContext.getString(R.string.app_market_discussion));
            GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_market_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
            holder.setText(R.id.tv_market_nickname, dataBean.getUser_info().getLOGIN_NAME());
            holder.setText(R.id.tv_market_title, dataBean.getTitle());
            holder.setText(R.id.tv_market_content, dataBean.getContent());
            holder.setText(R.id.tv_market_time, dataBean.getInput_time());
            holder.setText(R.id.tv_market_hit, "" + dataBean.getHit());
            holder.setText(R.id.tv_market_count_comment, "" + dataBean.getCount_comment());
            holder.setText(R.id.tv_market_count_praise, "" + dataBean.getCount_praise());
            if (dataBean.getUser_info().getVip() == 1) {
                holder.setVisible(R.id.iv_market_vip, true);
            } else {
                holder.setVisible(R.id.iv_market_vip, false);
            }
        } else if (StringUtils.equals("info", dataBean.getType())) {
            holder.setVisible(R.id.express_layout, false);
            holder.setVisible(R.id.vip_express, false);
            holder.setVisible(R.id.cci_layout, false);
            holder.setVisible(R.id.help_layout, false);
            holder.setVisible(R.id.market_layout, false);
            holder.setVisible(R.id.info_layout, true);

            holder.setText(R.id.tv_info_category, mContext.getString(R.string.app_coal_demand));
            GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_info_photo), dataBean.getUser_info().getHEADPIC_URL(), true);
            holder.setText(R.id.tv_info_nickname, dataBean.getUser_info().getLOGIN_NAME());
            // Only an info type of exactly "0" is labelled supply; every other value is labelled
            // demand.
            if (StringUtils.equals("0", dataBean.getInfo_type())) {
                holder.setText(R.id.tv_info_type, mContext.getString(R.string.app_supply));
            } else {
                holder.setText(R.id.tv_info_type, mContext.getString(R.string.app_demand));
            }
            holder.setText(R.id.tv_info_title, dataBean.getInfo_coal_class_name());
            // This price is always shown as is, whatever the info-check state, and joined to
            // app_money_dun with no space.
            holder.setText(R.id.tv_info_price, dataBean.getPrice() + mContext.getString(R.string.app_money_dun));
            holder.setText(R.id.tv_info_delivery_place, dataBean.getInfo_delivery_place_name());
            holder.setText(R.id.tv_info_validity, mContext.getString(R.string.app_term_validity) + "  " + dataBean.getValidity_time());
            holder.setText(R.id.tv_info_time, dataBean.getInput_time());
            holder.setText(R.id.tv_info_hit, "" + dataBean.getHit());
            holder.setText(R.id.tv_info_count_praise, "" + dataBean.getCount_praise());
            if (dataBean.getUser_info().getVip() == 1) {
                holder.setVisible(R.id.iv_info_vip, true);
            } else {
                holder.setVisible(R.id.iv_info_vip, false);
            }
        }

    }
}
