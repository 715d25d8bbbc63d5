/*
 * Shows a user's saved items in fifteen categories: a left list picks the category, and a right
 * list shows its paged results. Tapping a category sets currentCode and resets mIndex, and
 * initDatas then sends the matching presenter request. Replies come back through one of six
 * success callbacks. Each callback clears its own list on the first page, appends the page,
 * rebuilds the adapter and click listener on the shared ListView, and then calls the refresh
 * helper. mIndex is the shared page counter: onRefresh resets it, onLoadMore raises it, and the
 * error callbacks step it back after a failed load-more. Any item tap sets isNeedRef, so onResume
 * reloads the current category when the user comes back.
 */
package com.selmetix.activity.mine.collection;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.cci.topDetail.TopCciDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.price.allData.details.PriceDetailsActivity;
import com.selmetix.activity.record.allData.details.RecordDetailsActivity;
import com.selmetix.adapter.Collection3Adapter;
import com.selmetix.adapter.Collection4Adapter;
import com.selmetix.adapter.Collection7Adapter;
import com.selmetix.adapter.Collection8Adapter;
import com.selmetix.adapter.MyCollection2Adapter;
import com.selmetix.adapter.MyCollectionAdapter;
import com.selmetix.adapter.MyCollectionLeftAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the pull-to-refresh and load-more listener for the SmartRefreshLayout and as the
 * MyCollectionView that the presenter reports to; every callback below runs against the category
 * held in currentCode.
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements OnRefreshListener, OnLoadMoreListener, MyCollectionView {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Category menu whose rows come from mTypeBeans; its click listener is set in initData.
     */
    @BindView(R.id.lv_left)
    ListView mLvLeft;
    /**
     * The single result list shared by all categories; each success callback installs a new
     * adapter and a new item-click listener on it.
     */
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Made visible by a success callback when the first page comes back empty, and hidden when
     * that page has items.
     */
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    /**
     * Page number sent with every request. The callbacks compare it with BaseContent.baseIndex to
     * decide between replacing the list (first page) and appending to it (later pages).
     */
    private int mIndex = BaseContent.baseIndex;
    private MyCollectionLeftAdapter mMyCollectionLeftAdapter;
    private List<TypeBean> mTypeBeans;
    /**
     * One accumulator per response type. Each holds every page loaded so far for the categories
     * that reply with that type. mDataBeans2 serves both codes 13 and 14, and its click handler
     * tells them apart by currentCode.
     */
    private List<MyCollection1Bean.DataBean> mDataBeans;
    private List<MyCollection2Bean.ListBean> mDataBeans2;
    private List<MyCollection3Bean.DataBean> mDataBeans3;
    private List<MyCollection5Bean.DataBean> mDataBeans5;
    private List<MyCollection7Bean.DataBean> mDataBeans7;
    private List<MyCollection8Bean.DataBean> mDataBeans8;
    /**
     * Code of the selected category. It starts at 0, which matches the initDatas(0) call in
     * initData and the only menu entry built with true.
     */
    private int currentCode = 0;
    /**
     * Set by every item click in the six callbacks; onResume reads it and clears it.
     */
    private Boolean isNeedRef = false;

    /**
     * A failed request ends the loading state. When it was a load-more, the page counter is
     * stepped back so the next pull-up asks for the same page again. Example: mIndex 3, onLoadMore
     * raises it to 4, the request fails, and it drops back to 3, so the next load-more requests
     * page 4 again.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed refresh needs no rollback, because onRefresh already reset mIndex to the first
        // page.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Same rollback as showError, applied when the server replies with an error code instead of
     * failing outright.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }


    @Override
    protected MyCollectionPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results arrive through the
        // callbacks below.
        return new MyCollectionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_my_collection));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    /**
     * Both text views use this activity as their click listener; widgetClick switches on their
     * ids. The refresh layout reports pull-down to onRefresh and pull-up to onLoadMore.
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }


    /**
     * Two independent reload triggers, each resetting to the first page of the current category
     * before requesting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload so it fires once per item tap. Coming back from a
        // detail screen therefore reloads page one of whatever category was showing.
        if (isNeedRef) {
            isNeedRef = false;
            mIndex = BaseContent.baseIndex;
            initDatas(currentCode);
        }
        // The first-login flag is switched off before the reload, so only the first onResume that
        // sees it true triggers this request.
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            mIndex = BaseContent.baseIndex;
            initDatas(currentCode);
        }
    }

    /**
     * The lists must exist before any callback appends to them. initLeft must fill mTypeBeans
     * before the left adapter is built over it.
     */
    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mDataBeans2 = new ArrayList<>();
        mDataBeans3 = new ArrayList<>();
        mDataBeans5 = new ArrayList<>();
        mDataBeans7 = new ArrayList<>();
        mDataBeans8 = new ArrayList<>();
        mTypeBeans = new ArrayList<>();
        initLeft();
        mMyCollectionLeftAdapter = new MyCollectionLeftAdapter(this, mTypeBeans, R.layout.item_collection_left);
        mLvLeft.setAdapter(mMyCollectionLeftAdapter);
        mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The category is read from the tapped row's TypeBean code, not from its position;
                // initLeft keeps the two equal.
                ListView listView = (ListView) parent;
                TypeBean typeBean = (TypeBean) listView.getItemAtPosition(position);
                currentCode = typeBean.getCode();
                mMyCollectionLeftAdapter.initYellowPageLeft(position);
                // Without this reset, the new category would be asked for the page number the
                // previous category had reached.
                mIndex = BaseContent.baseIndex;
                initDatas(currentCode);
            }
        });
        // First load for the default category 0; mIndex already holds BaseContent.baseIndex from
        // its initializer.
        initDatas(0);
    }


    /**
     * Starts the request for one left-menu code (0–14); any other code does nothing. Every case
     * sends whatever mIndex holds, so a first-page load depends on the caller resetting mIndex
     * first, as onRefresh does.
     */
    private void initDatas(int code) {
        switch (code) {
            case 0:
                mPresenter.collection("express_collection", mIndex);
                break;
            case 1:
                mPresenter.collection("data_express_collection", mIndex);
                break;
            case 2:
                mPresenter.collection("index_daily_collection", mIndex);
                break;
            case 3:
                mPresenter.collection("price_info_collection", mIndex);
                break;
            case 4:
                mPresenter.enshrineNewList(mIndex, BaseContent.basePageSize, 1);
                break;
            case 5:
                mPresenter.enshrineNewList(mIndex, BaseContent.basePageSize, 2);
                break;
            case 6:
                mPresenter.collection("prediction_trend_collection", mIndex);
                break;
            case 7:
                mPresenter.cciCollection("cci_collection", mIndex);
                break;
            case 8:
                mPresenter.collection2("info_type_0_collection", mIndex);
                break;
            case 9:
                mPresenter.collection2("info_type_1_collection", mIndex);
                break;
            case 10:
                mPresenter.collection("market_collection", mIndex);
                break;
            case 11:
                mPresenter.collection("help_collection", mIndex);
                break;
            case 12:
                mPresenter.collectionQyml("yellow_page_collection", mIndex);
                break;
            case 13:
                mPresenter.getFavoriteList(mIndex, BaseContent.basePageSize, "data");
                break;
            case 14:
                mPresenter.getFavoriteList(mIndex, BaseContent.basePageSize, "price");
                break;

            default:
                break;
        }
    }

    /**
     * Adds codes 0 to 14 in order, so each entry's code equals its row position. These codes are
     * the ones initDatas switches on and the callbacks test, for example 13 and 14 in the
     * favorite-list handler. Only entry 0 is built with true, matching currentCode's starting
     * value.
     */
    private void initLeft() {
        mTypeBeans.add(new TypeBean(0, getString(R.string.app_express), true));
        mTypeBeans.add(new TypeBean(1, getString(R.string.app_data_express), false));
        mTypeBeans.add(new TypeBean(2, getString(R.string.app_index_daily), false));
        mTypeBeans.add(new TypeBean(3, getString(R.string.app_price_info), false));
        mTypeBeans.add(new TypeBean(4, getString(R.string.app_home_industry_news), false));
        mTypeBeans.add(new TypeBean(5, getString(R.string.app_review), false));
        mTypeBeans.add(new TypeBean(6, getString(R.string.app_prediction_trend), false));
        mTypeBeans.add(new TypeBean(7, getString(R.string.app_cci), false));
        mTypeBeans.add(new TypeBean(8, getString(R.string.app_supply), false));
        mTypeBeans.add(new TypeBean(9, getString(R.string.app_demand), false));
        mTypeBeans.add(new TypeBean(10, getString(R.string.app_market_discussion), false));
        mTypeBeans.add(new TypeBean(11, getString(R.string.app_seek_help), false));
        mTypeBeans.add(new TypeBean(12, getString(R.string.app_yellow_page), false));
        mTypeBeans.add(new TypeBean(13, getString(R.string.app_record), false));
        mTypeBeans.add(new TypeBean(14, getString(R.string.app_price), false));
    }


    /**
     * Back closes the activity; tv_right opens ClassifyActivity with no extras.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
        }
    }


    /**
     * Pull-down always restarts at the first page, so the callback that answers clears its list
     * before adding the new data.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        initDatas(currentCode);
    }

    /**
     * The counter is raised before the request; if the request fails, showError or onErrorCode
     * lowers it again.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        initDatas(currentCode);
    }

    /**
     * Reply for the favorite lists, which are categories 13 and 14. Unlike the other callbacks, it
     * checks the body and the list for null at each level. Example: on the first page with an
     * empty list, the empty view is shown and load-more is closed as finished; on page 3 with zero
     * items, only load-more is closed.
     */
    @Override
    public void onGetFavoriteListSuccess(BaseModel<MyCollection2Bean> o) {
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans2.clear();
            if (o.getData() != null && o.getData().getList() != null && o.getData().getList().size() > 0) {
                mEmpty.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (o.getData() == null || o.getData().getList() == null || o.getData().getList().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs after the branch above, so on the first page the cleared list ends up holding just
        // this page, and on later pages it keeps growing.
        if (o.getData() != null && o.getData().getList() != null)
            mDataBeans2.addAll(o.getData().getList());

        // A fresh adapter is built over the whole accumulated list on every reply, for first pages
        // and appended pages alike.
        MyCollection2Adapter myCollection2Adapter = new MyCollection2Adapter(mContext, mDataBeans2, R.layout.item_collection2);
        mListView.setAdapter(myCollection2Adapter);
        // The listener reads currentCode at tap time, not when it was installed.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Makes onResume reload this category when the detail screen closes.
                isNeedRef = true;
                // Code 13 opens the record detail. Any other code that reaches this list, which is
                // 14 here, opens the price detail and also sends a null app_object_message.
                if (currentCode == 13) {
                    Bundle bundle = new Bundle();
                    // The id goes in as an int here, while the other callbacks put app_newsId in
                    // as a String.
                    bundle.putInt("app_newsId", mDataBeans2.get(position).getId());
                    bundle.putString("app_message", mDataBeans2.get(position).getName());
                    bundle.putString("app_come_from", "");
                    IntentUtil.getIntent(mContext, RecordDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_object_message", null);
                    bundle.putInt("app_newsId", mDataBeans2.get(position).getId());
                    bundle.putString("app_message", mDataBeans2.get(position).getName());
                    bundle.putString("app_come_from", "");
                    IntentUtil.getIntent(mContext, PriceDetailsActivity.class, bundle);
                }
            }
        });
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Reply for the news lists, which initDatas requests with type 1 for code 4 and type 2 for
     * code 5. First-page handling and append follow the same pattern as the favorite-list
     * callback.
     */
    @Override
    public void onEnshrineNewListSuccess(BaseModel<MyCollection3Bean> o) {
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans3.clear();
            if (o.getData().getData() != null && o.getData().getData().size() > 0) {
                mEmpty.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (o.getData().getData() != null)
            mDataBeans3.addAll(o.getData().getData());
        Collection3Adapter collection3Adapter = new Collection3Adapter(mContext, mDataBeans3, R.layout.item_collection2);
        mListView.setAdapter(collection3Adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isNeedRef = true;
                Bundle bundle = new Bundle();
                // getID already returns a string, so it is passed without concatenation; the
                // category id is turned into a string for the extra.
                bundle.putString("app_newsId", mDataBeans3.get(position).getID());
                bundle.putString("category", "" + mDataBeans3.get(position).getCATEGORY_ID());
                bundle.putString("app_message", "");
                // The label follows the item's own CATEGORY_ID rather than the selected menu code:
                // 1 or 2 shows industry news, and any other value, such as 3, shows review.
                if (mDataBeans3.get(position).getCATEGORY_ID() == 1 || mDataBeans3.get(position).getCATEGORY_ID() == 2) {
                    bundle.putString("app_object_message", getString(R.string.app_industry_news));
                } else {
                    bundle.putString("app_object_message", getString(R.string.app_review));
                }
                IntentUtil.getIntent(mContext, ConsultDetailActivity.class, bundle);
            }
        });
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Reply shared by the generic collection requests. Its click handler tells the categories
     * apart by currentCode.
     */
    @Override
    public void onCollectionSuccess(BaseModel<MyCollection1Bean> o) {
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData() != null && o.getData().getData().size() > 0) {
                mEmpty.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (o.getData().getData() != null)
            mDataBeans.addAll(o.getData().getData());
        // Codes below 7 use the express row layout and codes 7 and above use the sq layout. For
        // example, code 3 gets item_collection_express and code 10 gets item_collection_sq.
        if (currentCode < 7) {
            MyCollectionAdapter myCollectionAdapter = new MyCollectionAdapter(mContext, mDataBeans, R.layout.item_collection_express);
            mListView.setAdapter(myCollectionAdapter);
        } else {
            MyCollectionAdapter myCollectionAdapter = new MyCollectionAdapter(mContext, mDataBeans, R.layout.item_collection_sq);
            mListView.setAdapter(myCollectionAdapter);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isNeedRef = true;
                // Code 0 picks the screen by express_block_vip: only 0 opens the regular express
                // detail, and any other value, for example 2, opens the VIP one.
                if (currentCode == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    bundle.putString("app_object_message", "" + mDataBeans.get(position).getExpress_coal_type_id());
                    if (mDataBeans.get(position).getExpress_block_vip() == 0) {
                        IntentUtil.getIntent(mContext, ExpressDetailsActivity.class, bundle);
                    } else {
                        IntentUtil.getIntent(mContext, VipExpressDetailsActivity.class, bundle);
                    }
                } else if (currentCode == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    bundle.putString("block_id", "" + mDataBeans.get(position).getData_express_coal_type_id());
                    bundle.putString("block_name", getString(R.string.app_data_express));
                    bundle.putString("table_name", "data_express");
                    if (mDataBeans.get(position).getIs_encry() == 1) {
                        IntentUtil.getIntent(mContext, VipDataExpressDetailsActivity.class, bundle);
                    } else {
                        IntentUtil.getIntent(mContext, DataExpressDetailsActivity.class, bundle);
                    }
                } else if (currentCode == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    bundle.putString("block_id", "" + mDataBeans.get(position).getIndex_daily_coal_type_id());
                    bundle.putString("block_name", getString(R.string.app_index_daily));
                    bundle.putString("table_name", "index_daily");
                    if (mDataBeans.get(position).getIs_encry() == 1) {
                        IntentUtil.getIntent(mContext, VipDataExpressDetailsActivity.class, bundle);
                    } else {
                        IntentUtil.getIntent(mContext, DataExpressDetailsActivity.class, bundle);
                    }
                } else if (currentCode == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    bundle.putString("block_id", "" + mDataBeans.get(position).getPrice_info_coal_type_id());
                    bundle.putString("block_name", getString(R.string.app_price_info));
                    bundle.putString("table_name", "price_info");
                    if (mDataBeans.get(position).getIs_encry() == 1) {
                        IntentUtil.getIntent(mContext, VipDataExpressDetailsActivity.class, bundle);
                    } else {
                        IntentUtil.getIntent(mContext, DataExpressDetailsActivity.class, bundle);
                    }
                } else if (currentCode == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    bundle.putString("block_id", "" + mDataBeans.get(position).getPrediction_trend_coal_type_id());
                    bundle.putString("block_name", getString(R.string.app_prediction_trend));
                    bundle.putString("table_name", "prediction_trend");
                    if (mDataBeans.get(position).getIs_encry() == 1) {
                        IntentUtil.getIntent(mContext, VipDataExpressDetailsActivity.class, bundle);
                    } else {
                        IntentUtil.getIntent(mContext, DataExpressDetailsActivity.class, bundle);
                    }
                } else if (currentCode == 11) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    IntentUtil.getIntent(mContext, SeekHelpDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
                    IntentUtil.getIntent(mContext, MarketDiscussionDetailsActivity.class, bundle);
                }

            }
        });
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Every row opens the same detail screen with only the id. The adapter also receives
     * currentCode.
     */
    @Override
    public void onCollection5Success(BaseModel<MyCollection5Bean> o) {
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans5.clear();
            if (o.getData().getData() != null && o.getData().getData().size() > 0) {
                mEmpty.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (o.getData().getData() != null)
            mDataBeans5.addAll(o.getData().getData());
        // The adapter is rebuilt over the full mDataBeans5 list on each reply, as in the other
        // callbacks.
        Collection4Adapter collection4Adapter = new Collection4Adapter(mContext, mDataBeans5, R.layout.ietm_collectyion_g_x, currentCode);
        mListView.setAdapter(collection4Adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isNeedRef = true;
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", "" + mDataBeans5.get(position).getId());
                IntentUtil.getIntent(mContext, CoalForDetailActivity.class, bundle);
            }
        });
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Same first-page and append handling as the others, over mDataBeans7. The adapter receives
     * currentCode.
     */
    @Override
    public void onCollectionQymlSuccess(BaseModel<MyCollection7Bean> o) {
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans7.clear();
            if (o.getData().getData() != null && o.getData().getData().size() > 0) {
                mEmpty.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (o.getData().getData() != null)
            mDataBeans7.addAll(o.getData().getData());
        Collection7Adapter collection7Adapter = new Collection7Adapter(mContext, mDataBeans7, R.layout.item_collection2, currentCode);
        mListView.setAdapter(collection7Adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isNeedRef = true;
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", "" + mDataBeans7.get(position).getId());
                // Uses IntentUtil.getIntentWithDestoryActivity, where every other row tap in this
                // activity uses IntentUtil.getIntent.
                IntentUtil.getIntentWithDestoryActivity(mContext, YellowPageDetailActivity.class, bundle);
            }
        });
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Reply for the CCI request sent for code 7. Rows open one of two detail screens depending on
     * their table name.
     */
    @Override
    public void onCciCollectionSuccess(BaseModel<MyCollection8Bean> o) {
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans8.clear();
            if (o.getData().getData() != null && o.getData().getData().size() > 0) {
                mEmpty.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (o.getData().getData() != null)
            mDataBeans8.addAll(o.getData().getData());
        Collection8Adapter collection8Adapter = new Collection8Adapter(mContext, mDataBeans8, R.layout.item_collection_cci);
        mListView.setAdapter(collection8Adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isNeedRef = true;
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", "" + mDataBeans8.get(position).getId());
                // Rows whose table_name is exactly cci_correlation_index open the top CCI detail
                // with their default time, title and label. Every other row opens the plain CCI
                // detail.
                if (StringUtils.equals("cci_correlation_index", mDataBeans8.get(position).getTable_name())) {
                    bundle.putString("app_come_from", mDataBeans8.get(position).getDefault_time());
                    bundle.putString("app_type", mDataBeans8.get(position).getCci_title());
                    bundle.putString("app_message", getString(R.string.app_top_cci));
                    IntentUtil.getIntent(mContext, TopCciDetailActivity.class, bundle);
                } else {
                    // The same app_come_from key carries a String in the branch above but an int 0
                    // here, so each detail screen reads its own type.
                    bundle.putInt("app_come_from", 0);
                    IntentUtil.getIntent(mContext, CciDetailActivity.class, bundle);
                }
            }
        });
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
