/*
 * Shows the blocks available for the table named in the intent and returns the one the user taps
 * to its caller. On creation it attaches an adapter to an empty list, asks SendExpressPresenter
 * for the blocks, and fills that same list when the reply arrives. A tap puts that
 * DataExpressBlockBean into the result under "result_data" with RESULT_OK and closes the screen,
 * and SendDataExpress3Activity reads it in onActivityResult.
 */
package com.selmetix.activity.home.interaction.dataExpress.send;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.all.DataExpressBlockBean;
import com.selmetix.adapter.SendDataExpressLabelAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:煤块类型选择
 */
public class SendDataExpressLabelActivity extends BaseActivity<SendExpressPresenter> implements SendExpressView, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.listView)
    ListView mListView;
    /**
     * Shared with the adapter; replies refill this same instance so the adapter shows the new
     * items.
     */
    private List<DataExpressBlockBean> mBlockBeans;
    private SendDataExpressLabelAdapter mAdapter;

    @Override
    protected SendExpressPresenter createPresenter() {
        return new SendExpressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_express_label;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvRight.setText(getString(R.string.app_next));
        // Title uses the block name passed by SendDataExpress3Activity.
        mTvTitle.setText(getString(R.string.app_release) + getIntent().getStringExtra("block_name"));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mBlockBeans = new ArrayList<>();
        mAdapter = new SendDataExpressLabelAdapter(this, mBlockBeans, R.layout.item_send_express_label);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mPresenter.expressBlocks(getIntent().getStringExtra("table_name"));
    }

    /**
     * Only the back button is handled; it closes without setting a result, so the caller's
     * RESULT_OK branch does not run.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Replaces the list contents in place and tells the adapter to redraw.
     */
    @Override
    public void onExpressBlocksSuccess(BaseModel<List<DataExpressBlockBean>> o) {
        mBlockBeans.clear();
        mBlockBeans.addAll(o.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onExpressTagsSuccess(BaseModel<List<TagsBean>> o) {

    }

    @Override
    public void onExpressAddSuccess(BaseModel<Object> o) {

    }

    /**
     * position is used directly as an index into mBlockBeans, the list the adapter was built with.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent();
        it.putExtra("result_data", mBlockBeans.get(position));
        setResult(RESULT_OK, it);
        finish();
    }
}
