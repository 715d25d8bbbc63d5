/*
 * Shows a paged list of help requests and keeps it in sync with the server. Pull-to-refresh resets
 * mIndex to BaseContent.baseIndex, and load-more advances it. Both then ask the presenter for that
 * page through helpIndex1. The page comes back in onHelpIndexSuccess, which replaces the list for
 * the first page and appends for later ones, while showError steps the page counter back. Tapping
 * a row opens the detail screen with that row's id, and the edit icon opens the send screen. The
 * list is reloaded from the first page both in initData and on every onResume.
 */
package com.selmetix.activity.home.interaction.seekhelp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.seekhelp.send.SendHelp1Activity;
import com.selmetix.adapter.NSeekHelpAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class SeekHelpActivity extends BaseActivity<SeekHelpPresenter> implements OnRefreshListener,OnLoadMoreListener, SeekHelpView, AdapterView.OnItemClickListener {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    private NSeekHelpAdapter mNSeekHelpAdapter;
    /**
     * The same list instance is handed to the adapter in initData, so it is cleared and appended
     * in place and then followed by notifyDataSetChanged.
     */
    private List<SNewSeekHelpBean.DataBean> mDataBeans;
    /**
     * Current page number. It starts at baseIndex, goes up by one before each load-more request,
     * and comes back down by one when a request reports an error.
     */
    private int mIndex = BaseContent.baseIndex;

    @Override
    protected SeekHelpPresenter createPresenter() {
        return new SeekHelpPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Error paths also stop the refresh or load-more animation, so the spinner never stays up
        // after a failed request. The page is stepped back in showError, which follows.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again,
        // for example baseIndex+2 falls back to baseIndex+1. The guard keeps a failed first-page
        // refresh from pushing the index below baseIndex.
        if (mIndex > BaseContent.baseIndex) mIndex--;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_help;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_seek_help));
        Drawable drawable = getResources().getDrawable(R.mipmap.edit);
        // setCompoundDrawables draws a drawable only within its own bounds, so the bounds are set
        // to the icon's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mNSeekHelpAdapter = new NSeekHelpAdapter(this, mDataBeans, R.layout.item_s_seek_help);
        mListView.setAdapter(mNSeekHelpAdapter);
        mListView.setOnItemClickListener(this);
        // autoRefresh runs onRefresh, which loads the first page into the now-attached adapter.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu://新增发布求助
                // The send screen opens only when AppUMS.initInvalid returns false for this
                // context.
                if (!AppUMS.initInvalid(this))
                    IntentUtil.getIntent(this, SendHelp1Activity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The ListView position indexes mDataBeans directly. The numeric id is turned into a
        // string by concatenation and passed under "app_newsId".
        bundle.putString("app_newsId", mDataBeans.get(position).getId() + "");
        IntentUtil.getIntent(this, SeekHelpDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, and showError rolls it back if the
        // request fails.
        mIndex++;
        mPresenter.helpIndex1(mIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to baseIndex is what tells onHelpIndexSuccess to clear the old rows rather
        // than append to them.
        mIndex = BaseContent.baseIndex;
        mPresenter.helpIndex1(mIndex);
    }

    @Override
    public void onHelpIndexSuccess(BaseModel<SNewSeekHelpBean> model) {
        // On the first page an empty result shows the empty view and also marks no more data, so
        // load-more stops. On a later page an empty result only marks the end of the list.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else
                mEmpty.setVisibility(View.GONE);
        } else {
            if (model.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Rows are added after the clear on the first page, or after the existing rows on later
        // pages.
        mDataBeans.addAll(model.getData().getData());
        mNSeekHelpAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, for example coming back from SendHelp1Activity, reloads the
        // list from page baseIndex.
        mRefreshLayout.autoRefresh();
    }
}
