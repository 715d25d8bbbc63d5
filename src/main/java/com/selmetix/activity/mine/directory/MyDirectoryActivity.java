/*
 * Shows the user's directory entries in one unpaged list and lets each entry be opened or deleted.
 * initData loads the list through MyDirectoryPresenter.yellowPage with an empty user id. The
 * presenter answers through MyDirectoryView: a list result replaces the whole contents and toggles
 * the empty view, and a delete result shows the server message and loads again. On resume the list
 * reloads only while the AppUMS first-login flag is set, and the flag is cleared at that point. A
 * delete is confirmed in a dialog before the presenter is called.
 */
package com.selmetix.activity.mine.directory;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailActivity;
import com.selmetix.adapter.MyDirectoryAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分类目录
 */
public class MyDirectoryActivity extends BaseActivity<MyDirectoryPresenter> implements MyDirectoryView, AdapterView.OnItemClickListener, MyDirectoryAdapter.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    private MyDirectoryAdapter mMyDirectoryAdapter;
    /**
     * Shared by reference with the adapter and only refilled in place, so the adapter keeps
     * showing this same list.
     */
    private List<MyDirectoryBean> mMyDirectoryBeans;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    @Override
    protected MyDirectoryPresenter createPresenter() {
        return new MyDirectoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_directory;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_my_yellow_page));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mMyDirectoryBeans = new ArrayList<>();
        mMyDirectoryAdapter = new MyDirectoryAdapter(MyDirectoryActivity.this, mMyDirectoryBeans, R.layout.item_my_directory);
        mMyDirectoryAdapter.setListener(MyDirectoryActivity.this);
        mListView.setAdapter(mMyDirectoryAdapter);
        mListView.setOnItemClickListener(this);
        // An empty user id makes yellowPage leave out the user_id part.
        mPresenter.yellowPage("");
    }

    // 首次登录标记存在时重新加载数据
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so the reload happens once per time the flag is set.
        // If the flag is true on resume, the list reloads and later resumes skip it.
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            mPresenter.yellowPage("");
        }
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(MyDirectoryActivity.this, ClassifyActivity.class, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定
        ButterKnife.bind(this);
    }

    @Override
    public void onYellowPageSuccess(BaseModel<List<MyDirectoryBean>> data) {
        // Each result replaces the whole list, since there is no paging. The empty check runs
        // after the new data is added, so it reflects the server's result.
        mMyDirectoryBeans.clear();
        mMyDirectoryBeans.addAll(data.getData());
        if (mMyDirectoryBeans.size() < 1) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
        mMyDirectoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onYellowPageDelMySuccess(BaseModel<Object> data) {
        showToast(data.getErrmsg());
        // Loads the list again so the deleted entry disappears.
        mPresenter.yellowPage("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The entry id is passed as a string under "app_newsId" to the detail screen.
        bundle.putString("app_newsId", "" + mMyDirectoryBeans.get(position).getId());
        IntentUtil.getIntentWithDestoryActivity(this, YellowPageDetailActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The entry id is captured when the dialog opens and is the one sent on confirm.
        showLogoutDialog(mMyDirectoryBeans.get(position).getId());
    }

    /**
     * 确认是否删除该条目录
     */
    private void showLogoutDialog(int order) {

        // Cancel only dismisses. Confirm sends yellowPageDelMy, shows the loading dialog and
        // dismisses; the result arrives in onYellowPageDelMySuccess.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(getString(R.string.app_prompt))
                .withTitleColor(getResources().getColor(R.color.colorWhite))
                .withDividerColor("#11000000")
                .withMessage(getString(R.string.app_delete_this))
                .withMessageColor(getResources().getColor(R.color.colorWhite))
                .withDialogColor(getResources().getColor(R.color.colorMain))
                .withDuration(350)
                .withEffect(Effectstype.Newspager)
                .withButton1Text(getString(R.string.app_cancel))
                .withButton2Text(getString(R.string.app_sure))
                .isCancelableOnTouchOutside(true)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.yellowPageDelMy(order);
                        showLoadingDialog();
                        dialogBuilder.dismiss();
                    }
                })
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }
}
