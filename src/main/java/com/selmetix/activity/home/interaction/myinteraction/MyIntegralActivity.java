/*
 * Shows the user's points screen: a horizontal row of title grades, the current score with the gap
 * to the next grade, and a paged score log with pull-to-refresh and load-more. initData creates
 * the empty backing lists and asks the presenter for the title list and the first log page. The
 * title-list response then triggers the user-info request, so grade marks and the next-grade gap
 * are worked out only after the titles are loaded. mIndex and mLoadingMore are shared by the
 * refresh, load-more, success and error handlers, so that a failed load-more page is requested
 * again at the same index.
 */
package com.selmetix.activity.home.interaction.myinteraction;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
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
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.adapter.GradeAdapter;
import com.selmetix.adapter.MyIntergralAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyIntegralActivity extends BaseActivity<MyIntegralPresenter> implements OnLoadMoreListener, OnRefreshListener, MyIntegralView {
	@BindView(R.id.tv_back) TextView  mTvBack;
	@BindView(R.id.tv_title) TextView  mTvTitle;
	@BindView(R.id.tv_right_menu) TextView  mTvRightMenu;
	@BindView(R.id.tv_right) TextView  mTvRight;
	@BindView(R.id.rlt_base) RelativeLayout  mRltBase;
	@BindView(R.id.rv_grade) RecyclerView          mRecyclerView;
	@BindView(R.id.listView) ListView              mListView;
	@BindView(R.id.refreshLayout) SmartRefreshLayout     mRefreshLayout;
	@BindView(R.id.empty) RelativeLayout mEmpty;
	@BindView(R.id.tv_score_number) TextView        mTvScoreNumber;
	@BindView(R.id.tv_score_name) TextView          mTvScoreName;
	@BindView(R.id.tv_currentScore) TextView        mTvCurrentScore;
	@BindView(R.id.tv_jieduan) TextView             mTvJieduan;
	@BindView(R.id.tv_has_score) TextView           mTvHasScore;
	private GradeAdapter                   mGradeAdapter;
	private List<InteractionBean>          mInteractionBeans;
	private List<ScoreListBean.DataBean> mDataBeans;
	private MyIntergralAdapter mMyIntergralAdapter;
	/**
	 * This is the score log page number. It is reset to BaseContent.baseIndex on refresh and
	 * raised by one on each load-more.
	 */
	private int                            mIndex = BaseContent.baseIndex;      //第几页
	/**
	 * This is true while a load-more request is pending, so an error can roll mIndex back.
	 */
	private boolean                        mLoadingMore;
	@Override
	protected MyIntegralPresenter createPresenter() {
		return new MyIntegralPresenter(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_intergral;
	}
	
	@Override
	protected void initToolbar(Bundle savedInstanceState) {
		mRltBase.setBackgroundResource(R.mipmap.lv);
		mTvTitle.setText(getString(R.string.app_my_integral));
		mTvRightMenu.setText(getString(R.string.app_integral_rule1));
		mTvRightMenu.setTextColor(getResources().getColor(R.color.colorWhite));
		mTvRightMenu.setTextSize(14);
	}
	
	@Override
	protected void initListeners(Bundle savedInstanceState) {
		mTvBack.setOnClickListener(this);
		mTvRight.setOnClickListener(this);
		mTvRightMenu.setOnClickListener(this);
		mRefreshLayout.setOnLoadMoreListener(this);
		mRefreshLayout.setOnRefreshListener(this);
	}
	
	@Override
	protected void initData() {
		mInteractionBeans = new ArrayList<>();
		// A one-row horizontal staggered grid, so the grade entries scroll sideways.
		mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
		mGradeAdapter = new GradeAdapter(mContext, mInteractionBeans);
		mRecyclerView.setAdapter(mGradeAdapter);
		mDataBeans = new ArrayList<>();
		// Log rows are shown by appending to mDataBeans and then calling notifyDataSetChanged.
		mMyIntergralAdapter = new MyIntergralAdapter(this, mDataBeans, R.layout.item_my_intergral);
		mListView.setAdapter(mMyIntergralAdapter);
		mPresenter.userTitleList();
		mPresenter.scoreLogIndex(mIndex);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//只有是首次登录的情况下才在onResume中初始化数据
		if (AppUMS.getIsFirstLogin()) {
			AppUMS.setIsFirstLogin(false);
			mPresenter.userTitleList();
			mPresenter.scoreLogIndex(mIndex);
		}
	}
	
	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			this.finish();
			break;
		case R.id.tv_right:
			IntentUtil.getIntent(MyIntegralActivity.this, ClassifyActivity.class, null);
			break;
		case R.id.tv_right_menu:
			Bundle bundle = new Bundle();
			// The rule page id is BaseContent.myScoreRule with the language code appended.
			bundle.putString("app_newsId", BaseContent.myScoreRule + AppUMS.getmLanguage());
			bundle.putString("app_message", getString(R.string.app_integral_rule));
			bundle.putString("app_object_message", "1");
			IntentUtil.getIntentWithDestoryActivity(MyIntegralActivity.this, WebViewActivity.class, bundle);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
	
	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		// The flag is set before the page is raised, so an error for this request can undo the
		// increment. For example, if page 3 fails, mIndex returns to 2.
		mLoadingMore = true;
		mIndex++;
		mPresenter.scoreLogIndex(mIndex);
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		mLoadingMore = false;
		// Refresh reloads only the score log from the first page. The grade list and the score
		// header are not requested again.
		mIndex = BaseContent.baseIndex;
		mPresenter.scoreLogIndex(mIndex);
		
	}
	
	@Override
	public void showError(String msg) {
		super.showError(msg);
		// Only a failed load-more rolls the page back, and a failed refresh leaves mIndex at the
		// base page. Either way the spinner is dismissed.
		if (mLoadingMore) {
			mLoadingMore = false;
			mIndex--;
		}
		RefreshUtils.dissMissRefresh(mRefreshLayout);
	}
	
	@Override
	public void onErrorCode(BaseModel model) {
		super.onErrorCode(model);
		// This is the same rollback and spinner dismissal as showError, for responses delivered
		// through onErrorCode.
		if (mLoadingMore) {
			mLoadingMore = false;
			mIndex--;
		}
		RefreshUtils.dissMissRefresh(mRefreshLayout);
	}
	
	@Override
	public void onUserTitleListSuccess(BaseModel<List<InteractionBean>> o) {
		mInteractionBeans.clear();
		mInteractionBeans.addAll(o.getData());
		// The server list is reversed in place, so the grade row and the later score scans run in
		// the opposite order to the response.
		Collections.reverse(mInteractionBeans);
		mGradeAdapter.notifyDataSetChanged();
		// User info is requested only after the titles arrive, because initScore and the
		// next-grade search read mInteractionBeans.
		mPresenter.userInfoMyInfo();
	}
	
	@Override
	public void onScoreLogIndexSuccess(BaseModel<ScoreListBean> o) {
		// The flag is cleared first, so a later error does not roll back a page that already
		// loaded.
		mLoadingMore = false;
		// On the first page, old rows are cleared. An empty page shows the empty view and also
		// stops further load-more.
		if (mIndex == BaseContent.baseIndex) {
			mDataBeans.clear();
			if (o.getData().getData().size() < 1) {
				mEmpty.setVisibility(View.VISIBLE);
				mRefreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				mEmpty.setVisibility(View.GONE);
			}
		} else {
			// A later page with no entries marks the end, so load-more stops but the existing rows
			// stay.
			if (o.getData().getData().size() < 1) {
				mRefreshLayout.finishLoadMoreWithNoMoreData();
			}
		}
		mDataBeans.addAll(o.getData().getData());
		mMyIntergralAdapter.notifyDataSetChanged();
		RefreshUtils.dissMissRefresh(mRefreshLayout);
	}
	
	@Override
	public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o) {
		// The same score fills both the header number and the current-score label.
		mTvCurrentScore.setText("" + o.getData().getScore());
		mTvScoreNumber.setText("" + o.getData().getScore());
		mTvScoreName.setText("" + o.getData().getUser_title());
		mGradeAdapter.upDataScore(o.getData().getScore());
		mGradeAdapter.notifyDataSetChanged();
		initScore(o.getData().getScore());
		// Scans the grades in list order and shows the first one whose score is above the user's.
		// For example, a user score of 120 with a next grade of 200 shows 80 still needed and
		// /200. If no grade is higher, both labels keep their previous text.
		for (int i = 0; i < mInteractionBeans.size(); i++) {
			if (mInteractionBeans.get(i).getScore() > o.getData().getScore()) {
				mTvHasScore.setText(mInteractionBeans.get(i).getScore() - o.getData().getScore() + " ");
				mTvJieduan.setText("/" + mInteractionBeans.get(i).getScore());
				break;
			}
		}
	}
	/**
	 * Sets each grade's flag for the adapter. Each grade strictly below the score is true and
	 * resets the counter. Among the grades at or above the score, only the first of each run is
	 * true. For grades [50,100,200,500] and score 120: 50 and 100 are true, 200 is true as the
	 * next target, and 500 is false.
	 */
	private void initScore(int score){
		int num =0;
		for(int i=0;i<mInteractionBeans.size();i++){
			if(score > mInteractionBeans.get(i).getScore()){
				num = 0;
				mInteractionBeans.get(i).setBoolean(true);
			}else {
				if(num >=1){
					mInteractionBeans.get(i).setBoolean(false);
				}else {
					mInteractionBeans.get(i).setBoolean(true);
				}
				num++;
			}
		}
	}
}
