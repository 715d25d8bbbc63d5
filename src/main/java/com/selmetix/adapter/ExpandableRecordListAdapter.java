/*
 * Feeds an ExpandableListView of record groups. Group names come from groupList, and the children
 * of group i are the data list of itemList entry i, so the two lists are parallel by index. Group
 * rows show the name with an arrow that tracks expansion. Child rows show a RecordListBaseBean's
 * name, its date reformatted to a year-month-day pattern, its RMB price and its change, with the
 * change tinted by sign. Tapping a child opens RecordNewDetailActivity with the item's id, name
 * and type plus the constructor's titleId.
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
import com.selmetix.activity.record.list.RecordListBaseBean;
import com.selmetix.activity.record.list.RecordListBean;
import com.selmetix.activity.record.list.detail.RecordNewDetailActivity;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.TimeUtils;

import java.util.List;

public class ExpandableRecordListAdapter extends BaseExpandableListAdapter {
    /**
     * Group labels. Their size sets the group count, so itemList must have an entry at every index
     * in this list.
     */
    private List<String> groupList;
    private List<RecordListBean.BottomBean> itemList;
    private Context context;
    /**
     * Sent unchanged as app_type in the bundle for every child tap.
     */
    private String titleId;

    public ExpandableRecordListAdapter(List<String> groupList, List<RecordListBean.BottomBean> itemList, String titleId, final Context context) {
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
        // Looks up group i's children as itemList.get(i).getData(); for example, group 0 counts
        // the first entry's data list.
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
        // Ids are positions, and child ids restart at 0 inside each group.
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
        // Inflates the record group layout only when nothing is offered for reuse, and keeps the
        // found views in the tag for later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlist_record_group, null);
            GroupHolder groupHolder = new GroupHolder();
            groupHolder.recordFirstMenuName = (TextView) convertView.findViewById(R.id.recordFirstMenuName);
            groupHolder.recordImg = (ImageView) convertView.findViewById(R.id.recordImg);
            convertView.setTag(groupHolder);
        }
        GroupHolder groupHolder = (GroupHolder) convertView.getTag();
        if (isExpanded) {//组是否展开,选择不同的箭头图标
            groupHolder.recordImg.setBackgroundResource(R.mipmap.expand_down);
        } else {
            groupHolder.recordImg.setBackgroundResource(R.mipmap.expand_up);
        }
        groupHolder.recordFirstMenuName.setText(groupList.get(groupPosition));
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same tag-cached holder pattern as the group row, with the record item layout and an
        // extra time view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlist_record_item, null);
            ItemHolder itemHolder = new ItemHolder();
            itemHolder.rlRecordExpendListItem = (RelativeLayout) convertView.findViewById(R.id.rl_record_expendList_item);
            itemHolder.recordSecondMenuName = (TextView) convertView.findViewById(R.id.recordSecondMenuName);
            itemHolder.recordSecondMenuTime = (TextView) convertView.findViewById(R.id.recordSecondMenuTime);
            itemHolder.tvItemRecordPrice = (TextView) convertView.findViewById(R.id.tv_item_record_price);
            itemHolder.tvItemRecordTradeRes = (TextView) convertView.findViewById(R.id.tv_item_record_tradeRes);
            convertView.setTag(itemHolder);
        }
        ItemHolder itemHolder = (ItemHolder) convertView.getTag();
        // Each data entry is cast to RecordListBaseBean, so every child item must be of that type.
        itemHolder.recordSecondMenuName.setText(((RecordListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getName());
        // Clears selected state that a recycled row could still carry.
        itemHolder.recordSecondMenuName.setSelected(false);
        // The bean's date goes through TimeUtils.conversionDateFormat with the pattern
        // "yyyy-MM-dd", so only the date part of the result is shown.
        itemHolder.recordSecondMenuTime.setText(TimeUtils.conversionDateFormat(((RecordListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getDate(), "yyyy-MM-dd"));
        itemHolder.tvItemRecordPrice.setText(((RecordListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getPriceRmb());

        String tempTradeRes = ((RecordListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getTradeRes();
        itemHolder.tvItemRecordTradeRes.setText(((RecordListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getTradeRes());
        // The background is chosen by the change text. "-3" starts with a minus and is green,
        // exactly "0" is gray, and any other text, such as "2.5" or "0.0", gets bg_btn_login. The
        // change string must be non-null here.
        if (tempTradeRes.startsWith("-")) {
            itemHolder.tvItemRecordTradeRes.setBackgroundResource(R.drawable.bg_btn_green);
        } else if (tempTradeRes.equals("0")) {
            itemHolder.tvItemRecordTradeRes.setBackgroundResource(R.drawable.bg_btn_gray);
        } else {
            itemHolder.tvItemRecordTradeRes.setBackgroundResource(R.drawable.bg_btn_login);
        }

        // The listener is replaced on every bind and captures this bind's positions, so a reused
        // row opens the record it currently shows.
        itemHolder.rlRecordExpendListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at tap time, so the bundle carries the values the
                // list holds when tapped.
                Bundle bundle = new Bundle();
                bundle.putString("app_type", titleId);
                bundle.putString("app_newsId", ((RecordListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getId());
                bundle.putString("app_message", ((RecordListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getName());
                bundle.putString("app_come_from", ((RecordListBaseBean) itemList.get(groupPosition).getData().get(childPosition)).getType());
                IntentUtil.getIntent(context, RecordNewDetailActivity.class, bundle);
            }
        });
        return convertView;
    }

    /**
     * View cache held as a group row's tag.
     */
    class GroupHolder {
        public TextView recordFirstMenuName;
        public ImageView recordImg;
    }

    /**
     * View cache held as a child row's tag, including the date view.
     */
    class ItemHolder {
        public RelativeLayout rlRecordExpendListItem;
        public TextView recordSecondMenuName;
        public TextView recordSecondMenuTime;
        public TextView tvItemRecordPrice;
        public TextView tvItemRecordTradeRes;
    }
}
