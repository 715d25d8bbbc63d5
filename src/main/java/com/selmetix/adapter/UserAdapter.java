/*
 * Lists users with an avatar, a name and a company name. When a search keyword is set through
 * updateListView, it colors the keyword within the name and company name in colorRad using
 * KeywordTextView.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selmetix.R;
import com.selmetix.activity.home.user.UserBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.glide.GlideUtil;
import com.selmetix.view.KeywordTextView;

import java.util.List;

public class UserAdapter extends CommonAdapter<UserBean.DataBean.BasedataBean> {

    private String mKeyWord;

    public UserAdapter(Context context, List<UserBean.DataBean.BasedataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Stores the keyword and redraws all rows; a null or empty keyword turns highlighting off.
     */
    public void updateListView(String keyword) {
        mKeyWord = keyword;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, UserBean.DataBean.BasedataBean dataBean) {

        GlideUtil.getInstance().displayCircleImage3(mContext, (ImageView) holder.getView(R.id.iv_photo), dataBean.getHeadimg(), true);

        if (TextUtils.isEmpty(mKeyWord)) {
            holder.setText(R.id.ktv_keyword_title, dataBean.getName());
        } else {
            // With a keyword set and a null name, the view is not touched and keeps whatever it
            // showed before, and tv_companyName behaves the same below. Both views must be
            // KeywordTextView for the casts.
            if (dataBean.getName() != null) {
                ((KeywordTextView) holder.getView(R.id.ktv_keyword_title)).setSpecifiedTextsColor(dataBean.getName(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
            }
        }
        if (TextUtils.isEmpty(mKeyWord)) {
            holder.setText(R.id.tv_companyName, dataBean.getCompanyName());
        } else {
            if (dataBean.getCompanyName() != null) {
                ((KeywordTextView) holder.getView(R.id.tv_companyName)).setSpecifiedTextsColor(dataBean.getCompanyName(), mKeyWord, mContext.getResources().getColor(R.color.colorRad));
            }
        }
    }
}
