/*
 * Hosts the app's four bottom tabs as fragments in one container and starts the session's
 * background requests. initData builds the fragment array by language and shows tab 0. It then has
 * MainPresenter fetch the region, user info and update info, and register the device token; each
 * response comes back through a MainView callback. Tab state lives in index (the requested tab)
 * and currentTabIndex (the one on screen). Every onClickN highlights its tab, calls changeColor to
 * grey the old one, then calls onTextClicked to swap fragments; that order matters because both
 * read currentTabIndex before it is overwritten.
 */
package com.selmetix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.home.HomeFragment;
import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.activity.price.PriceNewFragment;
import com.selmetix.activity.price.allData.PriceFragment;
import com.selmetix.activity.record.RecordNewFragment;
import com.selmetix.activity.record.allData.RecordFragment;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.event.LoginBean;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.ChangeLanguageHelper;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.PrefUtils;
import com.selmetix.utils.UpdateUtil;
import com.selmetix.version.VersionUpdateModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.PushAgent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {
    @BindView(R.id.fl_fragment_layout)
    FrameLayout mFlFragmentLayout;
    @BindView(R.id.iv_home_page)
    ImageView mIvHomePage;
    @BindView(R.id.tv_home_page)
    TextView mTvHomePage;
    @BindView(R.id.llt_home_page)
    LinearLayout mLltHomePage;
    @BindView(R.id.iv_record)
    ImageView mIvRecord;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.llt_record)
    LinearLayout mLltRecord;
    @BindView(R.id.iv_price)
    ImageView mIvPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.llt_price)
    LinearLayout mLltPrice;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.llt_mine)
    LinearLayout mLltMine;
    /**
     * Tab requested by the latest click or intent, 0 to 3, used as a position in mFragments.
     */
    private int index = 0;
    /**
     * Tab whose fragment is on screen; -1 means none has been shown yet, which onTextClicked
     * treats as the first display.
     */
    private int currentTabIndex = -1;
    private Fragment[] mFragments;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;
    /**
     * Counts update dialogs shown for the current check; while above 0, later permission results
     * show no further dialog. onResume resets it to 0 before re-checking.
     */
    private int mNumber = 0;

    /**
     * Mandatory-upgrade flag from the last version response; while true, every onResume repeats
     * the update check.
     */
    private Boolean mBoolean = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Each tab container registers the activity itself, and widgetClick maps the container ids
        // to tabs.
        mLltHomePage.setOnClickListener(this);
        mLltRecord.setOnClickListener(this);
        mLltPrice.setOnClickListener(this);
        mLltMine.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // For "zh" the record and price tabs use the New fragment classes, and any other language
        // uses the allData ones; home and mine are shared. The array must exist before
        // onTextClicked, which indexes it.
        if (AppUMS.getmLanguage().equals("zh")) {//中文
            mFragments = new Fragment[]{HomeFragment.newInstance(), RecordNewFragment.newInstance(),
                    PriceNewFragment.newInstance(), MineFragment.newInstance()
            };
        } else {//英文
            mFragments = new Fragment[]{HomeFragment.newInstance(), RecordFragment.newInstance(),
                    PriceFragment.newInstance(), MineFragment.newInstance()
            };
        }

        // 添加显示第一个fragment
        onTextClicked();
        //初始化语言
        ChangeLanguageHelper.setLanguage(getApplicationContext(), AppUMS.getmLanguage());

        //接口调用
        mPresenter.foreignerService();
        // Its success handler stores the user id and then sends the device token, so this call
        // leads to two requests.
        mPresenter.userInfoMyInfo();
        getPos();
        // The response goes to onLastestVersionSuccess, which decides whether to prompt.
        mPresenter.checkUpdate();

        // Sends the saved push token, or an empty string if none is stored yet, together with the
        // language.
        mPresenter.setAPPDeviceIdAndLang(PrefUtils.getString(getApplicationContext(), "device_token", ""), AppUMS.getmLanguage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.e("onooooooooooooooooooooooooooooooooooo");
        // Only after a response flagged a mandatory upgrade: resetting mNumber lets the dialog
        // appear again, so each return to this activity re-prompts.
        if (mBoolean) {
            L.e("--------------------------");
            mNumber = 0;
            mPresenter.checkUpdate();
        }
    }

    /**
     * 请求运行时权限
     */
    private void getPos() {

        // RxPermissions emits one Boolean here, true only when all listed permissions are granted;
        // the subscriber takes no action either way.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_APN_SETTINGS,
                Manifest.permission.WRITE_SETTINGS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {

                        }
                    }
                });
    }

    /**
     * Writes nothing to outState and skips the super call, so no fragment manager state is put
     * into the bundle.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // Either of these two codes marks the session invalid in AppUMS, and other codes change
        // nothing; onUserInfoMyInfoSuccess sets it back to valid.
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            AppUMS.setIsInvalid(true);
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same deep-link handling as in onCreate, but with false as the last argument.
        AppUMS.initH5ToApp(this, intent, false);//H5调到APP
        // "choose" values "0" to "3" switch to that tab exactly like a tab click; any other value,
        // or a missing extra, leaves the tab unchanged.
        String chooseId = intent.getStringExtra("choose");
        if (!TextUtils.isEmpty(chooseId)) {
            if (chooseId.equals("0")) {
                onClick0();
            } else if (chooseId.equals("1")) {
                onClick1();
            } else if (chooseId.equals("2")) {
                onClick2();
            } else if (chooseId.equals("3")) {
                onClick3();
            }
        }
        // Defaults to 6 when absent; only 9 has an effect, and it restarts from the splash screen
        // after any tab switch above.
        int action = intent.getIntExtra("key_home_action", 6);
        switch (action) {
            case 9:
                protectApp();
                break;
        }
    }

    @Override
    protected void protectApp() {
        // Sends the user back to SplashActivity and closes this activity.
        IntentUtil.getIntent(this, SplashActivity.class, null);
        finish();
    }

    @Override
    public void widgetClick(View v) {
        // Container ids other than the four tabs are ignored.
        switch (v.getId()) {
            case R.id.llt_home_page:
                onClick0();
                break;
            case R.id.llt_record:
                onClick1();
                break;
            case R.id.llt_price:
                onClick2();
                break;
            case R.id.llt_mine:
                onClick3();
                break;
        }
    }

    /**
     * Shows tab 0. onClick1 to onClick3 follow the same steps with their own tab views and icons.
     */
    public void onClick0() {
        index = 0;
        mTvHomePage.setTextColor(getResources().getColor(R.color.colorMain));
        mIvHomePage.setImageResource(R.mipmap.mtzyw);
        // changeColor greys the tab at currentTabIndex, so it must run before onTextClicked moves
        // that value to index. When the tab is unchanged, skipping it keeps the highlight just
        // applied.
        if (currentTabIndex != index) {
            changeColor();
        }
        onTextClicked();
    }

    public void onClick1() {
        index = 1;
        mTvRecord.setTextColor(getResources().getColor(R.color.colorMain));
        mIvRecord.setImageResource(R.mipmap.chartl);
        if (currentTabIndex != index) {
            changeColor();
        }
        onTextClicked();
    }

    public void onClick2() {
        index = 2;
        mTvPrice.setTextColor(getResources().getColor(R.color.colorMain));
        mIvPrice.setImageResource(R.mipmap.jiagel);
        if (currentTabIndex != index) {
            changeColor();
        }
        onTextClicked();
    }

    public void onClick3() {
        index = 3;
        mTvMine.setTextColor(getResources().getColor(R.color.colorMain));
        mIvMine.setImageResource(R.mipmap.userl);
        if (currentTabIndex != index) {
            changeColor();
        }
        onTextClicked();
    }

    /**
     * Example: the first call, with index 0 and currentTabIndex -1, highlights home, adds and
     * shows fragment 0, then stores 0. Tapping tab 1 hides fragment 0, adds fragment 1 on first
     * use and shows it. Tapping tab 1 again leaves the begun transaction uncommitted, so nothing
     * changes.
     */
    private void onTextClicked() {

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();

        if (currentTabIndex != index) {

            // Hides only when a fragment is already on screen.
            if (currentTabIndex != -1) {
                trx.hide(mFragments[currentTabIndex]);
            } else {
                // First display only: the home tab is highlighted here because no onClickN ran.
                mTvHomePage.setTextColor(this.getResources().getColor(R.color.colorMain));
                mIvHomePage.setImageResource(R.mipmap.mtzyw);
            }

            // Fragments are added once and afterwards only hidden and shown, so each keeps its
            // view and state across tab switches.
            if (!mFragments[index].isAdded()) {
                trx.add(R.id.fl_fragment_layout, mFragments[index]);
            }
            trx.show(mFragments[index]).commit();

        }
        // Set even when unchanged, so the next changeColor greys the right tab.
        currentTabIndex = index;
    }

    private void changeColor() {
        // Greys the tab currently on screen; for -1 no case matches and nothing changes.
        switch (currentTabIndex) {
            case 0:
                mTvHomePage.setTextColor(getResources().getColor(R.color.colorGray));
                mIvHomePage.setImageResource(R.mipmap.mtzyw);
                break;
            case 1:
                mTvRecord.setTextColor(getResources().getColor(R.color.colorGray));
                mIvRecord.setImageResource(R.mipmap.chart);
                break;
            case 2:
                mTvPrice.setTextColor(getResources().getColor(R.color.colorGray));
                mIvPrice.setImageResource(R.mipmap.jiage);
                break;
            case 3:
                mTvMine.setTextColor(getResources().getColor(R.color.colorGray));
                mIvMine.setImageResource(R.mipmap.user);
                break;
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key-down is intercepted; other keys and the key-up go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            // Example: a press at 10000 ms with exitTime 0 gives a difference above 2000, so it
            // shows the toast and sets exitTime to 10000. A press at 11500 gives 1500 and exits,
            // while a press at 12500 would show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast(getString(R.string.app_press_the_exit_system_again));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
                AppManager.getAppManager().AppExit(this);
            }
            // Returning here without calling super keeps this key-down away from the default back
            // handling.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o) {
        // Keeps the user id in preferences and in AppUMS, then marks the session valid and sets
        // the first-login flag.
        PrefUtils.setString(this, "userid", o.getData().getUser_info().getID());///用于持久保存app中的用户id
        AppUMS.setUserId(o.getData().getUser_info().getID());
        AppUMS.setIsInvalid(false);
        AppUMS.setIsFirstLogin(true);

        // The result of the first call is unused; the next lines only log the registration id and
        // the stored token side by side.
        PushAgent.getInstance(this).getRegistrationId();
        L.e("device_token1==" + PushAgent.getInstance(this).getRegistrationId());
        L.e("device_token2==" + PrefUtils.getString(mContext, "device_token", ""));

        // Sends the saved token once user info has succeeded; initDatas repeats this on each
        // LoginBean event.
        mPresenter.setDeviceTokens(PrefUtils.getString(mContext, "device_token", ""));
    }

    @Override
    public void onSetDeviceTokensSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onForeignerSuccess(BaseModel<ForeignerBean> o) {
        // isRes true sets the China flag in AppUMS, and false clears it.
        if (o.getData().isRes()) {
            L.e("国别=中国");
            AppUMS.setIsChina(true);
        } else {
            L.e("国别=国外");
            AppUMS.setIsChina(false);
        }
    }

    @Override
    public void onLastestVersionSuccess(BaseModel<VersionUpdateModel> o) {
        // Prompts when the server code exceeds the stored version_code (default 0) or the upgrade
        // is mandatory. Example: stored 5 and server 6 prompts; server 5 and not mandatory does
        // nothing; server 5 and mandatory prompts again.
        if (o.getData().getCode() > PrefUtils.getInt(this, "version_code", 0) || o.getData().isMandatory_upgrade()) {
            // True only for a mandatory upgrade, which turns on the re-check in onResume.
            mBoolean = o.getData().isMandatory_upgrade();

            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // Limits this check to one dialog until onResume resets mNumber.
                                if (mNumber == 0) {
                                    mNumber++;
                                    // The code is saved before the dialog shows, so a
                                    // non-mandatory prompt for this version appears once; the next
                                    // check with the same code fails the greater-than test.
                                    PrefUtils.setInt(mContext, "version_code", o.getData().getCode());
                                    UpdateUtil.showUpdateDialog(mContext, o.getData(), 0);
                                }
                            } else {
                                // With storage permission denied, only a toast appears and
                                // version_code stays as it was, so the next check prompts again.
                                Toast.makeText(MainActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @Override
    public void onSetAPPDeviceIdAndLangSuccess(BaseModel<Object> o) {

    }

    /**
     * Runs on the main thread for each posted LoginBean and resends the saved token; events arrive
     * only between registration in onCreate and removal in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        mPresenter.setDeviceTokens(PrefUtils.getString(mContext, "device_token", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Registration is what lets initDatas receive LoginBean events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // Passes the launching intent with true; onNewIntent passes later intents with false.
        AppUMS.initH5ToApp(this, getIntent(), true);//H5调到APP
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check means unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
