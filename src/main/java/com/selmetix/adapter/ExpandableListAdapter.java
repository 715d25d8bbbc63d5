/*
 * Feeds an ExpandableListView of price groups. Group names come from groupList, and the children
 * of group i are the data list of itemList entry i, so the two lists are parallel by index. Group
 * rows show the name with an arrow that follows the expanded state. Child rows show a
 * PriceListBaseBean's name, RMB price and change, with the change tinted by its sign. Tapping a
 * child opens PriceNewDetailActivity with that item's id, name and type, plus the titleId given at
 * construction.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.activity.price.list.PriceListBaseBean;
import com.selmetix.activity.price.list.PriceListBean;
import com.selmetix.activity.price.list.detail.PriceNewDetailActivity;
import com.selmetix.utils.IntentUtil;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Group labels. Their count sets the group count, so itemList needs an entry for every index
     * in this list.
     */
    private List<String> groupList;
    private List<PriceListBean.BottomBean> itemList;
    private Context context;
    /**
     * Sent unchanged as app_type on every child tap.
     */
    private String titleId;

    public ExpandableListAdapter(List<String> groupList, List<PriceListBean.BottomBean> itemList, String titleId, final Context context) {
        this.context = context;
        this.groupList = groupList;
        this.itemList = itemList;
        this.titleId = titleId;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are found in itemList by group index; for example, group 2 counts the entries
        // of itemList.get(2).getData().
        return itemList.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return itemList.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and child ids restart at 0 in each group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group layout is inflated only when no recycled view is offered. The views it looks
        // up are stored as the row's tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlist_group, null);
            GroupHolder groupHolder = new GroupHolder();
            groupHolder.firstMenuName = (TextView) convertView.findViewById(R.id.firstMenuName);
            groupHolder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(groupHolder);
        }
        GroupHolder groupHolder = (GroupHolder) convertView.getTag();
        if (isExpanded) {//组是否展开,选择不同的箭头图标
            groupHolder.img.setBackgroundResource(R.mipmap.expand_down);
        } else {
            groupHolder.img.setBackgroundResource(R.mipmap.expand_up);
        }
        groupHolder.firstMenuName.setText(groupList.get(groupPosition));
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Uses the same tag-cached holder pattern as the group row, with the child layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlist_item, null);
            ItemHolder itemHolder = new ItemHolder();
            itemHolder.rlExpendListItem = (RelativeLayout) convertView.findViewById(R.id.rl_expendList_item);
            itemHolder.secondMenuName = (TextView) convertView.findViewById(R.id.secondMenuName);
            itemHolder.tvItemPrice = (TextView) convertView.findViewById(R.id.tv_item_price);
            itemHolder.tvItemTradeRes = (TextView) convertView.findViewById(R.id.tv_item_tradeRes);
            convertView.setTag(itemHolder);
        }
        ItemHolder itemHolder = (ItemHolder) convertView.getTag();
        // Each data entry is cast to PriceListBaseBean, so every child item must be of that type.
        itemHolder.secondMenuName.setText(((PriceListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getName());
        // Clears any selected state that a recycled row may still hold.
        itemHolder.secondMenuName.setSelected(false);
        itemHolder.tvItemPrice.setText(((PriceListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getPriceRmb());

        String tempTradeRes = ((PriceListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getTradeRes();
        itemHolder.tvItemTradeRes.setText(((PriceListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getTradeRes());
        // The background follows the change text. "-0.5" starts with a minus and is green, exactly
        // "0" is gray, and anything else, such as "1.2" or "0.00", gets bg_btn_login. The change
        // string must not be null.
        if (tempTradeRes.startsWith("-")) {
            itemHolder.tvItemTradeRes.setBackgroundResource(R.drawable.bg_btn_green);
        } else if (tempTradeRes.equals("0")) {
            itemHolder.tvItemTradeRes.setBackgroundResource(R.drawable.bg_btn_gray);
        } else {
            itemHolder.tvItemTradeRes.setBackgroundResource(R.drawable.bg_btn_login);
        }

        // A new listener is set on every bind and captures this bind's group and child positions,
        // so a recycled row opens the item it currently shows.
        itemHolder.rlExpendListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again from itemList at tap time, so the values sent are those
                // in the list at that moment.
                Bundle bundle = new Bundle();
                bundle.putString("app_type", titleId);
                bundle.putString("app_newsId", ((PriceListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getId());
                bundle.putString("app_message", ((PriceListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getName());
                bundle.putString("app_come_from", ((PriceListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getType());
                IntentUtil.getIntent(context, PriceNewDetailActivity.class, bundle);
            }
        });
        return convertView;
    }

    /**
     * View cache stored as a group row's tag.
     */
    class GroupHolder {
        public TextView firstMenuName;
        public ImageView img;
    }

    /**
     * View cache stored as a child row's tag.
     */
    class ItemHolder {
        public RelativeLayout rlExpendListItem;
        public TextView secondMenuName;
        public TextView tvItemPrice;
        public TextView tvItemTradeRes;
    }
}
