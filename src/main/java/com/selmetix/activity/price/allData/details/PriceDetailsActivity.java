/*
 * Shows the detail screen for one price category and lets the user pick a sub-category, a date and
 * a subscription length, then buy, add to cart or mark the category as a favourite. Each load
 * sends two requests for the current code and date. The first is a raw Retrofit call, parsed by
 * hand in getDataApi, which fills the shared menu list, the price seek bar and the login and
 * permission state. The second goes through the presenter, and onPriceDetailSuccess receives its
 * date pattern and HTML. mCurrentCode and mCurrentTime are the shared inputs for both requests;
 * radio tabs, menu clicks, the date popup and the incoming intent all change them through
 * onCheckedChanged or setData. initTimeSelector must run before any response arrives, because
 * currentTimeStr uses the popup rows it creates.
 */
package com.selmetix.activity.price.allData.details;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.adapter.PriceMenu2Adapter;
import com.selmetix.adapter.PriceMenuAdapter;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.BaseBean;
import com.selmetix.event.LoginBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.RetrofitUtil;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.pay.PayUtil;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyListView;
import com.selmetix.view.pickerview.PickerScrollView;
import com.selmetix.view.pickerview.Pickers;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the presenter's view and as the single listener for grid item clicks, radio tab changes
 * and the two-level menu adapter.
 */
