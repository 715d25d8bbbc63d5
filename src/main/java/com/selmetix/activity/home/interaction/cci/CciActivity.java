/*
 * Shows a paged, filterable list of CCI entries on a pull-to-refresh list, with filter tabs for
 * coal type, CCI class, index and a date range, three top-index cards, a subscribe toggle and a
 * package purchase dialog. The presenter does every request and reports back through the
 * on...Success callbacks, which fill the shared lists and then update the views. A refresh or
 * load-more goes through getDatas. When the user is logged in, the list request waits until
 * onInfoCheckSuccess has set the access state, so rows render with it. Filter popups open from
 * cached option lists, or set an "IsEmpty" flag so the matching load callback opens the popup once
 * data arrives. The date picker takes two confirms: the first sets the start date and the second
 * sets the end date.
 */
package com.selmetix.activity.home.interaction.cci;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.cci.topDetail.CciTopBean;
import com.selmetix.activity.home.interaction.cci.topDetail.TopCciDetailActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.adapter.CciAdapter;
import com.selmetix.adapter.CciCoalAdapter;
import com.selmetix.adapter.CciIndexAdapter;
import com.selmetix.adapter.CciInfoAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.BaseBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.pay.PayUtil;
import com.selmetix.view.pickerview.PickerScrollView;
import com.selmetix.view.pickerview.Pickers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CciActivity extends BaseActivity<CciPresenter> implements CciView,
        OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(R.id.iv_suo)
    ImageView mIvSuo;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.rlt_all)
    RelativeLayout mRltAll;
    @BindView(R.id.tv_offer)
    TextView mTvOffer;
    @BindView(R.id.rlt_offer)
    RelativeLayout mRltOffer;
    @BindView(R.id.tv_cci_index)
    TextView mTvCciIndex;
    @BindView(R.id.rlt_cci_index)
    RelativeLayout mRltCciIndex;
    @BindView(R.id.tv_cci)
    TextView mTvCci;
    @BindView(R.id.rlt_cci)
    RelativeLayout mRltCci;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.iv_email_image)
    ImageView mIvEmailImage;
    //分类弹框背景
    @BindView(R.id.view_popwindow_bg)
    View viewPopBg;
    //时间选择弹框
    private PopupWindow mPopupWindow;
    /**
     * Inflated time-picker layout; it is the popup's content and also the anchor passed to
     * showAtLocation.
     */
    private View mContentView;
    private RelativeLayout mRltYear;//年
    private RelativeLayout mRltMonth;//月
    private RelativeLayout mRltDay;//日
    /**
     * Current picker selections as strings, month and day zero-padded, joined by currentTimeStr
     * into a yyyy-MM-dd value.
     */
    private String mYearStr;//年
    private String mMonthStr;//月
    private String mDayStr;//日
    private List<Pickers> mYears;
    private List<Pickers> mMonth;
    private List<Pickers> mDay;
    /**
     * Page number for the list request: reset to baseIndex on refresh and incremented on
     * load-more. onCciGetCciSuccess compares it with baseIndex to choose between replacing and
     * appending rows.
     */
    private int mIndex = BaseContent.baseIndex;
    private CciAdapter mCciAdapter;
    /**
     * Backing list shared with mCciAdapter; it is changed in place and then notifyDataSetChanged
     * is called, so the reference must never be reassigned.
     */
    private List<CciListBean.DataBean> mDataBeans;
    /**
     * Option lists for the coal-type, index and CCI-class popups, refilled by their load callbacks
     * and marked through setBoolean for the selected entry.
     */
    private List<CciTypeBean> mCciAllBeansClass;
    private List<CciTypeBean> mCciIndexBeansClass;
    private List<CciTypeBean> mCciTypeBeansClass;
    /**
     * Current filter criteria (class, coal, index, start and end seconds), read by every cciGetCci
     * call. Empty ids and a zero end time mean no filter.
     */
    private CciGetInfoBean mCciGetInfoBean;
    /**
     * Set when a tab is tapped before its option list has loaded; the matching load callback
     * clears it and opens the popup.
     */
    private Boolean allIsEmpty = false;
    private Boolean cciIndexIsEmpty = false;
    private Boolean classIsEmpty = false;
    /**
     * The one filter popup currently built; showPopBaoPan replaces it each time it runs.
     */
    private PopupWindow mCciClassPop;
    /**
     * One-shot flag that onResume consumes to start a single autoRefresh. It is set at startup and
     * before opening a detail screen whose return should reload the list.
     */
    private Boolean isNeedRef = false;
    /**
     * Set by onIsLoginSuccess; getDatas uses it to decide whether an access check must come before
     * the list request.
     */
    private boolean isLogin;
    /**
     * Whether the user may open entries. It is passed to the adapter and checked on item tap,
     * which goes to the detail screen or the purchase dialog.
     */
    private Boolean isInfoCheck = false;
    /**
     * Subscription state: it picks the dialog text and whether confirming calls cciUserAdd or
     * cciUserDel.
     */
    private Boolean isFollow = false;

    /**
     * Stops the refresh indicator on any coded error, so the list is not left spinning. Error
     * codes 1001 and 4001 also show the lock icon.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            mIvSuo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Left empty, so calls to it from this screen display nothing.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    protected CciPresenter createPresenter() {
        return new CciPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cci;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_cci));
    }

    /**
     * Registers this activity as the click listener for the header, filter tabs, subscribe icon
     * and the three top cards; widgetClick handles them by view id.
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRltAll.setOnClickListener(this);
        mRltCciIndex.setOnClickListener(this);
        mRltCci.setOnClickListener(this);
        mRltOffer.setOnClickListener(this);
        mIvEmailImage.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLtCciTop1.setOnClickListener(this);
        mLtCciTop2.setOnClickListener(this);
        mLtCciTop3.setOnClickListener(this);
    }

    /**
     * 0 means the next picker confirm sets the start date, 1 means it sets the end date; opening
     * the picker resets it to 0.
     */
    private int clickNum = 0;
    /**
     * Picked start and end dates in seconds; the start value is kept between the two confirms so
     * the end can be checked against it.
     */
    private long mCurrentTimeNumber01 = 0;
    private long mCurrentTimeNumber02 = 0;
    /**
     * Access window from the access check, as timestamp strings; "0" until set. onItemClick
     * compares an entry's time against startTime.
     */
    private String startTime = "0";
    private String endTime = "0";
    /**
     * Access status from the last access check; onItemClick treats 3 as full access, and the
     * adapter receives it too.
     */
    private int status = 0;
    /**
     * End date as yyyy-MM-dd. The top cards display it and it is passed to the top-detail screen.
     * It is cleared when a range is rejected.
     */
    private String selectEndTime = "";

    /**
     * Lists are created before the adapter and before any request, because the adapter and every
     * success callback write into them. The first page is requested with empty filters. The three
     * option lists are loaded up front so the popups can usually open at once. isNeedRef is set so
     * the onResume that follows starts one refresh.
     */
    @Override
    protected void initData() {
        mCciAllBeansClass = new ArrayList<>();
        mCciIndexBeansClass = new ArrayList<>();
        mCciTypeBeansClass = new ArrayList<>();
        mCciGetInfoBean = new CciGetInfoBean();
        mCciTopBean = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        mCciAdapter = new CciAdapter(this, mDataBeans, R.layout.item_cci_list, isInfoCheck);
        mListView.setAdapter(mCciAdapter);
        mListView.setOnItemClickListener(this);
        initTimeSelector();
        mPresenter.getCciTopInfo();
        mPresenter.cciGetCci(mCciGetInfoBean.getCci_class_id(), mCciGetInfoBean.getCci_coal_id(),
                mCciGetInfoBean.getCci_correlation_index_id(), mCciGetInfoBean.getInput_time_start(),
                mCciGetInfoBean.getInput_time_end(), mIndex);
        isNeedRef = true;
        mPresenter.getAll();
        mPresenter.getCciIndex(mCciGetInfoBean.getCci_coal_id());

        mPresenter.cciGetCciClasses();
    }

    /**
     * autoRefresh ends in onRefresh, which resets the page and reloads, so a filter change always
     * restarts at the first page.
     */
    private void initDatas() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * A pending-refresh flag, a confirmed payment and a first login each trigger a refresh and are
     * cleared first so each fires once. The login state is re-queried on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedRef) {
            isNeedRef = false;
            mRefreshLayout.autoRefresh();
        }
        if (PayUtil.getInstance().getPaySure()) {
            PayUtil.getInstance().setPaySure(false);
            mRefreshLayout.autoRefresh();
        }
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            mRefreshLayout.autoRefresh();
        }
        mPresenter.isLogin();

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rlt_offer:
                // dissOrShow codes: 0 coal type, 1 CCI class, 2 date range, 3 index.
                dissOrShow(2);
                break;
            case R.id.rlt_cci_index:
                dissOrShow(3);
                break;
            case R.id.rlt_cci:
                dissOrShow(1);
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.rlt_all:
                dissOrShow(0);
                break;
            // isFollow picks the dialog message and the presenter call. The success callbacks flip
            // isFollow and swap the icon, so the next tap shows the opposite dialog.
            case R.id.iv_email_image:
                if (isFollow) {
                    final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
                    // Not cancelable, so only the confirm button or the close icon dismisses it.
                    mDialog.setCancelable(false);
                    mDialog.show();
                    Window window = mDialog.getWindow();
                    window.setContentView(R.layout.dialog_cci_subscribe);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView mTvTitleMsg = window.findViewById(R.id.tv_title_msg);
                    mTvTitleMsg.setText(getString(R.string.app_un_sur_sub));
                    TextView mTvSure = window.findViewById(R.id.tv_sure);
                    ImageView mTvClose = window.findViewById(R.id.iv_close);
                    //确定
                    mTvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            mPresenter.cciUserDel();
                        }
                    });
                    //关闭
                    mTvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                } else {
                    final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
                    mDialog.setCancelable(false);
                    mDialog.show();
                    Window window = mDialog.getWindow();
                    window.setContentView(R.layout.dialog_cci_subscribe);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView mTvTitleMsg = window.findViewById(R.id.tv_title_msg);
                    mTvTitleMsg.setText(getString(R.string.app_sur_sub));
                    TextView mTvSure = window.findViewById(R.id.tv_sure);
                    ImageView mTvClose = window.findViewById(R.id.iv_close);
                    //确定
                    mTvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            mPresenter.cciUserAdd();
                        }
                    });
                    //关闭
                    mTvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                }
                break;
            // Each top card opens the detail for its entry in mCciTopBean at the same position. It
            // passes the entry id, the end date shown on the cards and the index name as
            // displayed.
            case R.id.lt_cci_top1:
                Bundle cciBundle = new Bundle();
                cciBundle.putString("app_newsId", "" + mCciTopBean.get(0).getId());
                cciBundle.putString("app_come_from", selectEndTime);
                cciBundle.putString("app_type", mTvCciTopIndex1.getText().toString());
                cciBundle.putString("app_message", getString(R.string.app_top_cci));
                IntentUtil.getIntent(this, TopCciDetailActivity.class, cciBundle);
                break;
            case R.id.lt_cci_top2:
                Bundle cciBundle2 = new Bundle();
                cciBundle2.putString("app_newsId", "" + mCciTopBean.get(1).getId());
                cciBundle2.putString("app_come_from", selectEndTime);
                cciBundle2.putString("app_type", mTvCciTopIndex2.getText().toString());
                cciBundle2.putString("app_message", getString(R.string.app_top_cci));
                IntentUtil.getIntent(this, TopCciDetailActivity.class, cciBundle2);
                break;
            case R.id.lt_cci_top3:
                Bundle cciBundle3 = new Bundle();
                cciBundle3.putString("app_newsId", "" + mCciTopBean.get(2).getId());
                cciBundle3.putString("app_come_from", selectEndTime);
                cciBundle3.putString("app_type", mTvCciTopIndex3.getText().toString());
                cciBundle3.putString("app_message", getString(R.string.app_top_cci));
                IntentUtil.getIntent(this, TopCciDetailActivity.class, cciBundle3);
                break;
        }

    }

    /**
     * Pull-down goes back to the first page; onCciGetCciSuccess then replaces the list instead of
     * appending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        getDatas();
    }

    /**
     * Advances the page before fetching, so the result is appended after the rows already shown.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        getDatas();
    }

    /**
     * Top cards are always reloaded. When logged in, the list request is not sent here:
     * onInfoCheckSuccess sends it with the current mIndex once the access state is known. When
     * logged out it is sent at once.
     */
    private void getDatas() {
        mPresenter.getCciTopInfo();
        if (isLogin) {
            mPresenter.infoCheck();
        } else {
            mPresenter.cciGetCci(mCciGetInfoBean.getCci_class_id(), mCciGetInfoBean.getCci_coal_id(),
                    mCciGetInfoBean.getCci_correlation_index_id(), mCciGetInfoBean.getInput_time_start(),
                    mCciGetInfoBean.getInput_time_end(), mIndex);
        }
    }

    /**
     * Clears every selection flag so that, after the caller marks the tapped entry, exactly one
     * entry in the list is highlighted.
     */
    public void initClick(List<CciTypeBean> mCciTypeBeansType) {
        for (int i = 0; i < mCciTypeBeansType.size(); i++) {
            mCciTypeBeansType.get(i).setBoolean(false);
        }
    }

    /**
     * Builds a new popup with the adapter and click handling for the given type: 0 is coal type, 1
     * is CCI class, 3 is index. Any other value gets no adapter. A tap stores the chosen id in
     * mCciGetInfoBean, updates the tab label, dismisses the popup and starts a refresh.
     */
    private void showPopBaoPan(int type) {
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_window_baopan, null);
        initFindById(contentView);
        ListView mLvBaoPan = contentView.findViewById(R.id.lv_baopan);
        //根据类型加载适配器
        switch (type) {
            case 0:
                CciCoalAdapter cciCoalAdapter = new CciCoalAdapter(this, mCciAllBeansClass,
                        R.layout.item_varieties_new);
                mLvBaoPan.setAdapter(cciCoalAdapter);
                mLvBaoPan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Index options depend on the coal id. Picking a coal type therefore
                        // resets the index tab label and index filter, then reloads the index list
                        // for the new coal.
                        initClick(mCciAllBeansClass);
                        mCciAllBeansClass.get(position).setBoolean(true);
                        mTvAll.setText(mCciAllBeansClass.get(position).getCci_coal_name());
                        mCciGetInfoBean.setCci_coal_id("" + mCciAllBeansClass.get(position).getId());
                        mCciClassPop.dismiss();
                        initDatas();
                        mTvCciIndex.setText(getString(R.string.app_cci_index));
                        mCciGetInfoBean.setCci_correlation_index_id("");
                        mPresenter.getCciIndex(mCciGetInfoBean.getCci_coal_id());
                    }
                });
                break;
            case 1:
                CciInfoAdapter cciInfoAdapter = new CciInfoAdapter(this, mCciTypeBeansClass,
                        R.layout.item_varieties_new);
                mLvBaoPan.setAdapter(cciInfoAdapter);
                mLvBaoPan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        initClick(mCciTypeBeansClass);
                        mCciTypeBeansClass.get(position).setBoolean(true);
                        mTvCci.setText(mCciTypeBeansClass.get(position).getCci_class_name());
                        mCciGetInfoBean.setCci_class_id("" + mCciTypeBeansClass.get(position).getId());
                        mCciClassPop.dismiss();
                        initDatas();
                    }
                });
                break;
            case 3:
                CciIndexAdapter cciIndexAdapter = new CciIndexAdapter(this, mCciIndexBeansClass,
                        R.layout.item_varieties_new);
                mLvBaoPan.setAdapter(cciIndexAdapter);
                mLvBaoPan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        initClick(mCciIndexBeansClass);
                        mCciIndexBeansClass.get(position).setBoolean(true);
                        mTvCciIndex.setText(mCciIndexBeansClass.get(position).getCci_correlation_index_name());
                        mCciGetInfoBean.setCci_correlation_index_id("" + mCciIndexBeansClass.get(position).getId());
                        mCciClassPop.dismiss();
                        initDatas();
                    }
                });
                break;
        }
        mCciClassPop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mCciClassPop.setTouchable(true);
        mCciClassPop.setFocusable(true);
        mCciClassPop.setAnimationStyle(R.style.AnimBottom);
        // Returning false leaves each touch to the popup's normal handling.
        mCciClassPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable, even a transparent one, is what lets a PopupWindow handle outside
        // touches and the back key on older platform versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mCciClassPop.setBackgroundDrawable(dw);
        // Hides the dimming view. initColor with 100 matches no case, so all four tabs go back to
        // the default color.
        mCciClassPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        // Opens right below the header layout.
        mCciClassPop.showAsDropDown(mRltBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // 0 煤种  1 CCI分类  2 时间选择  3 指数
    private void dissOrShow(int mCode) {
        if (mCode != 1 && mCciClassPop != null && mCciClassPop.isShowing()) {
            mCciClassPop.dismiss();
        }
        switch (mCode) {
            case 0:
                if (mCciClassPop != null && mCciClassPop.isShowing()) {
                    mCciClassPop.dismiss();
                } else {
                    // No options yet: the flag is set and the list requested. onGetAllSuccess
                    // opens the popup when the data arrives instead of opening an empty one now.
                    if (mCciAllBeansClass.size() < 1) {
                        allIsEmpty = true;
                        mPresenter.getAll();
                    } else {
                        showPopBaoPan(0);
                        initColor(mCode, true);
                    }
                }
                break;
            case 1:
                if (mCciClassPop != null && mCciClassPop.isShowing()) {
                    mCciClassPop.dismiss();
                } else {
                    if (mCciTypeBeansClass.size() < 1) {
                        classIsEmpty = true;
                        mPresenter.cciGetCciClasses();
                    } else {
                        showPopBaoPan(1);
                        initColor(mCode, true);
                    }
                }
                break;
            case 2:
                // Every opening of the picker starts again at the start-date step.
                clickNum = 0;
                mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);
                showToast(getString(R.string.app_selection_time_star));
                break;
            case 3:
                if (mCciClassPop != null && mCciClassPop.isShowing()) {
                    mCciClassPop.dismiss();
                } else {
                    if (mCciIndexBeansClass.size() < 1) {
                        cciIndexIsEmpty = true;
                        mPresenter.getCciIndex(mCciGetInfoBean.getCci_coal_id());
                    } else {
                        showPopBaoPan(3);
                        initColor(mCode, true);
                    }
                }
                break;
        }
    }

    /**
     * @param code     0 1 2 3
     * @param selected 是否打开
     */
    private void initColor(int code, Boolean selected) {
        //初始化颜色
        mTvAll.setTextColor(getResources().getColor(R.color.colorTitle));
        mTvCciIndex.setTextColor(getResources().getColor(R.color.colorTitle));
        mTvCci.setTextColor(getResources().getColor(R.color.colorTitle));
        mTvOffer.setTextColor(getResources().getColor(R.color.colorTitle));
        //选中状态加载高亮色
        switch (code) {
            case 0:
                if (selected) {
                    mTvAll.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 1:
                if (selected) {
                    mTvCci.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 2:
                if (selected) {
                    mTvOffer.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 3:
                if (selected) {
                    mTvCciIndex.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
        }
    }

    /**
     * Points the four tab fields at the matching views inside the popup layout and registers
     * clicks on them, so taps there reach widgetClick. widgetClick switches on view id, so which
     * field holds which view does not change the action.
     */
    private void initFindById(View contentView) {
        mRltAll = contentView.findViewById(R.id.rlt_all);//全部
        mRltCciIndex = contentView.findViewById(R.id.rlt_cci_index);
        mRltOffer = contentView.findViewById(R.id.rlt_cci);
        mRltCci = contentView.findViewById(R.id.rlt_offer);

        mRltAll.setOnClickListener(this);//全部
        mRltCciIndex.setOnClickListener(this);
        mRltOffer.setOnClickListener(this);
        mRltCci.setOnClickListener(this);
    }

    /**
     * Without access, a tap asks for the purchase packages, and onInfoBuyDataSuccess shows the
     * dialog. With status 3, the entry opens with come_from 0. Otherwise the entry's input_time is
     * parsed and compared with startTime. For example, entry time 100 and startTime 200 opens with
     * come_from 1. Entry time 300 opens with come_from 0 and marks the list for a refresh on
     * return.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isInfoCheck) {
            if (status == 3) {
                isNeedRef = true;
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                bundle.putInt("app_come_from", 0);
                IntentUtil.getIntent(this, CciDetailActivity.class, bundle);
            } else {
                long currentTime = Long.valueOf(TimeUtils.date2TimeStamp(mDataBeans.get(position)
                        .getInput_time(), "yyyy-MM-dd HH:mm"));
                if (currentTime < Long.valueOf(startTime)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    bundle.putInt("app_come_from", 1);
                    IntentUtil.getIntent(mContext, CciDetailActivity.class, bundle);
                } else {
                    isNeedRef = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    bundle.putInt("app_come_from", 0);
                    IntentUtil.getIntent(mContext, CciDetailActivity.class, bundle);
                }
            }
        } else {
            mPresenter.infoBuyData();
        }
    }

    /**
     * For the first page, old rows are dropped. An empty first page shows the empty view and stops
     * further load-more. A later page with no rows only stops load-more. The rows are then
     * appended either way and the indicator stopped.
     */
    @Override
    public void onCciGetCciSuccess(BaseModel<CciListBean> result) {
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (result.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (result.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mDataBeans.addAll(result.getData().getData());
        mCciAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * isReg true unlocks the list and stores the access window as timestamps. Otherwise status 2
     * locks and status 3 unlocks, and any other status leaves isInfoCheck as it was. The adapter
     * gets the new state before the list request that getDatas deferred to this point is sent.
     */
    @Override
    public void onInfoCheckSuccess(BaseModel<InfoCheckBean> result) {
        status = result.getData().getData().getStatus();
        System.out.println(result.getData().getData().isReg() + "....." + result.getData().getData().getStatus());
        if (result.getData().getData().isReg()) {
            mIvSuo.setVisibility(View.GONE);
            startTime = TimeUtils.date2TimeStamp(result.getData().getData().getStart_time(),
                    "yyyy-MM-dd HH:mm:ss");
            endTime = TimeUtils.date2TimeStamp(result.getData().getData().getEnd_time(),
                    "yyyy-MM-dd HH:mm:ss");

            L.e("开始时间==" + startTime);
            L.e("结束时间==" + endTime);
            isInfoCheck = true;
        } else if (result.getData().getData().getStatus() == 2) {//过期
            mIvSuo.setVisibility(View.VISIBLE);
            isInfoCheck = false;
        } else if (result.getData().getData().getStatus() == 3) {//在有效期
            isInfoCheck = true;
            mIvSuo.setVisibility(View.GONE);
        }
        mCciAdapter.updataInfoCheck(isInfoCheck, status, startTime, endTime);
        mPresenter.cciGetCci(mCciGetInfoBean.getCci_class_id(), mCciGetInfoBean.getCci_coal_id(),
                mCciGetInfoBean.getCci_correlation_index_id(), mCciGetInfoBean.getInput_time_start(),
                mCciGetInfoBean.getInput_time_end(), mIndex);
    }

    /**
     * Offers the first two packages from the result, each with a buy button and an add-to-cart
     * button. The extra line lists the names of the second package's first two children.
     */
    @Override
    public void onInfoBuyDataSuccess(BaseModel<List<CciBean>> result) {
        final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_cci);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //价格套餐
        TextView mTvPriceType01 = window.findViewById(R.id.tv_price_type01);
        //包套名称
        TextView mTvPriceName01 = window.findViewById(R.id.tv_price_name01);
        //价格套餐
        TextView mTvPriceType02 = window.findViewById(R.id.tv_price_type02);
        //包套名称
        TextView mTvPriceName02 = window.findViewById(R.id.tv_price_name02);
        //立即购买
        TextView mTvBuy01 = window.findViewById(R.id.tv_buy01);
        // 加入购物车
        TextView mTvAddToCart01 = window.findViewById(R.id.tv_add_to_cart01);
        //立即购买
        TextView mTvBuy02 = window.findViewById(R.id.tv_buy02);
        // 加入购物车
        TextView mTvAddToCart02 = window.findViewById(R.id.tv_add_to_cart02);
        //消息中心(具体内容)
        TextView mTvMessageCenter = window.findViewById(R.id.tv_message_center);

        mTvPriceName01.setText(result.getData().get(0).getName());
        mTvPriceType01.setText(result.getData().get(0).getPrice().getUnit() +
                result.getData().get(0).getPrice().getItem().getMoney() + getString(R.string.app_year2));

        mTvPriceName02.setText(result.getData().get(1).getName());
        mTvPriceType02.setText(result.getData().get(1).getPrice().getUnit() +
                result.getData().get(1).getPrice().getItem().getMoney() + getString(R.string.app_year2));
        mTvMessageCenter.setText("(" + result.getData().get(1).getChild().get(0).getCHN_NAME() +
                "+" + result.getData().get(1).getChild().get(1).getCHN_NAME() + ")");
        //立即购买
        mTvBuy01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isType records which button was pressed, because onAddShoppingSuccess goes to
                // checkout only for buy; add-to-cart only shows the server message.
                isType = true;
                // The months label is turned into a bare number by currentMoney before being sent.
                mPresenter.addShopping(result.getData().get(0).getId(),
                        currentMoney(result.getData().get(0).getPrice().getItem().getMonths()));
                mDialog.dismiss();
            }
        });
        // 加入购物车
        mTvAddToCart01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = false;
                mPresenter.addShopping(result.getData().get(0).getId(),
                        currentMoney(result.getData().get(0).getPrice().getItem().getMonths()));
                mDialog.dismiss();
            }
        });

        //立即购买
        mTvBuy02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = true;
                mPresenter.addShopping(result.getData().get(1).getId(),
                        currentMoney(result.getData().get(1).getPrice().getItem().getMonths()));
                mDialog.dismiss();
            }
        });
        // 加入购物车
        mTvAddToCart02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = false;
                mPresenter.addShopping(result.getData().get(1).getId(),
                        currentMoney(result.getData().get(1).getPrice().getItem().getMonths()));
                mDialog.dismiss();
            }
        });
    }

    /**
     * Refills the CCI-class options; if a tap was waiting on this load, the popup opens now with
     * tab 1 highlighted.
     */
    @Override
    public void onCciGetCciClassesSuccess(BaseModel<List<CciTypeBean>> result) {
        mCciTypeBeansClass.clear();
        mCciTypeBeansClass.addAll(result.getData());
        if (classIsEmpty) {
            classIsEmpty = false;
            showPopBaoPan(1);
            initColor(1, true);
        }
    }

    /**
     * Refills the coal-type options; if tab 0 was tapped while the list was empty, its popup opens
     * now.
     */
    @Override
    public void onGetAllSuccess(BaseModel<List<CciTypeBean>> result) {
        mCciAllBeansClass.clear();
        mCciAllBeansClass.addAll(result.getData());
        if (allIsEmpty) {
            allIsEmpty = false;
            showPopBaoPan(0);
            initColor(0, true);
        }
    }

    /**
     * Refills the index options, which also runs after a coal-type change; the popup opens only if
     * tab 3 was waiting for data.
     */
    @Override
    public void onGetCciIndexSuccess(BaseModel<List<CciTypeBean>> result) {
        mCciIndexBeansClass.clear();
        mCciIndexBeansClass.addAll(result.getData());
        if (cciIndexIsEmpty) {
            cciIndexIsEmpty = false;
            showPopBaoPan(3);
            initColor(3, true);
        }
    }

    /**
     * Strips both unit suffixes, so "12个月" and "12mths" both become "12". Neither pattern holds
     * regex metacharacters, so replaceAll matches them literally.
     */
    private String currentMoney(String money) {
        return money.replaceAll("个月", "").replaceAll("mths", "");
    }

    private Boolean isType = false;

    @Override
    public void onAddShoppingSuccess(BaseModel<Object> result) {
        if (isType) {
            IntentUtil.getIntent(this, ConfirmOrderActivity.class, null);
        } else {
            showToast(result.getErrmsg());
        }
    }

    /**
     * Status 1 shows the empty icon; any other status counts as subscribed.
     */
    @Override
    public void onCciUserIsSuccess(BaseModel<IsFollowBean> result) {
        if (result.getData().getStatus() == 1) {
            //未关注
            isFollow = false;
            mIvEmailImage.setImageResource(R.mipmap.message_empty);
        } else {
            //已关注
            isFollow = true;
            mIvEmailImage.setImageResource(R.mipmap.message_full);
        }

    }

    @Override
    public void onCciUserAddSuccess(BaseModel<Object> result) {
        showToast(result.getErrmsg());
        isFollow = true;
        mIvEmailImage.setImageResource(R.mipmap.message_full);
    }

    @Override
    public void onCciUserDelSuccess(BaseModel<Object> result) {
        showToast(result.getErrmsg());
        isFollow = false;
        mIvEmailImage.setImageResource(R.mipmap.message_empty);
    }

    /**
     * Fills year, month and day labels in a single loop of YEAR_NUMBER steps. Months and days are
     * added only while the index is below their own counts, so each of those lists holds at most
     * YEAR_NUMBER entries. Each Pickers gets its loop index as its id, which the select listeners
     * turn back into values.
     */
    private void initTimeSelector() {
        mYears = new ArrayList<>();
        mMonth = new ArrayList<>();
        mDay = new ArrayList<>();
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        Date curDate = new Date(System.currentTimeMillis());
        String currentYear = formatterYear.format(curDate);
        mYearStr = currentYear;
        String currentMonth = formatterMonth.format(curDate);
        mMonthStr = currentMonth;
        String currentDay = formatterDay.format(curDate);
        mDayStr = currentDay;
        for (int i = 0; i < BaseContent.YEAR_NUMBER; i++) {
            mYears.add(new Pickers((BaseContent.YEAR_START + i) + getString(R.string.app_year1), i));
            if (i < BaseContent.MONTH_NUMBER) {
                // Chinese labels use the month number; other languages use the name from
                // MonthContent at the same index.
                if (AppUMS.getmLanguage().equals("zh")) {
                    mMonth.add(new Pickers((1 + i) + getString(R.string.app_month1), i));
                } else {
                    mMonth.add(new Pickers(BaseContent.MonthContent[i] + getString(R.string.app_month1), i));
                }

            }
            if (i < BaseContent.DAY_NUMBER) {
                mDay.add(new Pickers((BaseContent.DAY_START + i) + getString(R.string.app_day1), i));
            }
        }
        mContentView = LayoutInflater.from(this)
                .inflate(R.layout.item_time_layout, null);
        mPopupWindow = new PopupWindow(mContentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.FallDownAnimBottom);
        //年
        PickerScrollView timeYear = mContentView.findViewById(R.id.time_year);
        //月
        PickerScrollView tiemMonth = mContentView.findViewById(R.id.time_month);
        //日
        PickerScrollView tiemDay = mContentView.findViewById(R.id.time_day);
        //年
        mRltYear = mContentView.findViewById(R.id.rlt_year);
        //月
        mRltMonth = mContentView.findViewById(R.id.rlt_month);
        //日
        mRltDay = mContentView.findViewById(R.id.rlt_day);
        //取消
        Button btnCancel = mContentView.findViewById(R.id.btn_cancel);
        //确定
        Button btnSure = mContentView.findViewById(R.id.btn_sure);
        timeYear.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Inverse of the label loop: the year is YEAR_START plus the picked index.
                mYearStr = "" + (pickers.getShowId() + BaseContent.YEAR_START);
            }
        });
        tiemMonth.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Index to month with zero padding: index 2 gives "03" and index 10 gives "11",
                // which keeps the yyyy-MM-dd format.
                if ((pickers.getShowId() + 1) < 10) {
                    mMonthStr = "0" + (pickers.getShowId() + 1);
                } else {
                    mMonthStr = "" + (pickers.getShowId() + 1);
                }
            }
        });
        tiemDay.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Same padding for days: index 0 gives "01" and index 14 gives "15".
                if ((pickers.getShowId() + 1) < 10) {
                    mDayStr = "0" + (pickers.getShowId() + 1);
                } else {
                    mDayStr = "" + (pickers.getShowId() + 1);
                }
            }
        });

        //确定：第一次选开始时间，第二次选结束时间
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first confirm saves the start date in seconds, then dismisses and reshows
                // the same popup for the end date; the reshow must come after dismiss because the
                // dismiss listener hides the dimming view.
                if (clickNum == 0) {
                    clickNum++;
                    // The parsed timestamp is divided by 1000 to get seconds, the unit used for
                    // the range and the 86400-second day added to the end.
                    mCurrentTimeNumber01 = TimeUtils.getTimeStamp(currentTimeStr(), "yyyy-MM-dd") / 1000;
                    showToast(getString(R.string.app_selection_time_over));
                    mPopupWindow.dismiss();
                    mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                    mViewPopBg.setVisibility(View.VISIBLE);
                } else {
                    selectEndTime = currentTimeStr();
                    mCurrentTimeNumber02 = TimeUtils.getTimeStamp(currentTimeStr(), "yyyy-MM-dd") / 1000;
                    // A start after the end is rejected: the end values are cleared and the popup
                    // stays open at the end-date step. Otherwise one day of 86400 seconds is added
                    // to the end, so if start and end are the same day the range covers that whole
                    // day.
                    if (mCurrentTimeNumber01 > mCurrentTimeNumber02) {
                        showToast(getString(R.string.app_star_more_than_over_time));
                        mCurrentTimeNumber02 = 0;
                        selectEndTime = "";
                    } else {
                        mCciGetInfoBean.setInput_time_start(mCurrentTimeNumber01);
                        mCciGetInfoBean.setInput_time_end(mCurrentTimeNumber02 + 86400);
                        mPopupWindow.dismiss();
                        mRefreshLayout.autoRefresh();
                    }
                }
            }
        });
        //取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        timeYear.setData(mYears);
        tiemMonth.setData(mMonth);
        tiemDay.setData(mDay);
        // Initial wheel positions are the current values minus the first value of each list, the
        // reverse of how the labels were built.
        timeYear.setSelected(Integer.valueOf(currentYear) - BaseContent.YEAR_START);
        tiemMonth.setSelected(Integer.valueOf(currentMonth) - BaseContent.MONTH_START);
        tiemDay.setSelected(Integer.valueOf(currentDay) - BaseContent.DAY_START);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
        // Makes the year, month and day rows visible before the picker is first shown.
        currentTimeStr();
    }

    /**
     * Shows all three picker rows, then joins the current selections as year-month-day, the format
     * the confirm handler parses.
     */
    private String currentTimeStr() {
        mRltYear.setVisibility(View.VISIBLE);
        mRltMonth.setVisibility(View.VISIBLE);
        mRltDay.setVisibility(View.VISIBLE);
        return mYearStr + "-" + mMonthStr + "-" + mDayStr;
    }

    /**
     * Views of the three top-index cards: the layouts take taps, and the text views show index
     * names and the shared date.
     */
    @BindView(R.id.lt_cci_top1)
    LinearLayout mLtCciTop1;
    @BindView(R.id.lt_cci_top2)
    LinearLayout mLtCciTop2;
    @BindView(R.id.lt_cci_top3)
    LinearLayout mLtCciTop3;

    @BindView(R.id.tv_cci_top_index1)
    TextView mTvCciTopIndex1;
    @BindView(R.id.tv_cci_top_index2)
    TextView mTvCciTopIndex2;
    @BindView(R.id.tv_cci_top_index3)
    TextView mTvCciTopIndex3;

    @BindView(R.id.tv_cci_top_date1)
    TextView mTvCciTopDate1;
    @BindView(R.id.tv_cci_top_date2)
    TextView mTvCciTopDate2;
    @BindView(R.id.tv_cci_top_date3)
    TextView mTvCciTopDate3;
    /**
     * Top-index entries from the last load; position 0 to 2 backs card 1 to 3.
     */
    private List<CciTopBean> mCciTopBean;

    /**
     * Only a logged-in user's subscription state is queried; the result sets the subscribe icon.
     */
    @Override
    public void onIsLoginSuccess(BaseModel<BaseBean> result) {
        if (result.getData().isRes()) {
            isLogin = true;
            mPresenter.cciUserIs();
        } else {
            isLogin = false;
        }
    }

    /**
     * The three cards take their names from the first three entries. With no end date filter (end
     * time 0), the first entry's default_time becomes selectEndTime. Otherwise the user's picked
     * end date is kept. Chinese shows the date as year, month and day without padding; other
     * languages use the UK format.
     */
    @Override
    public void onGetCciTopInfoSuccess(BaseModel<List<CciTopBean>> result) {
        mCciTopBean.clear();
        mCciTopBean.addAll(result.getData());
        mTvCciTopIndex1.setText(result.getData().get(0).getCci_correlation_index_name());
        mTvCciTopIndex2.setText(result.getData().get(1).getCci_correlation_index_name());
        mTvCciTopIndex3.setText(result.getData().get(2).getCci_correlation_index_name());
        if (mCciGetInfoBean.getInput_time_end() == 0) {
            selectEndTime = result.getData().get(0).getDefault_time();
            if (StringUtils.equals("zh", AppUMS.getmLanguage())) {
                String tempZhDate = TimeUtils.conversionDateFormats(selectEndTime,
                        "yyyy年M月d日");
                mTvCciTopDate1.setText(tempZhDate);
                mTvCciTopDate2.setText(tempZhDate);
                mTvCciTopDate3.setText(tempZhDate);
            } else {
                String tempEnDate = TimeUtils.date2UKDate(selectEndTime);
                mTvCciTopDate1.setText(tempEnDate);
                mTvCciTopDate2.setText(tempEnDate);
                mTvCciTopDate3.setText(tempEnDate);
            }
        } else {
            if (StringUtils.equals("zh", AppUMS.getmLanguage())) {
                String tempZhDate = TimeUtils.conversionDateFormats(selectEndTime,
                        "yyyy年M月d日");
                mTvCciTopDate1.setText(tempZhDate);
                mTvCciTopDate2.setText(tempZhDate);
                mTvCciTopDate3.setText(tempZhDate);
            } else {
                String tempEnDate = TimeUtils.date2UKDate(selectEndTime);
                mTvCciTopDate1.setText(tempEnDate);
                mTvCciTopDate2.setText(tempEnDate);
                mTvCciTopDate3.setText(tempEnDate);
            }
        }
    }
}
