/*
 * Shows each CertifiedBean as a titled row that holds a nested MyListView of its items, each drawn
 * by a QYAdapter. A tap inside a nested list is passed to the registered OnItemClickListener with
 * both the outer row position and the inner item position.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.certified.CertifiedBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;
import com.selmetix.view.MyListView;

import java.util.List;

public class CertifieedEnterpriseAdapter extends CommonAdapter<CertifiedBean> {
    private OnItemClickListener listener;
    public CertifieedEnterpriseAdapter(Context context, List<CertifiedBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, CertifiedBean certifiedBean) {
        holder.setText(R.id.tv_name, certifiedBean.getName());
        // A new inner adapter is built on every bind, so the nested list always shows the items of
        // the bean being bound.
        QYAdapter qyAdapter=new QYAdapter(mContext,certifiedBean.getItem(),R.layout.item_qy);
        MyListView myListView = holder.getView(R.id.my_listView);
        myListView.setAdapter(qyAdapter);
        // The handler reads the outer position from the holder at click time and calls listener
        // directly, so setListener must be called before the first tap.
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id)
            {
                //点击后回调，这里就可以写对应的点击事件，参数为点击这条的位置
                listener.onItemClick(view,holder.getPosition(),position);
            }
        });
    }
    /**
     * position is the outer enterprise row taken from the holder, and pos is the index of the
     * tapped item inside that row's nested list.
     */
    public static interface OnItemClickListener{
        void onItemClick(View view, int position,int pos);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
