/*
 * Drives the user's "mine" profile screen: it fills a header from the user-info response, routes
 * taps on its entries to other screens, and manages language, version and QR-code dialogs. Each
 * onResume asks MinePresenter for user info and the latest version, and the presenter reports back
 * through the MineView callbacks below, which write into the bound views. Most navigation first
 * passes AppUMS.initInvalid. The avatar flow is ordered: tap photo, show a blurred snapshot, open
 * UserPhotoActivity for a result, upload the chosen file, then re-fetch user info to show the new
 * picture. A logout event or error code 1001 or 4001 clears the header back to its logged-out
 * look.
 */
package com.selmetix.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply11Activity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply1Activity;
import com.selmetix.activity.home.interaction.market.send.SendMarketDiscussionActivity;
import com.selmetix.activity.home.interaction.seekhelp.send.SendHelp1Activity;
import com.selmetix.activity.mine.cart.ShoppingCartActivity;
import com.selmetix.activity.mine.collection.MyCollectionActivity;
import com.selmetix.activity.mine.demand.MyDemandActivity;
import com.selmetix.activity.mine.directory.MyDirectoryActivity;
import com.selmetix.activity.mine.fans.EachFansActivity;
import com.selmetix.activity.mine.follow.FollowMeActivity;
import com.selmetix.activity.mine.help.MySeekHelpActivity;
import com.selmetix.activity.mine.jurisdiction.JurisdictionActivity;
import com.selmetix.activity.mine.market.MyMarketActivity;
import com.selmetix.activity.mine.myfollow.MyFollowActivity;
import com.selmetix.activity.mine.order.OrderActivity;
import com.selmetix.activity.mine.service.MyCustServiceActivity;
import com.selmetix.activity.mine.setup.SetUpActivity;
import com.selmetix.activity.mine.supply.MySupplyActivity;
import com.selmetix.activity.mine.userdata.UserMessageActivity;
import com.selmetix.activity.mine.yellow.SendYellow1Activity;
import com.selmetix.activity.userhome.UserPhotoActivity;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.event.LoginOutBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.BlurUtil;
import com.selmetix.utils.ChangeLanguageHelper;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.PrefUtils;
import com.selmetix.utils.RetrofitUtil;
import com.selmetix.utils.ScreenUtils;
import com.selmetix.utils.UpdateUtil;
import com.selmetix.utils.VersionUtil;
import com.selmetix.version.VersionUpdateModel;
import com.selmetix.view.ObservableScrollView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的主页面
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineView, ObservableScrollView.OnScrollChangedListener {

    /**
     * Each annotated field below is looked up by ButterKnife from fragment_mine using the id in
     * its annotation, and stays null until that binding has run.
     */
    @BindView(R.id.tv_right)
    TextView    mTvRight;
    @BindView(R.id.tv_user_title)
    TextView         mTvUserTitle;
    @BindView(R.id.iv_rad_circular)
    ImageView        mIvRadCircular;
    @BindView(R.id.tv_language)
    TextView         mTvLanguage;
    @BindView(R.id.tv_version)
    TextView         mTvVersion;
    @BindView(R.id.rlt_version)
    RelativeLayout   mRltVersion;
    @BindView(R.id.tv_back)
    TextView         mTvBack;
    @BindView(R.id.tv_title)
    TextView         mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView         mTvRightMenu;
    @BindView(R.id.rlt_base)
    RelativeLayout   mRltBase;
    @BindView(R.id.iv_photo)
    ImageView        mIvPhoto;
    @BindView(R.id.tv_nickname)
    TextView         mTvNickname;
    @BindView(R.id.tv_user_infomation)
    TextView         mTvUserInfomation;
    @BindView(R.id.tv_market)
    TextView         mTvMarket;
    @BindView(R.id.tv_seek_help)
    TextView         mTvSeekHelp;
    @BindView(R.id.tv_my_market)
    TextView         mTvMyMarket;
    @BindView(R.id.tv_my_help)
    TextView         mTvMyHelp;
    @BindView(R.id.tv_supply)
    TextView         mTvSupply;
    @BindView(R.id.rlt)
    RelativeLayout   rlt;
    @BindView(R.id.tv_jurisdiction)
    TextView         mTvJurisdiction;
    @BindView(R.id.tv_order)
    TextView         mTvOrder;
    @BindView(R.id.tv_shopping_cart)
    TextView         mTvShoppingCart;
    @BindView(R.id.tv_demand)
    TextView         mTvDemand;
    @BindView(R.id.tv_customer_service)
    TextView         mTvCustomerService;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.iv_bg)
    ImageView            mIvBg;
    @BindView(R.id.rlt_bg)
    RelativeLayout       mRltBg;
    /**
     * Image whose alpha follows the scroll position in onScrollChanged, fading in as the header
     * scrolls away.
     */
    @BindView(R.id.iv)
    ImageView            iv;
    @BindView(R.id.code_small)
    ImageView            mIvCodeSmall;
    @BindView(R.id.tv_reply)
    TextView         mTvReply;
    @BindView(R.id.tv_my_supply)
    TextView         mTvMySupply;
    @BindView(R.id.tv_my_xuqiu)
    TextView         mTvMyXuqiu;
    @BindView(R.id.tv_collection)
    TextView         mTvCollection;
    @BindView(R.id.tv_authentication)
    TextView         mTvAuthentication;
    @BindView(R.id.tv_each_fans)
    TextView         mTvEachFans;
    @BindView(R.id.tv_concerned)
    TextView         mTvConcerned;
    @BindView(R.id.tv_concerned_me)
    TextView         mTvConcernedMe;
    /**
     * Overlay made visible while UserPhotoActivity is open, and hidden again in onResume.
     */
    @BindView(R.id.view_pop_bg)
    View             mViewPopBg;
    /**
     * Badge shown only when the user-info response has is_company equal to 1.
     */
    @BindView(R.id.renzhengqiye)
    TextView         renzhengqiye;

    /**
     * Request code for UserPhotoActivity; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_RESULT = 1002;
    /**
     * Blurred screenshot shown behind the photo screen; it is replaced on each avatar tap.
     */
    private Bitmap mBgBitMap;
    /**
     * Current avatar URL, passed to UserPhotoActivity under "strUrl"; it is empty until user info
     * loads and is reset to empty by initViews.
     */
    private String strUrl = "";

    /**
     * Creates the fragment with no arguments, so all its content comes from the presenter
     * callbacks.
     */
    public static MineFragment newInstance() {
        MineFragment nxFragment = new MineFragment();
        return nxFragment;
    }

    /**
     * Only codes 1001 and 4001 are handled here: the session is flagged invalid so gated taps are
     * refused, and the header is cleared. Any other error code is ignored by this override.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            AppUMS.setIsInvalid(true);
            initViews();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The title is forced to white, and the back entry is INVISIBLE rather than GONE so it
        // keeps its space in the toolbar layout.
        mTvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvTitle.setText(getString(R.string.app_mine));
        mTvBack.setVisibility(View.INVISIBLE);
        Drawable edit = getResources().getDrawable(R.mipmap.shezhi);
        // setCompoundDrawables draws a drawable at its own bounds, so without this call the
        // settings icon would have empty bounds and not show.
        edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, edit, null);

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvRight.setOnClickListener(this);
        mTvLanguage.setOnClickListener(this);
        mTvMarket.setOnClickListener(this);
        mTvSeekHelp.setOnClickListener(this);
        mTvMyMarket.setOnClickListener(this);
        mTvMyHelp.setOnClickListener(this);
        mTvSupply.setOnClickListener(this);
        mTvJurisdiction.setOnClickListener(this);
        mTvOrder.setOnClickListener(this);
        mTvShoppingCart.setOnClickListener(this);
        mTvCollection.setOnClickListener(this);
        mTvReply.setOnClickListener(this);
        mTvConcernedMe.setOnClickListener(this);
        mTvEachFans.setOnClickListener(this);
        mTvCustomerService.setOnClickListener(this);
        mTvDemand.setOnClickListener(this);
        mTvAuthentication.setOnClickListener(this);
        mIvPhoto.setOnClickListener(this);
        mTvUserInfomation.setOnClickListener(this);
        mTvConcerned.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mTvMySupply.setOnClickListener(this);
        mTvMyXuqiu.setOnClickListener(this);
        rlt.setOnClickListener(this);
        mRltVersion.setOnClickListener(this);
        // Scroll changes are delivered to onScrollChanged, which fades iv in and out.
        mScrollView.setOnScrollChangedListener(this);
        mIvCodeSmall.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Shows the installed version name with a "v" prefix. It is set once per initData, not on
        // each resume.
        mTvVersion.setText("v" + VersionUtil.getAppVersionName(getActivity()));
    }

    @Override
    public void widgetClick(View v) {
        // Every case except code_small, rlt_version, tv_language and tv_right first checks
        // AppUMS.initInvalid and does nothing when it returns true. Ids with no case are ignored.
        switch (v.getId()) {
            case R.id.code_small:
                showCodeWindow();
                break;
            case R.id.iv_photo:
                if (!AppUMS.initInvalid(getActivity())) {
                    // Takes a screenshot including the status bar, blurs it and shows it
                    // full-screen, so the photo screen opens over a frozen blurred copy. onResume
                    // hides it again when the user comes back.
                    mBgBitMap = BlurUtil.doBlur(ScreenUtils.snapShotWithStatusBar(getActivity()), 10, 5);
                    mRltBg.setVisibility(View.VISIBLE);
                    mIvBg.setImageBitmap(mBgBitMap);
                    Bundle bundle = new Bundle();
                    bundle.putString("strUrl", strUrl);
                    // The chosen image path comes back in onActivityResult under REQUEST_RESULT.
                    // The open animation must be applied right after the start call to take
                    // effect.
                    startActivityForResult(UserPhotoActivity.class, bundle, REQUEST_RESULT);
                    getActivity().overridePendingTransition(R.anim.activity_open, 0);
                    mViewPopBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlt_version:
                // User-triggered check; unlike the silent checkUpdate in onResume, its reply is
                // meant to reach the update dialog path in onLastestVersionSuccess2.
                mPresenter.checkUpdate2();
                break;
            case R.id.tv_authentication:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), SendYellow1Activity.class, null);
                }
                break;

            case R.id.tv_collection:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), MyCollectionActivity.class, null);
                }
                break;
            case R.id.tv_concerned:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), MyFollowActivity.class, null);
                }
                break;
            case R.id.tv_concerned_me:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), FollowMeActivity.class, null);
                }
                break;
            case R.id.tv_customer_service:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), MyCustServiceActivity.class, null);
                }
                break;
            case R.id.tv_demand:
                if (!AppUMS.initInvalid(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("app_type", 1);//1需求，0供应
                    // Demand and supply open different release screens with the matching app_type,
                    // 1 here and 0 in tv_supply.
                    IntentUtil.getIntentWithDestoryActivity(getActivity(), ReleaseSupply11Activity.class, bundle);
                }
                break;
            case R.id.tv_each_fans:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), EachFansActivity.class, null);
                }
                break;
            case R.id.tv_jurisdiction:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), JurisdictionActivity.class, null);
                }
                break;
            case R.id.tv_language:
                showLanguageWindow();
                break;
            case R.id.tv_market:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), SendMarketDiscussionActivity.class, null);
                }
                break;
            case R.id.tv_my_help:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), MySeekHelpActivity.class, null);
                }
                break;
            case R.id.tv_my_market:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), MyMarketActivity.class, null);
                }
                break;
            case R.id.tv_my_supply:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), MySupplyActivity.class, null);
                }
                break;
            case R.id.tv_my_xuqiu:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), MyDemandActivity.class, null);
                }
                break;
            case R.id.tv_order:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), OrderActivity.class, null);
                }
                break;
            case R.id.tv_reply:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), MyDirectoryActivity.class, null);
                }
                break;
            case R.id.tv_right:
                // Opens the classify screen without the session check, so it works even when
                // logged out.
                IntentUtil.getIntent(getActivity(), ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), SetUpActivity.class, null);
                }
                break;
            case R.id.tv_seek_help:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), SendHelp1Activity.class, null);
                }
                break;
            case R.id.tv_shopping_cart:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), ShoppingCartActivity.class, null);
                }
                break;
            case R.id.tv_supply:
                if (!AppUMS.initInvalid(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("app_type", 0);//1需求，0供应
                    IntentUtil.getIntentWithDestoryActivity(getActivity(), ReleaseSupply1Activity.class, bundle);
                }
                break;
            case R.id.tv_user_infomation:
                if (!AppUMS.initInvalid(getActivity())) {
                    IntentUtil.getIntent(getActivity(), UserMessageActivity.class, null);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled photo screen leaves the avatar unchanged. On
        // OK, data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_RESULT:

                    // The single returned path is wrapped in a list because the RetrofitUtil
                    // helpers take a list. It becomes multipart parts under the form field
                    // "headimg".
                    String mUrl = data.getStringExtra("result_data");
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(mUrl);
                    mPresenter.upDataHeadimg(RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(strings), "headimg"));
                    // The loading dialog is shown after the upload is queued; the success callback
                    // then re-fetches user info to load the new avatar.
                    showLoadingDialog();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so the profile header and the update red dot are
        // always refreshed. It also clears the blur and overlay left visible by the photo flow.
        super.onResume();
        mPresenter.userInfoMyInfo();
        mPresenter.checkUpdate();

        mRltBg.setVisibility(View.GONE);
        mViewPopBg.setVisibility(View.GONE);

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    /**
     * 中英文切换对话框
     */
    private void showLanguageWindow() {
        // The layout is set on the window after show(), because AlertDialog installs its own
        // content when it is first shown and would replace an earlier one.
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity(), R.style.dialogstyle).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_language);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final RadioButton rbChinese = (RadioButton) window.findViewById(R.id.rb_chinese);
        final RadioButton rbEnglish = (RadioButton) window.findViewById(R.id.rb_english);


        // Any stored language other than "en" preselects Chinese.
        String language = AppUMS.getmLanguage();
        if (language.equals("en")) {
            rbEnglish.setChecked(true);
        } else {
            rbChinese.setChecked(true);
        }

        rbChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is passed so the setting is not tied to this activity.
                // The dialog closes as soon as a language is picked.
                ChangeLanguageHelper.setLanguage(getActivity().getApplicationContext(), "zh");
                mDialog.dismiss();
            }
        });

        rbEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeLanguageHelper.setLanguage(getActivity().getApplicationContext(), "en");
                mDialog.dismiss();
            }
        });
    }

    //=========================== MineView=========================
    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o) {
        // When the views are not bound the whole response is dropped, including the user id it
        // would have saved.
        if (mTvNickname != null) {
            AppUMS.setIsInvalid(false);
            // The user id is stored both in preferences and in AppUMS, and the session is marked
            // valid again, so gated taps work after a fresh login.
            PrefUtils.setString(getActivity(), "userid", o.getData().getUser_info().getID());
            AppUMS.setUserId(o.getData().getUser_info().getID());
            mTvNickname.setText(o.getData().getUser_info().getLOGIN_NAME());
            mTvUserTitle.setText(o.getData().getUser_title());
            mTvUserTitle.setVisibility(View.VISIBLE);
            // The avatar URL is kept so a later tap on the photo can pass it to UserPhotoActivity.
            strUrl = o.getData().getUser_info().getHEADPIC_URL();
            GlideUtil.getInstance().loadImagePhoto(getActivity(), mIvPhoto, o.getData().getUser_info().getHEADPIC_URL(), true);
            // Only is_company equal to 1 shows the company badge; every other value hides it.
            if (o.getData().getUser_info().getIs_company() == 1) {
                renzhengqiye.setVisibility(View.VISIBLE);
            } else {
                renzhengqiye.setVisibility(View.GONE);
            }
        }

    }

    //获取版本
    @Override
    public void onLastestVersionSuccess(BaseModel<VersionUpdateModel> o) {

        // The red dot appears only when the server's version code is strictly greater than the
        // installed one. For example, server 12 and installed 11 shows it, while 11 against 11
        // hides it.
        if (o.getData().getCode() > VersionUtil.getAppVersionCode(getActivity())) {
            mIvRadCircular.setVisibility(View.VISIBLE);
        } else {
            mIvRadCircular.setVisibility(View.GONE);
        }
    }

    //获取版本号
    @Override
    public void onLastestVersionSuccess2(final BaseModel<VersionUpdateModel> o) {
        // With several permissions, RxPermissions emits true only when all are granted, so the
        // update dialog needs both read and write storage. A denial shows a toast instead.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            UpdateUtil.showUpdateDialog(mContext, o.getData(), 1);
                        } else {
                            Toast.makeText(mContext, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    //修改头像
    @Override
    public void onUpDataHeadimgSuccess(BaseModel<Object> o) {
        // The upload reply carries no profile data, so user info is fetched again;
        // onUserInfoMyInfoSuccess then loads the new avatar URL.
        mPresenter.userInfoMyInfo();

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Maps scrollY to an alpha of 0..255. At 50 or less it is 0; above maxHeight it is 255; in
        // between it rises linearly. maxHeight is the measured header height, or 500 before layout
        // has measured it.
        int minHeight = 50;   //默认50
        int maxHeight = mRltBase.getMeasuredHeight();
        if (maxHeight == 0) {
            maxHeight = 500;
        }

        if (scrollView.getScrollY() <= minHeight) {
            mAlpha = 0;
        } else if (scrollView.getScrollY() > maxHeight) {
            mAlpha = 255;
        } else {
            // This branch runs only when 50 < scrollY <= maxHeight, so the divisor is positive.
            // Example: maxHeight 500 and scrollY 275 give 225*255/450 = 127 after integer
            // division.
            mAlpha = (scrollView.getScrollY() - minHeight) * 255 / (maxHeight - minHeight);
        }


        if (mAlpha <= 0) {
            // ImageView.setAlpha(int) takes an image alpha from 0 (clear) to 255 (opaque), which
            // matches the range computed above.
            iv.setAlpha(mAlpha);
        } else if (mAlpha >= 255) {
            iv.setAlpha(mAlpha);
        } else {
            iv.setAlpha(mAlpha);
        }


    }

    /**
     * Last alpha applied to iv. It starts at 0, meaning fully clear before any scroll.
     */
    int mAlpha = 0;

    //==============初始化试图=========
    private void initViews() {
        if (mTvNickname != null) {
            mTvNickname.setText("");
            mTvUserTitle.setText("");
            mTvUserTitle.setVisibility(View.GONE);
            strUrl = "";
            mIvPhoto.setImageResource(R.mipmap.moren);
            renzhengqiye.setVisibility(View.GONE);
        }

    }

    /**
     * Delivered on the main thread, so the view resets in initViews are made on the UI thread
     * whatever thread posted the logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginOutBean loginOutBean) {
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps logout events coming for
        // the whole fragment lifetime, even while its view is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking isRegistered first avoids EventBus complaining about unregistering a subscriber
        // that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 显示二维码
     */
    private void showCodeWindow() {
        // Large QR-code dialog, built after show() for the same reason as the language dialog.
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity(), R.style.dialogstyle).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_code_big);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This local iv is the dialog's close button, not the fragment's fading image field of the
        // same name; tapping it just dismisses the dialog.
        ImageView iv = (ImageView) window.findViewById(R.id.iv_close);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

}
