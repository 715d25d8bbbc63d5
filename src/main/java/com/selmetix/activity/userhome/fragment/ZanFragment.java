/*
 * Shows, as a pageable list, the praise records that the presenter returns for the user whose id
 * is passed in "id". initData takes the viewer's id and sax from the host User2HomeActivity,
 * builds the adapter over mListBeans and starts an auto refresh. onRefresh and onLoadMore set the
 * page in mIndex and call userPraiseMe; the answer comes back in onUserPraiseMeSuccess, and the
 * two error callbacks undo a failed load-more page. Tapping a row opens the matching detail screen
 * and sets isNeedRef, so onResume reloads the list once the user comes back.
 */
package com.selmetix.activity.userhome.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.mine.express.MyExpressBean;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.activity.userhome.PraiseBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.activity.userhome.UserHomePresenter;
import com.selmetix.activity.userhome.UserHomeView;
import com.selmetix.adapter.UserHome4Adapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.HeHuiDaBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the UserHomeView callbacks, only onUserPraiseMeSuccess fills the list; the other result
 * callbacks are left empty here.
 */
public class ZanFragment extends BaseFragment<UserHomePresenter> implements UserHomeView, OnRefreshListener, OnLoadMoreListener, UserHome4Adapter.OnItemClickListener {


    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private UserHome4Adapter mUserHome4Adapter;
    private List<PraiseBean.DataBean> mListBeans;
    private String mId;
    private String initUserId;
    private String initUserSax;
    /**
     * The page last requested; when it equals BaseContent.baseIndex, the next answer replaces the
     * list rather than extending it.
     */
    private int mIndex = BaseContent.baseIndex;

    /**
     * Set by onItemClick and cleared by onResume, so one return from a detail screen causes
     * exactly one reload.
     */
    private Boolean isNeedRef = false;