public class PriceDetailsActivity extends BaseActivity<PriceDetailsPresenter> implements PriceDetailsView,
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, PriceMenu2Adapter.OnItemClickListener {
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_more_data)
    TextView mTvMoreData;
    @BindView(R.id.llt)
    LinearLayout mLlt;
    @BindView(R.id.tv_zongjia)
    TextView mTvZongjia;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_le)
    TextView mTvLe;
    @BindView(R.id.tv_d)
    TextView mTvD;
    @BindView(R.id.tv_time_picker)
    TextView mTvTimePicker;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.rlt_seekBar)
    LinearLayout mRltSeekBar;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.llt_has_authority)
    LinearLayout mLltHasAuthority;
    @BindView(R.id.llt_title)
    LinearLayout mLltTitle;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    @BindView(R.id.rb_00)
    RadioButton mRb00;
    @BindView(R.id.rb_01)
    RadioButton mRb01;
    @BindView(R.id.rb_02)
    RadioButton mRb02;
    @BindView(R.id.rb_03)
    RadioButton mRb03;
    @BindView(R.id.rg_group)
    RadioGroup mRgGroup;
    @BindView(R.id.rlt_diyu)
    RelativeLayout mRltDiyu;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_add_to_cart)
    TextView mTvAddToCart;
    @BindView(R.id.tv_left_content)
    TextView mTvLeftContent;
    @BindView(R.id.tv_diyu)
    TextView mTvDiyu;
    @BindView(R.id.tv_click)
    TextView mTvClick;
    @BindView(R.id.rlt_genduo)
    RelativeLayout mRltGenduo;
    @BindView(R.id.gridview)
    MyGridview mGridview;
    @BindView(R.id.listView)
    MyListView mListView;
    @BindView(R.id.view_gengduo)
    View mViewGengduo;
    @BindView(R.id.view_03)
    View mView03;
    /**
     * True when any loaded menu entry has children; it picks the two-level list instead of the
     * flat grid.
     */
    private Boolean layout2 = false;
    /**
     * One list is shared by both on-page adapters and by the more-data dialog. It is refilled in
     * place on each response, so notifyDataSetChanged shows the new entries and click positions
     * index straight into it.
     */
    private List<MenuBean> mMenuBeans;
    private PriceMenuAdapter mPriceMenuAdapter;  //菜单
    /**
     * Menu id sent as menuId and to the presenter; it is also the favourite id. Codes of 10000 and
     * above hide the favourite button.
     */
    private int mCurrentCode;
    private List<PriceBean.DataBean> mChildDataBeans;
    /**
     * Empty means no date was chosen; it is sent as f_date in both requests.
     */
    private String mCurrentTime = "";
    private AlertDialog dialog;
    private List<Pickers> mMonth;
    private List<Pickers> mYears;
    private List<Pickers> mDay;
    private PriceMenu2Adapter mPriceMenu2Adapter;  //菜单
    /**
     * Mirrors the isLogin flag of the last successful response and decides whether buy, cart and
     * subscribe send a request or open login.
     */
    private Boolean isLogin = false;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private RelativeLayout mRltYear;
    private RelativeLayout mRltMonth;
    /**
     * Tick text of the selected subscription length, with its unit; currentMoney strips the unit
     * before it is sent to addShopping.
     */
    private String mCurrentMonth;
    /**
     * Set just before addShopping: true for buy and subscribe, false for add to cart.
     * onAddShoppingSuccess reads it to choose between opening the order screen and showing a
     * toast.
     */
    private boolean isType;
    private String mYearStr;
    private String mMonthStr;
    private String mDayStr;
    private RelativeLayout mRltDay;
    /**
     * Date pattern from the presenter response: "y", "m" or anything else for a full date. Empty
     * means no date part.
     */
    private String mDataString = "";
    /**
     * Current favourite state; it picks deleteEnshrine or enshrine when the star is tapped.
     */
    private Boolean isCollection = false;
    /**
     * Holds the raw request subscriptions so onDestroy can dispose them and no callback touches
     * views after destruction.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected PriceDetailsPresenter createPresenter() {
        return new PriceDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.hong);
        // The title starts from the "app_message" extra; setData later replaces it when a name is
        // given.
        mTvTitle.setText(getIntent().getStringExtra("app_message"));
        Drawable enton = getResources().getDrawable(R.mipmap.favouriteb);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon has zero size.
        enton.setBounds(0, 0, enton.getMinimumWidth(), enton.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, enton, null);
        // Stays hidden until a response reports hasRight.
        mTvRightMenu.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvClick.setOnClickListener(this);
        // A tab change reloads data for the tab's code through onCheckedChanged.
        mRgGroup.setOnCheckedChangeListener(this);
        mTvMoreData.setOnClickListener(this);
        mTvTimePicker.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        mTvAddToCart.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mMenuBeans = new ArrayList<>();
        // Both adapters wrap the same mMenuBeans list. The grid serves flat menus and the list
        // serves menus with children, and the list adapter reports clicks through onTitleClick and
        // onContentClick.
        mPriceMenuAdapter = new PriceMenuAdapter(this, mMenuBeans, R.layout.item_record_menu);
        mGridview.setAdapter(mPriceMenuAdapter);
        mPriceMenu2Adapter = new PriceMenu2Adapter(this, mMenuBeans, R.layout.item_record2_menu);
        mPriceMenu2Adapter.setListener(this);
        mListView.setAdapter(mPriceMenu2Adapter);
        mGridview.setOnItemClickListener(this);
        // Creates the date popup rows that currentTimeStr later shows or hides, so it must come
        // before any request is sent.
        initTimeSelector();
        // Falls back to 0 when the intent has no code.
        mCurrentCode = getIntent().getIntExtra("app_newsId", 0);
        mChildDataBeans = (List<PriceBean.DataBean>) getIntent().getSerializableExtra("app_object_message");
        // Tabs are shown only with at least three sibling entries; with fewer, or none, the whole
        // tab area is hidden. The first entry marked isCheck, in order 0 to 3, is checked.
        if (mChildDataBeans != null && mChildDataBeans.size() > 2) {
            mRb00.setText(mChildDataBeans.get(0).getName());
            mRb01.setText(mChildDataBeans.get(1).getName());
            mRb02.setText(mChildDataBeans.get(2).getName());
            if (mChildDataBeans.get(0).isCheck()) {
                mRb00.setChecked(true);
            } else if (mChildDataBeans.get(1).isCheck()) {
                mRb01.setChecked(true);
            } else if (mChildDataBeans.get(2).isCheck()) {
                mRb02.setChecked(true);
            } else if (mChildDataBeans.size() > 3 && mChildDataBeans.get(3).isCheck()) {
                mRb03.setChecked(true);
            }
            // A fourth tab appears only when a fourth entry exists, so rb_03 can only be selected
            // when index 3 is valid.
            if (mChildDataBeans.size() > 3) {
                mView03.setVisibility(View.VISIBLE);
                mRb03.setVisibility(View.VISIBLE);
            } else {
                mView03.setVisibility(View.GONE);
                mRb03.setVisibility(View.GONE);
            }
        } else {
            mRltDiyu.setVisibility(View.GONE);

        }
        // When the screen is opened from another page, initSetData replaces the code and title and
        // already sends both requests through setData.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("app_come_from"))) {
            //过来的界面
            initSetData();
        }
        // Direct calls pass null because the event parameter is not read.
        initDatas(null);
    }

    /**
     * Also an EventBus subscriber on the main thread, so a posted LoginBean reloads data for the
     * current code and date, for example to refresh isLogin after signing in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        //网络请求
        getDataApi(mCurrentCode, mCurrentTime);
        // The two requests run independently; neither waits for the other, and their responses can
        // arrive in either order.
        mPresenter.priceQueryData(mCurrentCode, mCurrentTime);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add_to_cart:
                // When logged in, this sends the product code from the intent, not mCurrentCode,
                // so switching tabs does not change what is bought. Otherwise it opens the login
                // screen with app_type set to true.
                if (isLogin) {
                    isType = false;
                    mPresenter.addShopping(getIntent().getIntExtra("app_newsId", 0) + "", currentMoney(mCurrentMonth));

                } else {
                    //去登录
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("app_type", true);
                    IntentUtil.getIntentWithDestoryActivity(PriceDetailsActivity.this, LoginActivity.class, bundle);
                }
                break;
            case R.id.tv_buy:
                if (isLogin) {
                    isType = true;
                    mPresenter.addShopping(getIntent().getIntExtra("app_newsId", 0) + "", currentMoney(mCurrentMonth));
                } else {
                    //去登录
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("app_type", true);
                    IntentUtil.getIntentWithDestoryActivity(PriceDetailsActivity.this, LoginActivity.class, bundle);
                }
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(PriceDetailsActivity.this, ClassifyActivity.class, null);
                break;
            case R.id.tv_more_data:  //更多数据
                // The dialog opens only after a response has filled the menu list.
                if (mMenuBeans.size() > 0) {
                    showDialog(mMenuBeans);
                }
                break;
            case R.id.tv_time_picker://时间选择器
                // The popup is anchored at the bottom. mViewPopBg dims the page and is hidden
                // again by the popup's dismiss listener.
                mPopupWindow.showAtLocation(mTvTimePicker, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_click:
                if (isLogin) {
                    isType = true;
                    mPresenter.addShopping(getIntent().getIntExtra("app_newsId", 0) + "", currentMoney(mCurrentMonth));
                } else {
                    //去登录
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("app_type", true);
                    IntentUtil.getIntentWithDestoryActivity(PriceDetailsActivity.this, LoginActivity.class, bundle);
                }
                break;
            case R.id.tv_right_menu://收藏
                // The flag changes only when the server confirms the change, so a failed toggle
                // leaves the icon and state as they were.
                if (isCollection) {
                    mPresenter.deleteEnshrine(mCurrentCode + "");
                } else {
                    mPresenter.enshrine(mCurrentCode + "");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each tab id maps to the same index in mChildDataBeans. The chosen date in mCurrentTime
        // is kept across tab changes.
        switch (i) {
            case R.id.rb_00:
                mCurrentCode = mChildDataBeans.get(0).getCode();
                initDatas(null);
                break;
            case R.id.rb_01:
                mCurrentCode = mChildDataBeans.get(1).getCode();
                initDatas(null);
                break;
            case R.id.rb_02:
                mCurrentCode = mChildDataBeans.get(2).getCode();
                initDatas(null);
                break;
            case R.id.rb_03:
                mCurrentCode = mChildDataBeans.get(3).getCode();
                initDatas(null);
                break;
        }
    }

    /**
     * 去掉月份单位，只保留数字
     *
     * @param money
     */
    private String currentMoney(String money) {
        // Null occurs when no price has loaded, so no seek bar has set a month yet; an empty
        // amount is then sent.
        if (money == null) {
            return "";
        }
        // Example: "6个月" becomes "6" and "12mths" becomes "12". The patterns contain no regex
        // metacharacters, so replaceAll matches them literally.
        String replace1 = money.replaceAll("个月", "").replaceAll("mths", "");
        return replace1;
    }

    /**
     * 网络请求获取全部数据
     */
    private void getDataApi(int menuId, String f_date) {

        //请求
        Map<String, RequestBody> maps = new HashMap<String, RequestBody>();
        // Every field is sent as a multipart RequestBody built by RetrofitUtil.
        maps.put("requestType",
                RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        maps.put("menuId",
                RetrofitUtil.convertToRequestBody("" + menuId));
        maps.put("f_date",
                RetrofitUtil.convertToRequestBody(f_date));
        maps.put("lang",
                RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the callback may touch views; the map step passes the string through unchanged.
        mDisposables.add(ApiRetrofit.getInstance().getApiService2().PriceQueryDetail2(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(@NonNull String objectBaseModel) throws Exception {
                        return objectBaseModel;
                    }
                }).subscribe(new Consumer<String>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void accept(String pictureResponse) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(pictureResponse);
                    // code 0 means success, and any other code shows the server message. Each getX
                    // throws JSONException on a missing key, and every such call happens before
                    // any view is changed, so a malformed reply leaves the screen as it was.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 0) {
                        PQueryDetailBean mData = new PQueryDetailBean();
                        JSONObject result = jsonObject.getJSONObject("result");
                        Boolean hasRight = result.getBoolean("hasRight");
                        Boolean isLogina = result.getBoolean("isLogin");
                        mData.setHasRight(hasRight);
                        mData.setIsLogin(isLogina);
                        JSONArray menu = result.getJSONArray("menu");
                        List<MenuBean> menuBeansList = new ArrayList<>();
                        for (int i = 0; i < menu.length(); i++) {
                            JSONObject jsonObjectmenu = menu.getJSONObject(i);
                            MenuBean menuBean = new MenuBean();
                            menuBean.setCode(jsonObjectmenu.getInt("code"));
                            menuBean.setName(jsonObjectmenu.getString("name"));
                            menuBean.setHasChildren(jsonObjectmenu.getBoolean("hasChildren"));
                            // optJSONArray returns null when "children" is missing, so such a
                            // menu entry is kept without children.
                            JSONArray children = jsonObjectmenu.optJSONArray("children");
                            if (children != null) {
                                List<MenuBean.ChildrenBean> beanArrayList = new ArrayList<MenuBean.ChildrenBean>();
                                for (int j = 0; j < children.length(); j++) {
                                    JSONObject jsonObjectchildren = children.getJSONObject(j);
                                    MenuBean.ChildrenBean childrenBean = new MenuBean.ChildrenBean();
                                    childrenBean.setCode(jsonObjectchildren.getInt("code"));
                                    childrenBean.setHasChildren(jsonObjectchildren.getBoolean("hasChildren"));
                                    childrenBean.setName(jsonObjectchildren.getString("name"));
                                    beanArrayList.add(childrenBean);
                                }
                                menuBean.setChildren(beanArrayList);
                            }
                            menuBeansList.add(menuBean);
                        }
                        mData.setMenu(menuBeansList);
                        //价格
                        com.selmetix.bean.PriceBean priceBeanBean = new com.selmetix.bean.PriceBean();

                        // The price field is read as a string that may hold a JSON object or
                        // array, and JSONTokener.nextValue parses it. Only the object form sets
                        // mData's price; the array form leaves it null, so the existing seek bar
                        // is kept.
                        String price1 = result.getString("price");
                        Object json = new JSONTokener(price1).nextValue();
                        if (json instanceof JSONObject) {
                            JSONObject price = (JSONObject) json;
                            String unit = price.getString("unit");
                            priceBeanBean.setUnit(unit);
                            JSONArray items = price.getJSONArray("items");
                            List<com.selmetix.bean.PriceBean.ItemsBeanX> priceBeanList = new ArrayList<>();
                            for (int g = 0; g < items.length(); g++) {
                                JSONObject priceBean = items.getJSONObject(g);
                                com.selmetix.bean.PriceBean.ItemsBeanX bean = new com.selmetix.bean.PriceBean.ItemsBeanX();
                                bean.setMonths(priceBean.getString("months"));
                                bean.setMoney(priceBean.getString("money"));
                                priceBeanList.add(bean);
                            }
                            priceBeanBean.setItems(priceBeanList);
                            mData.setPrice(priceBeanBean);
                        } else if (json instanceof JSONArray) {

                        }
                        // Reset before the scan below so a menu without children from an earlier
                        // load does not keep the list layout.
                        layout2 = false;
                        // Cleared and refilled in place instead of replaced, because both adapters
                        // hold this same list instance.
                        mMenuBeans.clear();
                        mMenuBeans.addAll(mData.getMenu());
                        if (mMenuBeans.size() > 0) {
                            // The more-data row shows only when there is at least one menu entry.
                            mRltGenduo.setVisibility(View.VISIBLE);
                            mViewGengduo.setVisibility(View.VISIBLE);
                        } else {
                            mRltGenduo.setVisibility(View.GONE);
                            mViewGengduo.setVisibility(View.GONE);
                        }
                        if (mData.getPrice() != null) {
                            initSeekBar(mData.getPrice());
                        }
                        // One entry with children is enough to set layout2; the else branch never
                        // changes it back.
                        for (int i = 0; i < mData.getMenu().size(); i++) {
                            if (mData.getMenu().get(i).isHasChildren()) {
                                layout2 = true;
                            } else {
                                if (!layout2) {
                                    layout2 = false;
                                }
                            }
                        }
                        // Only the visible adapter is notified; the hidden one refreshes on a
                        // later load when it becomes visible.
                        if (layout2) {
                            mGridview.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            mPriceMenu2Adapter.notifyDataSetChanged();
                        } else {
                            mGridview.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            mPriceMenuAdapter.notifyDataSetChanged();
                        }
                        // With permission, the content area and favourite button show; only codes
                        // below 10000 ask the server for favourite state, and other codes hide the
                        // button. Without permission, the title block shows instead.
                        if (mData.isHasRight()) {
                            mLltTitle.setVisibility(View.GONE);
                            mLltHasAuthority.setVisibility(View.VISIBLE);
                            mTvRightMenu.setVisibility(View.VISIBLE);
                            if (mCurrentCode < 10000) {
                                mPresenter.isEnshrine(mCurrentCode + "");
                            } else {
                                mTvRightMenu.setVisibility(View.GONE);
                            }
                        } else {
                            mLltTitle.setVisibility(View.VISIBLE);
                            mLltHasAuthority.setVisibility(View.GONE);
                            mTvRightMenu.setVisibility(View.GONE);
                        }
                        // The server's login flag drives both the button text and whether buy,
                        // cart and subscribe send requests.
                        if (mData.isIsLogin()) {
                            mTvLeftContent.setText(getString(R.string.app_qingxian));
                            mTvClick.setText(getString(R.string.app_subscribe_to_purchase));
                            isLogin = true;
                        } else {
                            isLogin = false;
                            mTvClick.setText(getString(R.string.app_login));
                            mTvLeftContent.setText(getString(R.string.app_xiabiaoweili));
                        }
                    } else {
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network errors are only printed; the screen keeps its previous content.
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onPriceQueryDetailSuccess(BaseModel<Object> baseModel) {
    }

    @Override
    public void onPriceDetailSuccess(BaseModel<PriceDetailDataBean> baseModel) {
        // The pattern must be stored before currentTimeStr, which uses it to show only the year,
        // year and month, or all three picker rows; the returned string is not used here.
        mDataString = baseModel.getData().getDatePattern();
        currentTimeStr();
        // Loads the returned HTML with a null base URL, so only the markup itself is shown.
        mWebview.loadDataWithBaseURL(null, baseModel.getData().getData(), "text/html", "UTF-8", null);
    }

    @Override
    public void onAddShoppingSuccess(BaseModel<Object> baseModel) {
        // isType was set by whichever button sent the request.
        if (isType) {
            IntentUtil.getIntent(PriceDetailsActivity.this, ConfirmOrderActivity.class, null);
        } else {
            showToast(baseModel.getErrmsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before reloading, so the reload runs once per payment or first
        // login, not on every resume.
        if (PayUtil.getInstance().getPaySure()) {
            PayUtil.getInstance().setPaySure(false);
            initDatas(null);
        }
        //是否登录过
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            initDatas(null);
        }
    }

    @Override
    public void onEnshrineSuccess(BaseModel<BaseBean> baseModel) {
        showToast(baseModel.getErrmsg());
        // The baixing icon marks the category as a favourite, and favouriteb marks it as not a
        // favourite.
        if (baseModel.getData().isRes()) {
            isCollection = true;
            Drawable enton = getResources().getDrawable(R.mipmap.baixing);
            enton.setBounds(0, 0, enton.getMinimumWidth(), enton.getMinimumHeight());
            mTvRightMenu.setCompoundDrawables(null, null, enton, null);
        }
    }

    @Override
    public void onDeleteEnshrineSuccess(BaseModel<BaseBean> baseModel) {
        showToast(baseModel.getErrmsg());
        if (baseModel.getData().isRes()) {
            isCollection = false;
            Drawable enton = getResources().getDrawable(R.mipmap.favouriteb);
            enton.setBounds(0, 0, enton.getMinimumWidth(), enton.getMinimumHeight());
            mTvRightMenu.setCompoundDrawables(null, null, enton, null);
        }
    }

    @Override
    public void onIsEnshrineSuccess(BaseModel<BaseBean> baseModel) {
        // Sets the state from the server on every response with permission, so the icon and
        // isCollection stay in step with it.
        if (baseModel.getData().isRes()) {
            isCollection = true;
            Drawable enton = getResources().getDrawable(R.mipmap.baixing);
            enton.setBounds(0, 0, enton.getMinimumWidth(), enton.getMinimumHeight());
            mTvRightMenu.setCompoundDrawables(null, null, enton, null);
        } else {
            isCollection = false;
            Drawable enton = getResources().getDrawable(R.mipmap.favouriteb);
            enton.setBounds(0, 0, enton.getMinimumWidth(), enton.getMinimumHeight());
            mTvRightMenu.setCompoundDrawables(null, null, enton, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending raw-request callbacks from updating views of a destroyed
        // activity.
        mDisposables.dispose();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onContentClick(View view, int position, int positionChild) {
        // position selects the parent in mMenuBeans and positionChild selects its child; the
        // child's code and name become current, with no date.
        setData(mMenuBeans.get(position).getChildren().get(positionChild).getCode(), mMenuBeans.get(position).getChildren().get(positionChild).getName(), "");
    }

    @Override
    public void onTitleClick(View view, int position) {
        // A parent title click loads that parent's own code.
        setData(mMenuBeans.get(position).getCode(), mMenuBeans.get(position).getName(), "");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Serves both the page grid and the dialog grid; both are built over mMenuBeans, so the
        // position is valid in either.
        setData(mMenuBeans.get(position).getCode(), mMenuBeans.get(position).getName(), "");
    }

    /**
     * 弹出框点击
     */
    private void setData(int code, String name, String currentTime) {
        // Changing the category or date resets the shared inputs, updates the date label, sends
        // both requests and, when name is not null, renames the title. The date popup passes null
        // so the title stays.
        mCurrentCode = code;
        mCurrentTime = currentTime;
        if (TextUtils.isEmpty(mCurrentTime)) {
            mTvTimePicker.setText(getString(R.string.riqixuanze));  //没有日期选择就是今天
        } else {
            mTvTimePicker.setText(mCurrentTime);
        }
        getDataApi(mCurrentCode, mCurrentTime);
        mPresenter.priceQueryData(mCurrentCode, mCurrentTime);
        // Closes the more-data dialog when the choice came from it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            if (name != null) {
                mTvLe.setText(name);
                mTvTitle.setText(name);
            }
        } else {
            if (name != null) {
                mTvLe.setText(name);
                mTvTitle.setText(name);
            }
        }
    }

    /**
     * 显示dialog
     *
     * @param menuBeans
     */
    private void showDialog(List<MenuBean> menuBeans) {
        // Each opening builds new adapters over the given list with this activity as listener, so
        // a click goes to setData, which also dismisses the dialog.
        Boolean aBoolean = false;
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window content is replaced after show() and then sized to fill the screen; views are
        // looked up in that new content.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_record_details);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ListView mListView = (ListView) window.findViewById(R.id.listView);
        GridView mGridView = (GridView) window.findViewById(R.id.gridview);
        // Same rule as the page: one entry with children selects the list layout.
        for (int i = 0; i < menuBeans.size(); i++) {
            if (menuBeans.get(i).isHasChildren()) {
                aBoolean = true;
            } else {
                if (!aBoolean) {
                    aBoolean = false;
                }
            }
        }
        if (aBoolean) {
            mGridView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mGridView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        PriceMenuAdapter mPriceMenuAdapter1 = new PriceMenuAdapter(this, menuBeans, R.layout.item_record_menu);
        mGridView.setAdapter(mPriceMenuAdapter1);
        PriceMenu2Adapter mPriceMenu2Adapter = new PriceMenu2Adapter(this, menuBeans, R.layout.item_record2_menu);
        mPriceMenu2Adapter.setListener(this);
        mListView.setAdapter(mPriceMenu2Adapter);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * 初始化时间选择器
     */
    private void initTimeSelector() {
        // Builds the year, month and day entries and the popup. The loop runs YEAR_NUMBER times
        // and adds month and day entries only while i is below their counts, so no more months or
        // days than years are ever listed.
        mYears = new ArrayList<>();
        mMonth = new ArrayList<>();
        mDay = new ArrayList<>();
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String currentYear = formatterYear.format(curDate);
        // The selected values start at today, so confirming without scrolling sends today's date
        // in the current pattern.
        mYearStr = currentYear;
        String currentMonth = formatterMonth.format(curDate);
        mMonthStr = currentMonth;
        String currentDay = formatterDay.format(curDate);
        mDayStr = currentDay;
        for (int i = 0; i < BaseContent.YEAR_NUMBER; i++) {
            // Each year entry's showId is its index i; the year listener adds YEAR_START back to
            // turn the index into a year.
            mYears.add(new Pickers((BaseContent.YEAR_START + i) + getString(R.string.app_year1), i));
            if (i < BaseContent.MONTH_NUMBER) {
                // Under the "zh" language months are labelled by number; otherwise the name comes
                // from MonthContent at the same index.
                if (AppUMS.getmLanguage().equals("zh")) {
                    mMonth.add(new Pickers((i + 1) + getString(R.string.app_month1), i));
                } else {
                    mMonth.add(new Pickers((BaseContent.MonthContent[i]) + getString(R.string.app_month1), i));
                }
            }
            if (i < BaseContent.DAY_NUMBER) {
                mDay.add(new Pickers((BaseContent.DAY_START + i) + getString(R.string.app_day1), i));
            }
        }
        mContentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout, null);
        // A focusable popup that can be dismissed by touching outside it.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        //添加动画
        mPopupWindow.setAnimationStyle(R.style.FallDownAnimBottom);

        //控件函数
        PickerScrollView timeYear = (PickerScrollView) mContentView.findViewById(R.id.time_year);
        PickerScrollView tiemMonth = (PickerScrollView) mContentView.findViewById(R.id.time_month);
        PickerScrollView tiemDay = (PickerScrollView) mContentView.findViewById(R.id.time_day);
        mRltYear = (RelativeLayout) mContentView.findViewById(R.id.rlt_year);
        mRltMonth = (RelativeLayout) mContentView.findViewById(R.id.rlt_month);
        mRltDay = (RelativeLayout) mContentView.findViewById(R.id.rlt_day);
        Button btnCancel = (Button) mContentView.findViewById(R.id.btn_cancel);
        Button btnSure = (Button) mContentView.findViewById(R.id.btn_sure);
        timeYear.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                mYearStr = "" + (pickers.getShowId() + BaseContent.YEAR_START);
            }
        });
        tiemMonth.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Zero-pads to two digits: showId 2 gives "03" and showId 10 gives "11", since
                // month labels use i + 1.
                if (pickers.getShowId() + 1 < 10) {
                    mMonthStr = "0" + (pickers.getShowId() + 1);
                } else {
                    mMonthStr = "" + (pickers.getShowId() + 1);
                }
            }
        });
        tiemDay.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Days are padded the same way: showId 0 gives "01".
                if (pickers.getShowId() + 1 < 10) {
                    mDayStr = "0" + (pickers.getShowId() + 1);
                } else {
                    mDayStr = "" + (pickers.getShowId() + 1);
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //标识为 选择时间触发
                mCurrentTime = currentTimeStr();
                mTvTimePicker.setText(mCurrentTime);
                setData(mCurrentCode, null, mCurrentTime);
                mPopupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        timeYear.setData(mYears);
        tiemMonth.setData(mMonth);
        tiemDay.setData(mDay);
        //设置默认值
        timeYear.setSelected(Integer.valueOf(currentYear) - BaseContent.YEAR_START);
        tiemMonth.setSelected(Integer.valueOf(currentMonth) - BaseContent.MONTH_START);
        tiemDay.setSelected(Integer.valueOf(currentDay) - BaseContent.DAY_START);
        // A transparent background is set so the popup draws nothing behind its layout and outside
        // touches can dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Clears the dimming view whenever the popup closes, by confirm, cancel or an
                // outside touch.
                mViewPopBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns "" when there is no pattern. "y" gives mYearStr, "m" gives mYearStr-mMonthStr in
     * yyyy-MM form, and any other pattern gives yyyy-MM-dd. As a side effect it shows only the
     * matching picker rows.
     */
    private String currentTimeStr() {
        String time = "";
        if (TextUtils.isEmpty(mDataString)) {
            time = "";
        } else {
            if (mDataString.equals("y")) {
                mRltYear.setVisibility(View.VISIBLE);
                mRltMonth.setVisibility(View.GONE);
                mRltDay.setVisibility(View.GONE);
                time = mYearStr;
            } else if (mDataString.equals("m")) {
                mRltYear.setVisibility(View.VISIBLE);
                mRltMonth.setVisibility(View.VISIBLE);
                mRltDay.setVisibility(View.GONE);
                time = mYearStr + "-" + mMonthStr;
            } else {
                mRltYear.setVisibility(View.VISIBLE);
                mRltMonth.setVisibility(View.VISIBLE);
                mRltDay.setVisibility(View.VISIBLE);
                time = mYearStr + "-" + mMonthStr + "-" + mDayStr;
            }
        }
        return time;
    }

    /**
     * 初始化订阅时长滑动条和价格
     *
     * @param items
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initSeekBar(com.selmetix.bean.PriceBean items) {
        // Splits the items into parallel lists so tick index i pairs months[i] with money[i].
        List<String> months = new ArrayList<>();
        List<String> money = new ArrayList<>();
        for (int i = 0; i < items.getItems().size(); i++) {
            months.add(items.getItems().get(i).getMonths());
            money.add(items.getItems().get(i).getMoney());
        }
        // The default is the second item, matching progress(2) on a bar from 1 to 5, so at least
        // two price items are needed here.
        mCurrentMonth = months.get(1);
        mTvMoney.setText(items.getUnit() + money.get(1));
        final String[] array = months.toArray(new String[months.size()]);
        // Removes the previous seek bar so each load shows a single one.
        mRltSeekBar.removeAllViews();
        IndicatorSeekBar seekbar = IndicatorSeekBar.with(this)
                .max(5)
                .min(1)
                .progress(2)
                .tickCount(5)
                .tickTextsArray(
                        array)
                //背景条颜色。设置显示的尺寸，单位dp
                .trackBackgroundColor(getResources().getColor(R.color.colorHint))
                .trackBackgroundSize(8)
                //进度条颜色。设置显示的尺寸，单位dp
                .trackProgressColor(getResources().getColor(R.color.colorMain))
                .trackProgressSize(8)
                //刻度文字
                .showTickTexts(true)
                .tickTextsColor(getResources().getColor(R.color.colorHint2))
                .tickTextsSize(12)
                .tickTextsTypeFace(Typeface.MONOSPACE)
                //刻度
                .showTickMarksType(3)
                .tickMarksColor(getResources().getColor(R.color.colorHint2))
                .trackRoundedCorners(true)
                .tickMarksSize(13)
                .tickMarksEndsHide(true)
                .tickMarksSweptHide(true)
                .seekSmoothly(true)
                .showIndicatorType(0)
                .indicatorColor(getResources().getColor(R.color.colorMain))
                .indicatorTextColor(Color.parseColor("#ffffff"))
                .indicatorTextSize(13)
                //设置 seekBar 的滑块的颜色值
                .thumbColor(Color.parseColor("#E85F31"))
                //设置 seekBar 的滑块的大小
                .thumbSize(12)
                .build();

        // Moving the thumb updates the shown price and mCurrentMonth together; the start and stop
        // callbacks do nothing.
        seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                L.i(TAG, seekParams.seekBar + "");
                L.i(TAG, seekParams.progress + "");
                L.i(TAG, seekParams.progressFloat + "");
                L.i(TAG, seekParams.fromUser + "");
                L.i(TAG, seekParams.thumbPosition + "");
                L.i(TAG, seekParams.tickText);
                // The thumb position and tick text come from the same tick, so the price and
                // mCurrentMonth stay paired. A tick with no price item is ignored.
                if (seekParams.thumbPosition >= money.size()) {
                    return;
                }
                mTvMoney.setText(items.getUnit() + money.get(seekParams.thumbPosition));
                mCurrentMonth = seekParams.tickText;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekParams) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekParams) {
            }
        });
        mRltSeekBar.addView(seekbar);
    }

    /**
     * 从其他界面过来数据没有执行dialog修改
     */
    private void initSetData() {
        // Maps a fixed set of incoming page labels to a code and title; an unmatched label does
        // nothing. The caller only calls this when the extra is non-empty, since switching on a
        // null string would throw.
        String type = getIntent().getStringExtra("app_come_from");
        switch (type) {
            case "CCI动力煤":  //动力煤
                setData(356, "动力煤", "");
                break;
            case "汾渭估价":
                setData(358, "动力煤", "");
                break;
            case "CCI焦炭":
                setData(536, "CCI焦炭估价", "");
                break;
            case "CCI炼焦煤":
                setData(355, "冶金煤", "");
                break;
            case "物流运价":
                setData(425, "CCI汽运费", "");
                break;
        }
    }
}
