/*
 * Screen that fetches the list of blocks through SendExpressPresenter and lets the user pick one.
 * initData creates the backing list and adapter before calling expressBlocks, so the success
 * callback has something to refill. Tapping a row returns that BlockBean to the calling activity
 * under "result_data" with RESULT_OK, then closes the screen.
 */
package com.selmetix.activity.home.interaction.express.send;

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
import com.selmetix.adapter.SendExpressLabelAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SendExpressLabelActivity extends BaseActivity<SendExpressPresenter> implements SendExpressView, AdapterView.OnItemClickListener {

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
    private SendExpressLabelAdapter mAdapter;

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
        // Restyles the shared toolbar: the right-hand view gets the next label in white, and its
        // compound drawables are cleared so only the text shows.
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvRight.setText(getString(R.string.app_next));
        mTvTitle.setText(getString(R.string.app_send_sd));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    /**
     * Backing list handed to the adapter; it is refilled in place, never reassigned after
     * initData, so the adapter keeps seeing the same list.
     */
    private List<BlockBean> mBlockBeans;

    @Override
    protected void initData() {
        mBlockBeans = new ArrayList<>();
        mAdapter = new SendExpressLabelAdapter(this, mBlockBeans, R.layout.item_send_express_label);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mPresenter.expressBlocks();

    }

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

    @Override
    public void onExpressBlocksSuccess(BaseModel<List<BlockBean>> o) {
        // Clearing before adding means a repeated response replaces the rows instead of
        // duplicating them; notifyDataSetChanged then redraws the list.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent();
        // The row position indexes mBlockBeans, the same list the adapter was given in initData.
        it.putExtra("result_data",mBlockBeans.get(position));
        setResult(RESULT_OK, it);
        finish();
    }
}