    /**
     * These values are compared with a row's getAction() or with the getTable_name() of its nested
     * object in onItemClick to choose a detail screen.
     */
    private String market = "market";//市场信息
    private String express = "express";//快讯
    private String help = "help";//求助
    private String info = "info";//资讯
    private String cci = "cci";//优质报价
    private String comment = "comment";
    private String help_comment = "help_comment";//求助回答

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed load-more keeps its page number, so the next load-more asks for it again.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A network failure reaches only here; a failed load-more gives its page back too.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the refresh starts, so a later resume without a new tap does
        // not reload again.
        if (isNeedRef) {
            isNeedRef = false;
            mRefreshLayout.autoRefresh();
            ((User2HomeActivity) getActivity()).initMsg();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * The id stored under "id" is read back in initData and sent with every userPraiseMe request.
     */
    public static ZanFragment newInstance(String id) {

        ZanFragment mFragment = new ZanFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        mFragment.setArguments(bundle);

        return mFragment;

    }
    @Override
    protected UserHomePresenter createPresenter() {
        return new UserHomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // The host activity is cast directly, so this fragment only works inside
        // User2HomeActivity.
        initUserId = ((User2HomeActivity) getActivity()).initUserId;
        initUserSax = ((User2HomeActivity) getActivity()).initUserSax;
        mId = (String) getArguments().get("id");

        mListBeans = new ArrayList<>();
        mUserHome4Adapter = new UserHome4Adapter(getActivity(), mListBeans, R.layout.item_user_home_04);
        // The adapter receives the viewer's id and sax so it can render each row relative to that
        // user.
        mUserHome4Adapter.initUserId(initUserId, initUserSax);
        mUserHome4Adapter.setListener(this);
        mListView.setAdapter(mUserHome4Adapter);
        //开始自动刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> result) {

    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> result) {

    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> result) {

    }

    @Override
    public void onUserInfoExpressSuccess(BaseModel<MyExpressBean> result) {

    }

    @Override
    public void onUserInfoHelpSuccess(BaseModel<MySeekHelpBean> result) {

    }

    @Override
    public void onHelpCommentSuccess(BaseModel<HeHuiDaBean> result) {

    }

    @Override
    public void onUserPraiseMeSuccess(BaseModel<PraiseBean> result) {

        // A first-page answer arrives after a refresh, so the old rows are dropped before the new
        // ones are added.
        if (mIndex == BaseContent.baseIndex) {
            mListBeans.clear();
            // An empty first page shows the empty layout and closes load-more, so the user cannot
            // page past an empty list.
            if (result.getData().getData().size() < 1) {
                //显示空布局
                mEmpty.setVisibility(View.VISIBLE);
                //暗示当前没有数据
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            //判断是否没有数据
            if (result.getData().getData().size() < 1) {
                //暗示当前没有数据
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs for both branches; an empty later page adds nothing and has already switched
        // load-more off above.
        mListBeans.addAll(result.getData().getData());
        mUserHome4Adapter.notifyDataSetChanged();

        // The refresh or load-more indicator is stopped only after the rows have been added.
        RefreshUtils.dissMissRefresh(mRefreshLayout);

    }

    @Override
    public void onUserInfoMarketSuccess(BaseModel<MyMarketBean> result) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh always starts again from the first page and also refreshes the host
        // through initMsg.
        mIndex = BaseContent.baseIndex;
        mPresenter.userPraiseMe(mId, mIndex);
        ((User2HomeActivity) getActivity()).initMsg();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, and the error callbacks step it back. For
        // example, mIndex 3 becomes 4; if that request fails it returns to 3, so the next
        // load-more asks for page 4 again.
        mIndex++;
        mPresenter.userPraiseMe(mId, mIndex);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The flag is set before matching, so a reload happens on return even when no branch below
        // opens a screen.
        isNeedRef = true;
        // The first four checks use the row's own action and m_id. The later checks look at the
        // nested comment, help or info object and pass that object's m_id. Because the action
        // checks run first, a row whose action matches never reaches the nested checks.
        if (mListBeans.get(position).getAction().equals(express)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getM_id());
            IntentUtil.getIntent(getActivity(), ExpressDetailsActivity.class, bundle);
        } else if (mListBeans.get(position).getAction().equals(help)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getM_id());
            IntentUtil.getIntent(getActivity(), SeekHelpDetailActivity.class, bundle);
        } else if (mListBeans.get(position).getAction().equals(info)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getM_id());
            IntentUtil.getIntent(getActivity(), CoalForDetailActivity.class, bundle);
        } else if (mListBeans.get(position).getAction().equals(market)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getM_id());
            IntentUtil.getIntent(getActivity(), MarketDiscussionDetailsActivity.class, bundle);
        } else if (mListBeans.get(position).getComment() != null && mListBeans.get(position).getComment().getTable_name().equals(express)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getComment().getM_id());
            IntentUtil.getIntent(getActivity(), ExpressDetailsActivity.class, bundle);

        } else if (mListBeans.get(position).getHelp() != null && mListBeans.get(position).getHelp().getTable_name().equals(help)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getHelp().getM_id());
            IntentUtil.getIntent(getActivity(), SeekHelpDetailActivity.class, bundle);

        } else if (mListBeans.get(position).getInfo() != null && mListBeans.get(position).getInfo().getTable_name().equals(info)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getInfo().getM_id());
            IntentUtil.getIntent(getActivity(), CoalForDetailActivity.class, bundle);

        } else if (mListBeans.get(position).getComment() != null && mListBeans.get(position).getComment().getTable_name().equals(info)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getComment().getM_id());
            IntentUtil.getIntent(getActivity(), CoalForDetailActivity.class, bundle);

        } else if (mListBeans.get(position).getComment() != null && mListBeans.get(position).getComment().getTable_name().equals(cci)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getComment().getM_id());
            bundle.putInt("app_come_from", 0);
            IntentUtil.getIntent(getActivity(), CciDetailActivity.class, bundle);


        } else if (mListBeans.get(position).getComment() != null && mListBeans.get(position).getComment().getTable_name().equals(market)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mListBeans.get(position).getComment().getM_id());
            IntentUtil.getIntent(getActivity(), MarketDiscussionDetailsActivity.class, bundle);
        }

    }

}
