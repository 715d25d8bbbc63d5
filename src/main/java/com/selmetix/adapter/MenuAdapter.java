/*
 * Binds menu packs into list rows, each row showing the pack name and a flow layout of tag views
 * built from the pack's items. convert fills the name, then either rebuilds the flow layout
 * through initDataChildViews or empties it. Because rows are recycled, each bind removes the
 * earlier tag views first, so a row never keeps tags from a pack it showed before.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.activity.classify.menu.MenuListBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class MenuAdapter extends CommonAdapter<MenuListBean.InformationPack> {



    public MenuAdapter(Context context, List<MenuListBean.InformationPack> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, MenuListBean.InformationPack menu2Bean) {

        holder.setText(R.id.tv_name,menu2Bean.getName());
        // Child tags are rebuilt when the pack has at least one item; an empty item list
        // clears the flow layout.
        if (menu2Bean.getItem().size()>0){
            FlowLayout flowLayout = holder.getView(R.id.flowlayout_price);
            initDataChildViews(flowLayout,menu2Bean.getItem());
        } else {
            FlowLayout flowLayout = holder.getView(R.id.flowlayout_price);
            flowLayout.removeAllViews();
        }
    }

    /**
     * Builds one tag view for each item, in list order, and appends it to the flow layout, so a
     * pack with 3 items gives 3 tags.
     */
    private void initDataChildViews(FlowLayout mFlowlayoutData, List<MenuListBean.InformationPack.ItemBean> item) {
        // 1.遍历之前，先移除flowlayout中所有的view
        mFlowlayoutData.removeAllViews();

        // 2.for循环遍历集合，依次把数据填充到类型中
        for (int i = 0; i < item.size(); i++) {
            // 1.根据子条目的布局，生成view对象
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_gridview_data, null);

            // 2.获得布局的组件
            RelativeLayout mRltLayout = (RelativeLayout) view.findViewById(R.id.rlt_layout);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_data);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_data);

            // 3.为组件填充数据
            mRltLayout.setBackgroundResource(R.drawable.bg_layout_orange);
            // An is_collection value of exactly 1 hides the add icon, and any other value shows
            // it; both branches are needed because inflated views may start visible.
            if (item.get(i).getIs_collection()==1){
                mIvAdd.setVisibility(View.GONE);
            }else {
                mIvAdd.setVisibility(View.VISIBLE);
            }
            // Both the text and the icon are tagged with the item's index within this pack, not
            // the adapter row position.
            mTvContent.setTag(i);
            mIvAdd.setTag(i);
            mTvContent.setText(item.get(i).getType_name());

            // 4.把子条目的view，添加到流式布局中
            mFlowlayoutData.addView(view);
        }
    }

}
