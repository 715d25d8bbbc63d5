/*
 * Shows one data-query menu entry with a menu of related entries, an HTML data page in a WebView,
 * a date filter and a subscription price slider, and lets the user buy it, add it to the cart or
 * favourite it. Each selection goes through setData, which stores mCurrentCode and mCurrentTime
 * and starts two loads. getDataApi parses the menu, price, rights and login flags from raw JSON in
 * this class. The presenter's dataQueryData returns the HTML and a date pattern to
 * onDataDetailSuccess, and that pattern decides which picker columns show and how currentTimeStr
 * formats the chosen date. A LoginBean event, a finished payment or a first login reloads both
 * requests.
 */
package com.selmetix.activity.record.allData.details;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.adapter.RecordMenu2Adapter;
import com.selmetix.adapter.RecordMenuAdapter;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.PriceBean;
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

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the view for RecordDetailsPresenter and as the click listener for both menu adapters, so
 * taps in the inline grid or list and in the more-data dialog all end in setData.
 */
public class RecordDetailsActivity extends BaseActivity<RecordDetailsPresenter> implements RecordDetailsView,
		RecordMenu2Adapter.OnItemClickListener, AdapterView.OnItemClickListener {

	@BindView(R.id.tv_back)
	TextView mTvBack;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_right)
	TextView mTvRight;
	@BindView(R.id.tv_le)
	TextView mTvLe;
	@BindView(R.id.tv_d)
	TextView mTvD;
	@BindView(R.id.gridview)
	MyGridview mGridview;
	@BindView(R.id.listView)
	MyListView mListView;
	@BindView(R.id.tv_time_picker)
	TextView mTvTimePicker;
	@BindView(R.id.webview)
	WebView mWebview;
	@BindView(R.id.view_gengduo)
	View mViewGengduo;
	@BindView(R.id.tv_more_data)
	TextView mTvMoreData;
	@BindView(R.id.rlt_genduo)
	RelativeLayout mRltGenduo;
	@BindView(R.id.tv_left_content)
	TextView mTvLeftContent;
	@BindView(R.id.tv_click)
	TextView mTvClick;
	@BindView(R.id.rlt_base)
	RelativeLayout mRltBase;
	@BindView(R.id.tv_right_menu)
	TextView mTvRightMenu;
	@BindView(R.id.llt)
	LinearLayout mLlt;
	@BindView(R.id.rlt_seekBar)
	LinearLayout mRltSeekBar;
	@BindView(R.id.tv_zongjia)
	TextView mTvZongjia;
	@BindView(R.id.tv_money)
	TextView mTvMoney;
	@BindView(R.id.tv_add_to_cart)
	TextView mTvAddToCart;
	@BindView(R.id.tv_buy)
	TextView mTvBuy;
	@BindView(R.id.llt_has_authority)
	LinearLayout mLltHasAuthority;
	@BindView(R.id.llt_title)
	LinearLayout mLltTitle;
	@BindView(R.id.view_pop_bg)
	View mViewPopBg;

	/**
	 * Copies the server's isLogin flag from the last menu response and stays false until that
	 * response arrives, so an early tap on buy or add-to-cart opens the login screen.
	 */
	private Boolean isLogin = false;
	private RecordMenuAdapter mRecordMenuAdapter;
	private List<MenuBean> mMenuBeans;
	/**
	 * True when any menu item in the last response has children; it selects the expandable list
	 * over the flat grid.
	 */
	private Boolean layout2 = false;
	/**
	 * Menu id of the entry on screen. It starts from the app_newsId extra and changes on every
	 * menu pick; an id of 10000 or more keeps the favourite button hidden.
	 */
	private int mCurrentCode;
	private PopupWindow mPopupWindow;
	private RecordMenu2Adapter mRecordMenu2Adapter;
	/**
	 * Date filter sent with both requests. Empty means no filter, and every menu pick resets it to
	 * empty.
	 */
	private String mCurrentTime = "";
	private AlertDialog dialog;
	/**
	 * Set before addShopping so that onAddShoppingSuccess knows whether to open order confirmation
	 * (buy buttons) or only show a toast (add to cart).
	 */
	private boolean isType;
	/**
	 * Tick label of the chosen subscription length. initSeekBar sets it to the second price item's
	 * months label, and the slider listener updates it.
	 */
	private String mCurrentMonth;
	/**
	 * Date pattern from the last detail response: "y" shows the year only, "m" shows year and
	 * month, any other non-empty value shows a full date, and empty means no date.
	 */
	private String mDataString = "";
	/**
	 * Current picker choices, set to today's date at start. Month and day are zero-padded to two
	 * digits.
	 */
	private String mYearStr;
	private String mMonthStr;
	private String mDayStr;
	private RelativeLayout mRltYear;
	private RelativeLayout mRltMonth;
	private RelativeLayout mRltDay;
	private View mContentView;
	private List<Pickers> mYears;
	private List<Pickers> mMonth;
	private List<Pickers> mDay;
	/**
	 * Whether the entry is a favourite; it decides whether the right menu deletes the favourite or
	 * adds it.
	 */
	private Boolean isCollection = false;
	private String moneyStr = "";
	/**
	 * Holds the getDataApi subscriptions and is disposed in onDestroy, so a response that arrives
	 * late is no longer delivered to the views.
	 */
	private final CompositeDisposable mDisposables = new CompositeDisposable();

	@Override
	protected RecordDetailsPresenter createPresenter() {
		return new RecordDetailsPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_record_details;
	}

	@Override
	protected void initToolbar(Bundle savedInstanceState) {
		mRltBase.setBackgroundResource(R.mipmap.hong);
		// The title starts from the app_message extra; setData replaces it with the chosen menu
		// name.
		mTvTitle.setText(getIntent().getStringExtra("app_message"));
		Drawable edit = getResources().getDrawable(R.mipmap.favouriteb);
		// setCompoundDrawables uses the bounds already on the drawable, so they are set to its
		// minimum size here.
		edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
		mTvRightMenu.setCompoundDrawables(null, null, edit, null);
		// Stays hidden until a menu response with hasRight makes it visible.
		mTvRightMenu.setVisibility(View.GONE);
	}

	@Override
	protected void initListeners(Bundle savedInstanceState) {
		// The activity itself is the listener, and widgetClick has a case for each of these view
		// ids.
		mTvBack.setOnClickListener(this);
		mTvRight.setOnClickListener(this);
		mTvClick.setOnClickListener(this);
		mTvMoreData.setOnClickListener(this);
		mTvTimePicker.setOnClickListener(this);
		mTvBuy.setOnClickListener(this);
		mTvAddToCart.setOnClickListener(this);
		mTvRightMenu.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Both adapters share this one list. getDataApi refills it in place and then notifies
		// whichever adapter is visible.
		mMenuBeans = new ArrayList<>();
		mRecordMenuAdapter = new RecordMenuAdapter(this, mMenuBeans, R.layout.item_record_menu);
		mGridview.setAdapter(mRecordMenuAdapter);
		mRecordMenu2Adapter = new RecordMenu2Adapter(this, mMenuBeans, R.layout.item_record2_menu);
		mRecordMenu2Adapter.setListener(this);
		mListView.setAdapter(mRecordMenu2Adapter);
		mGridview.setOnItemClickListener(this);
		// Must run before any response arrives, because currentTimeStr, called from
		// onDataDetailSuccess, changes the picker rows created here.
		initTimeSelector();

		// When app_come_from is non-empty, initSetData loads a fixed entry through setData.
		// initDatas then loads the current mCurrentCode again.
		mCurrentCode = getIntent().getIntExtra("app_newsId", 0);
		if (!TextUtils.isEmpty(getIntent().getStringExtra("app_come_from"))) {
			initSetData();
		}
		initDatas(null);
	}

	/**
	 * Also an EventBus subscriber on the main thread: a posted LoginBean reloads the current entry
	 * with the current date filter, so the login and rights panels refresh. The argument is not
	 * used, so direct calls pass null.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void initDatas(LoginBean loginBean) {
		getDataApi(mCurrentCode, mCurrentTime);
		mPresenter.dataQueryData(mCurrentCode, mCurrentTime);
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
			// tv_click, tv_buy and tv_add_to_cart share one flow. When logged out they open
			// LoginActivity with app_type true. When logged in they call addShopping with the
			// app_newsId extra (not mCurrentCode, so it stays the opening entry after menu picks)
			// and the month count from currentMoney.
			case R.id.tv_click:
				if (isLogin) {
					isType = true;
					mPresenter.addShopping("" + getIntent().getIntExtra("app_newsId", 0), currentMoney(mCurrentMonth));
				} else {
					Bundle bundle = new Bundle();
					bundle.putBoolean("app_type", true);
					IntentUtil.getIntentWithDestoryActivity(this, LoginActivity.class, bundle);
				}
				break;
			case R.id.tv_more_data:
				// The menu dialog opens only when the last response had at least one menu item.
				if (this.mMenuBeans.size() > 0) {
					showDialog(this.mMenuBeans);
				}
				break;
			case R.id.tv_buy:
				if (isLogin) {
					isType = true;
					mPresenter.addShopping("" + getIntent().getIntExtra("app_newsId", 0), currentMoney(mCurrentMonth));
				} else {
					Bundle bundle = new Bundle();
					bundle.putBoolean("app_type", true);
					IntentUtil.getIntentWithDestoryActivity(this, LoginActivity.class, bundle);
				}
				break;
			case R.id.tv_add_to_cart:
				if (isLogin) {
					isType = false;
					mPresenter.addShopping("" + getIntent().getIntExtra("app_newsId", 0), currentMoney(mCurrentMonth));
				} else {
					Bundle bundle = new Bundle();
					bundle.putBoolean("app_type", true);
					IntentUtil.getIntentWithDestoryActivity(this, LoginActivity.class, bundle);
				}
				break;
			case R.id.tv_time_picker:
				// The dimming view shown here is hidden again by the popup's dismiss listener.
				mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
				mViewPopBg.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_right_menu:
				// isCollection changes only in the success callbacks, and only when the server
				// reports res true.
				if (isCollection) {
					mPresenter.deleteEnshrine("" + mCurrentCode);
				} else {
					mPresenter.enshrine("" + mCurrentCode);
				}
				break;
		}
	}

	private String currentMoney(String money) {
		// Strips the Chinese or English month suffix so only the count is sent, e.g. "3个月" becomes
		// "3" and "6mths" becomes "6". mCurrentMonth is set only in initSeekBar; before that an
		// empty count is sent.
		if (money == null) {
			return "";
		}
		return money.replaceAll("个月", "").replaceAll("mths", "");
	}

	/**
	 * Sends the menu id, date, language and request type as multipart parts and parses the reply
	 * string by hand. On code 0 it rebuilds the menu, price slider, layout choice, rights panels
	 * and login flag; any other code shows the message. Every JSON key is read before any view
	 * changes, so a missing key throws JSONException, which is printed, and the screen stays as it
	 * was.
	 */
	private void getDataApi(int menuId, String f_date) {
		HashMap<String, RequestBody> map = new HashMap<>();
		map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
		map.put("menuId", RetrofitUtil.convertToRequestBody("" + menuId));
		map.put("f_date", RetrofitUtil.convertToRequestBody(f_date));
		map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
		// observeOn is applied before map and subscribe, so parsing and view updates run on the
		// main thread.
		mDisposables.add(ApiRetrofit.getInstance().getApiService2().DataQueryDetail2(map)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Function<String, String>() {
					@Override
					public String apply(String objectBaseModel) throws Exception {
						return objectBaseModel;
					}
				})
				.subscribe(new Consumer<String>() {
					// Needed because initSeekBar carries the same API-level annotation.
					@RequiresApi(api = Build.VERSION_CODES.M)
					@Override
					public void accept(String pictureResponse) throws Exception {
						try {
							JSONObject jsonObject = new JSONObject(pictureResponse);
							int code = jsonObject.getInt("code");
							String message = jsonObject.getString("message");
							if (code == 0) {
								JSONObject result = jsonObject.getJSONObject("result");
								Boolean hasRight = result.getBoolean("hasRight");
								Boolean isLogina = result.getBoolean("isLogin");
								DQueryDetailBean mData = new DQueryDetailBean();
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
									// org.json's optJSONArray returns null when the key is
									// missing, so a menu item without "children" is kept without
									// children.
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
								PriceBean priceBeanBean = new PriceBean();
								// price arrives as a string that holds JSON, and JSONTokener tells
								// an object from an array. Only the object form sets mData's
								// price, so any other form builds no slider.
								String price = result.getString("price");
								Object json = new JSONTokener(price).nextValue();
								if (json instanceof JSONObject) {
									JSONObject price1 = (JSONObject) json;
									String unit = price1.getString("unit");
									priceBeanBean.setUnit(unit);
									JSONArray items = price1.getJSONArray("items");
									List<PriceBean.ItemsBeanX> priceBeanList = new ArrayList<>();
									for (int g = 0; g < items.length(); g++) {
										JSONObject priceBean = items.getJSONObject(g);
										PriceBean.ItemsBeanX bean = new PriceBean.ItemsBeanX();
										bean.setMonths(priceBean.getString("months"));
										bean.setMoney(priceBean.getString("money"));
										priceBeanList.add(bean);
									}
									priceBeanBean.setItems(priceBeanList);
									mData.setPrice(priceBeanBean);
								} else if (json instanceof JSONArray) {

								}
								// Reset before the scan so that the previous entry's layout choice
								// does not carry over.
								layout2 = false;
								mMenuBeans.clear();
								mMenuBeans.addAll(mData.getMenu());
								if (mMenuBeans.size() > 0) {
									mRltGenduo.setVisibility(View.VISIBLE);
									mViewGengduo.setVisibility(View.VISIBLE);
								} else {
									mRltGenduo.setVisibility(View.GONE);
									mViewGengduo.setVisibility(View.GONE);
								}
								if (mData.getPrice() != null) {
									initSeekBar(mData.getPrice());
								}
								// Ends true if any item has children, because the else branch
								// never turns a true back into false.
								for (int i = 0; i < mData.getMenu().size(); i++) {
									if (mData.getMenu().get(i).isHasChildren()) {
										layout2 = true;
									} else if (!layout2) {
										layout2 = false;
									}
								}
								if (layout2) {
									mGridview.setVisibility(View.GONE);
									mListView.setVisibility(View.VISIBLE);
									mRecordMenu2Adapter.notifyDataSetChanged();
								} else {
									mGridview.setVisibility(View.VISIBLE);
									mListView.setVisibility(View.GONE);
									mRecordMenuAdapter.notifyDataSetChanged();
								}
								// With hasRight, the purchase bar is swapped for the content panel
								// and the favourite button appears. Its state is fetched through
								// isEnshrine only for codes under 10000.
								if (mData.isHasRight()) {
									mLltTitle.setVisibility(View.GONE);
									mLltHasAuthority.setVisibility(View.VISIBLE);
									mTvRightMenu.setVisibility(View.VISIBLE);
									if (mCurrentCode < 10000) {
										mPresenter.isEnshrine("" + mCurrentCode);
									} else {
										mTvRightMenu.setVisibility(View.GONE);
									}
								} else {
									mLltTitle.setVisibility(View.VISIBLE);
									mLltHasAuthority.setVisibility(View.GONE);
									mTvRightMenu.setVisibility(View.GONE);
								}
								// Sets isLogin, which widgetClick checks: true lets the purchase
								// buttons call addShopping, false sends them to login.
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
						throwable.printStackTrace();
					}
				}));
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onDataQueryDetailSuccess(BaseModel<Object> baseModel) {
	}

	@Override
	public void onDataDetailSuccess(BaseModel<DataQueryDataBean> baseModel) {
		// The returned date pattern is stored first because currentTimeStr reads it. Here
		// currentTimeStr is called only to show the matching picker columns, and its return value
		// is not used.
		mDataString = baseModel.getData().getDatePattern();
		currentTimeStr();
		// Renders the returned HTML with no base URL.
		mWebview.loadDataWithBaseURL(null, baseModel.getData().getData(), "text/html", "UTF-8", null);
	}

	@Override
	public void onAddShoppingSuccess(BaseModel<Object> baseModel) {
		// isType was set by whichever button started this addShopping call.
		if (isType) {
			IntentUtil.getIntent(this, ConfirmOrderActivity.class, null);
		} else {
			showToast(baseModel.getErrmsg());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads after a payment or a first login. Each flag is cleared before the reload so that
		// the reload happens only once per event.
		if (PayUtil.getInstance().getPaySure()) {
			PayUtil.getInstance().setPaySure(false);
			initDatas(null);
		}
		if (AppUMS.getIsFirstLogin()) {
			AppUMS.setIsFirstLogin(false);
			initDatas(null);
		}
	}

	@Override
	public void onEnshrineSuccess(BaseModel<BaseBean> baseModel) {
		// The toast shows in every case, but the favourite state and icon change only when res is
		// true.
		showToast(baseModel.getErrmsg());
		if (baseModel.getData().isRes()) {
			isCollection = true;
			Drawable edit = getResources().getDrawable(R.mipmap.baixing);
			edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
			mTvRightMenu.setCompoundDrawables(null, null, edit, null);
		}
	}

	@Override
	public void onDeleteEnshrineSuccess(BaseModel<BaseBean> baseModel) {
		showToast(baseModel.getErrmsg());
		if (baseModel.getData().isRes()) {
			isCollection = false;
			Drawable edit = getResources().getDrawable(R.mipmap.favouriteb);
			edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
			mTvRightMenu.setCompoundDrawables(null, null, edit, null);
		}
	}

	@Override
	public void onIsEnshrineSuccess(BaseModel<BaseBean> baseModel) {
		// Sets the flag and the icon in both branches, so they match the server whatever their
		// state was before.
		if (baseModel.getData().isRes()) {
			isCollection = true;
			Drawable edit = getResources().getDrawable(R.mipmap.baixing);
			edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
			mTvRightMenu.setCompoundDrawables(null, null, edit, null);
		} else {
			isCollection = false;
			Drawable edit = getResources().getDrawable(R.mipmap.favouriteb);
			edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
			mTvRightMenu.setCompoundDrawables(null, null, edit, null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// Registers with EventBus so that initDatas receives LoginBean posts; onDestroy
		// unregisters it.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending getDataApi responses. The isRegistered check guards the unregister call.
		mDisposables.dispose();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * A child row in the expandable list loads that child's code and name with no date filter.
	 */
	@Override
	public void onContentClick(View view, int position, int positionChild) {
		setData(mMenuBeans.get(position).getChildren().get(positionChild).getCode(), mMenuBeans.get(position).getChildren().get(positionChild).getName(), "");
	}

	@Override
	public void onTitleClick(View view, int position) {
		// Tapping a group header loads the group's own code.
		setData(mMenuBeans.get(position).getCode(), mMenuBeans.get(position).getName(), "");
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Grid taps index mMenuBeans directly. The dialog's grid also uses this listener, and its
		// adapter is built on the same list, because widgetClick passes mMenuBeans to showDialog.
		setData(mMenuBeans.get(position).getCode(), mMenuBeans.get(position).getName(), "");
	}

	/**
	 * Switches to another entry or date. It stores the code and date, shows the placeholder label
	 * when there is no date, starts both loads, closes the menu dialog if it is open, and writes a
	 * non-null name into both title views. The date picker's confirm button passes a null name, so
	 * the titles stay as they are.
	 */
	private void setData(int code, String name, String currentTime) {
		mCurrentCode = code;
		mCurrentTime = currentTime;
		if (TextUtils.isEmpty(mCurrentTime)) {
			mTvTimePicker.setText(getString(R.string.riqixuanze));
		} else {
			mTvTimePicker.setText(mCurrentTime);
		}
		getDataApi(mCurrentCode, mCurrentTime);
		mPresenter.dataQueryData(mCurrentCode, mCurrentTime);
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
	 * Builds a new full-screen dialog on every call. Like getDataApi, it uses the expandable list
	 * when any item has children and the grid otherwise. Its adapters use this activity as
	 * listener, so a pick reaches setData, which dismisses the dialog through the dialog field.
	 */
	private void showDialog(List<MenuBean> menuBeans) {
		dialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
		dialog.setCanceledOnTouchOutside(true);// 设置点击屏幕Dialog消失
		dialog.show();
		// The window's content and size are set after show(), on the window the shown dialog uses.
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_record_details);
		window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		ListView mListView = (ListView) window.findViewById(R.id.listView);
		GridView mGridView = (GridView) window.findViewById(R.id.gridview);
		Boolean aBoolean = false;
		for (int i = 0; i < menuBeans.size(); i++) {
			if (menuBeans.get(i).isHasChildren()) {
				aBoolean = true;
			} else if (!aBoolean) {
				aBoolean = false;
			}
		}
		if (aBoolean) {
			mGridView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		} else {
			mGridView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
		RecordMenuAdapter mRecordMenuAdapter = new RecordMenuAdapter(this, menuBeans, R.layout.item_record_menu);
		mGridView.setAdapter(mRecordMenuAdapter);
		RecordMenu2Adapter mRecordMenu2Adapter = new RecordMenu2Adapter(this, menuBeans, R.layout.item_record2_menu);
		mRecordMenu2Adapter.setListener(this);
		mListView.setAdapter(mRecordMenu2Adapter);
		mGridView.setOnItemClickListener(this);
	}

	/**
	 * Builds a new five-tick slider from the price items and replaces the previous one. It opens
	 * on the second item: mCurrentMonth and the price text come from index 1, and progress 2 on a
	 * 1 to 5 range puts the thumb on the second tick.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private void initSeekBar(PriceBean items) {
		// A response can arrive while the activity is finishing; in that case no views are built.
		if (isFinishing()) {
			return;
		}
		// Index i of months and of money belong to the same price item, which matches the slider's
		// thumbPosition for that tick.
		List<String> months = new ArrayList<String>();
		List<String> money = new ArrayList<String>();
		for (int i = 0; i < items.getItems().size(); i++) {
			months.add(items.getItems().get(i).getMonths());
			money.add(items.getItems().get(i).getMoney());
		}
		mCurrentMonth = months.get(1);
		mTvMoney.setText(items.getUnit() + money.get(1));
		String[] array = months.toArray(new String[months.size()]);
		// Removes the slider from the previous load before the new one is added.
		mRltSeekBar.removeAllViews();
		// Any error while building is printed, and the slider area is left empty.
		try {
			IndicatorSeekBar seekbar = IndicatorSeekBar.with(this)
					.max(5)
					.min(1)
					.progress(2)
					.tickCount(5)
					.tickTextsArray(array)
					.trackBackgroundColor(getResources().getColor(R.color.colorHint))
					.trackBackgroundSize(8)
					.trackProgressColor(getResources().getColor(R.color.colorMain))
					.trackProgressSize(8)
					.showTickTexts(true)//      以下属性是显示刻度的。
					.tickTextsColor(getResources().getColor(R.color.colorHint2))
					.tickTextsSize(12)
					.tickTextsTypeFace(Typeface.MONOSPACE)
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
					.thumbColor(Color.parseColor("#E85F31"))
					.thumbSize(12)
					.build();
			seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
				@Override
				public void onSeeking(SeekParams seekParams) {
					L.i(TAG, "1====" + seekParams.seekBar);
					L.i(TAG, "2====" + seekParams.progress);
					L.i(TAG, "3====" + seekParams.progressFloat);
					L.i(TAG, "4====" + seekParams.fromUser);
					L.i(TAG, "5====" + seekParams.thumbPosition);
					L.i(TAG, "6====" + seekParams.tickText);
					// thumbPosition runs 0..4 for the five ticks; a tick with no price item is
					// ignored. The tick text, such as "6个月", becomes the month label sent on
					// purchase.
					if (seekParams.thumbPosition >= money.size()) {
						return;
					}
					moneyStr = money.get(seekParams.thumbPosition);
					mTvMoney.setText(items.getUnit() + money.get(seekParams.thumbPosition));
					mCurrentMonth = seekParams.tickText;
				}

				@Override
				public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

				}

				@Override
				public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

				}
			});
			mRltSeekBar.addView(seekbar);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 时间选择器
	 */
	private void initTimeSelector() {
		// Builds the year, month and day pickers and the bottom popup that holds them. Each
		// Pickers item's showId is its list index, and the select listeners turn it back into a
		// value.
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
		// A single loop fills all three lists. Years get YEAR_NUMBER items, while months and days
		// stop at MONTH_NUMBER and DAY_NUMBER, so those two lists never have more than YEAR_NUMBER
		// items.
		for (int i = 0; i < BaseContent.YEAR_NUMBER; i++) {
			mYears.add(new Pickers((BaseContent.YEAR_START + i) + getString(R.string.app_year1), i));
			if (i < BaseContent.MONTH_NUMBER) {
				// Chinese uses the month number; other languages use the MonthContent name at the
				// same index.
				if (AppUMS.getmLanguage().equals("zh")) {
					mMonth.add(new Pickers(i + 1 + getString(R.string.app_month1), i));
				} else {
					mMonth.add(new Pickers(BaseContent.MonthContent[i] + getString(R.string.app_month1), i));
				}
			}
			if (i < BaseContent.DAY_NUMBER) {
				mDay.add(new Pickers((BaseContent.DAY_START + i) + getString(R.string.app_day1), i));
			}
		}
		mContentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout, null);
		// 设置宽度
		mPopupWindow = new PopupWindow(mContentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
				.WRAP_CONTENT, true);
		// 设置动画
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setAnimationStyle(R.style.FallDownAnimBottom);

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
				// The year is index plus YEAR_START; for example, if YEAR_START were 2015, showId
				// 3 would give "2015" + 3 = "2018".
				mYearStr = "" + (pickers.getShowId() + BaseContent.YEAR_START);
			}
		});
		tiemMonth.setOnSelectListener(new PickerScrollView.onSelectListener() {
			@Override
			public void onSelect(Pickers pickers) {
				// showId 0 is the first month: 0 + 1 = 1 is padded to "01", and showId 11 gives
				// "12".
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
				// Days use showId plus one and pad the same way, so showId 8 gives "09".
				if (pickers.getShowId() + 1 < 10) {
					mDayStr = "0" + (pickers.getShowId() + 1);
				} else {
					mDayStr = "" + (pickers.getShowId() + 1);
				}
			}
		});

		btnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Formats the choices using the last date pattern. setData, called with a null
				// name, keeps the titles and reloads with this date.
				mCurrentTime = currentTimeStr();
				mTvTimePicker.setText(mCurrentTime);
				setData(mCurrentCode, null, mCurrentTime);
				mPopupWindow.dismiss();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
		timeYear.setData(mYears);
		tiemMonth.setData(mMonth);
		tiemDay.setData(mDay);
		// Scrolls each picker to today. The index is today's value minus the matching start
		// constant, the same offset used to build the labels.
		timeYear.setSelected(Integer.valueOf(currentYear) - BaseContent.YEAR_START);
		tiemMonth.setSelected(Integer.valueOf(currentMonth) - BaseContent.MONTH_START);
		tiemDay.setSelected(Integer.valueOf(currentDay) - (BaseContent.DAY_START));
		ColorDrawable dw = new ColorDrawable(0000000000);
		mPopupWindow.setBackgroundDrawable(dw);
		// Every dismissal, whether by the buttons, the back key or a touch outside, hides the
		// dimming view shown in widgetClick.
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mViewPopBg.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 获取到当前时间
	 */
	private String currentTimeStr() {
		// Empty pattern returns an empty string and leaves the picker rows unchanged. "y" gives
		// yyyy, "m" gives yyyy-MM, and any other value gives yyyy-MM-dd, built from the stored
		// picker choices, with the matching columns shown.
		if (TextUtils.isEmpty(mDataString)) {
			return "";
		} else if (mDataString.equals("y")) {
			mRltYear.setVisibility(View.VISIBLE);
			mRltMonth.setVisibility(View.GONE);
			mRltDay.setVisibility(View.GONE);
			return mYearStr;
		} else if (mDataString.equals("m")) {
			mRltYear.setVisibility(View.VISIBLE);
			mRltMonth.setVisibility(View.VISIBLE);
			mRltDay.setVisibility(View.GONE);
			return mYearStr + "-" + mMonthStr;
		} else {
			mRltYear.setVisibility(View.VISIBLE);
			mRltMonth.setVisibility(View.VISIBLE);
			mRltDay.setVisibility(View.VISIBLE);
			return mYearStr + "-" + mMonthStr + "-" + mDayStr;
		}
	}

	private void initSetData() {
		// Maps each known app_come_from value to a fixed menu code and title; a value with no case
		// leaves the app_newsId entry in place. initData calls this only for a non-empty extra,
		// which the string switch needs.
		String type = getIntent().getStringExtra("app_come_from");
		switch (type) {
			case "电厂库存":
				setData(681, "六大电厂库存量", "");
				break;
			case "港口库存":
				setData(725, "秦皇岛港", "");
				break;
			case "煤炭进出口":
				setData(789, "煤炭分煤种进口快报", "");
				break;
			case "港口调度":
				setData(717, "秦皇岛港", "");
				break;
			case "煤炭产量":
				setData(10051, "原煤产量快报", "");
				break;
		}
	}
}
