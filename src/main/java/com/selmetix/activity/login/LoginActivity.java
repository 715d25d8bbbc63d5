/*
 * Runs the login screen, which offers username and password login, phone and code login, and quick
 * login through a social platform's authorization. Clicks go to widgetClick, which checks the
 * typed fields and calls LoginPresenter; the presenter answers through the LoginView callbacks
 * further down. The field type records which of the two local modes is showing, and it picks both
 * the fields that are checked and the fields whose values are saved after a successful login.
 * Every successful path ends in login(), which posts a LoginBean event and either just closes this
 * screen or opens MainActivity, depending on the boolean "app_type" extra in the starting intent.
 */
package com.selmetix.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.login.binding.BindingActivity;
import com.selmetix.activity.login.binding.BindingBean;
import com.selmetix.activity.login.forgetPassword.ForgetPassword;
import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.activity.login.login.LoginPresenter;
import com.selmetix.activity.login.login.LoginView;
import com.selmetix.activity.login.register.RegisterActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.BaseIntBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.event.LoginBean;
import com.selmetix.utils.AppOut;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.CountDownButtonHelper;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.PrefUtils;
import com.selmetix.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_wx_login)
    TextView mTvWxLogin;
    @BindView(R.id.tv_qq_login)
    TextView mTvQqLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_wb_login)
    TextView mTvWbLogin;
    @BindView(R.id.tv_login_choose_1)
    TextView mTvLoginChoose1;
    @BindView(R.id.tv_login_choose_2)
    TextView mTvLoginChoose2;
    @BindView(R.id.choose1)
    LinearLayout mChoose1;


    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_send_code)
    Button mBtnSendCode;
    @BindView(R.id.et_identifyCode)
    EditText mEtIdentifyCode;
    @BindView(R.id.choose2)
    LinearLayout mChoose2;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;//海外QQ微信微博模块隐藏
    @BindView(R.id.forget_password)
    TextView mForgetPassword;

    /**
     * Login mode: 1 means username and password (panel choose1), 2 means phone and verification
     * code (panel choose2). The tab clicks switch it, and it is also sent to the register screen
     * as "app_come_from".
     */
    private int type = 1;
    /**
     * Request code for BindingActivity; onActivityResult calls login() when that screen returns
     * RESULT_OK under this code.
     */
    private static final int RESULT_DATA = 2;
    /**
     * Set by the social authorization callback and read again when the quick-login answer asks for
     * binding, so it has to survive between those two callbacks.
     */
    private BindingBean bindingBean;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvBack.setCompoundDrawables(null, null, null, null);
        mTvBack.setText(getString(R.string.app_close));
        mTvBack.setTextColor(getResources().getColor(R.color.colorMain));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvWxLogin.setOnClickListener(this);
        mTvQqLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvWbLogin.setOnClickListener(this);
        mTvLoginChoose1.setOnClickListener(this);
        mTvLoginChoose2.setOnClickListener(this);
        mBtnSendCode.setOnClickListener(this);
        mForgetPassword.setOnClickListener(this);

    }

    /**
     * Asks the presenter for the region check with argument 1, then refills the three inputs from
     * values that onLoginSuccess saved earlier. Saved values that are empty are skipped, so the
     * fields keep whatever the layout set.
     */
    @Override
    protected void initData() {
        mPresenter.foreignerService(1);
        String username = PrefUtils.getString(this, "username", "");
        String password = PrefUtils.getString(this, "password", "");
        String phone = PrefUtils.getString(this, "phone", "");

        if (!TextUtils.isEmpty(username)) {
            mEtUsername.setText(username);
        }
        if (!TextUtils.isEmpty(password)) {
            mEtPassword.setText(password);
        }
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }
        AppOut.out(this);
        UMShareAPI.get(this);

        getPr();
    }

    /**
     * Requests all listed permissions in one RxPermissions call; the subscriber gets a single
     * Boolean that is true only when every one of them is granted.
     */
    private void getPr() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_APN_SETTINGS,
                Manifest.permission.WRITE_SETTINGS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // All requested permissions are granted
                        }
                    }
                });
    }

    /**
     * Switches on the id of the clicked view. Login buttons validate first, social buttons start
     * authorization, and the register button does not open RegisterActivity directly: it runs the
     * region check with argument 3, and the matching callback opens the register screen.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // With the "app_type" extra true, closing only returns to the caller; otherwise
                // MainActivity is opened first so the user does not leave the app.
                if (getIntent().getBooleanExtra("app_type", false)) {
                    finish();
                } else {
                    IntentUtil.getIntent(this, MainActivity.class, null);
                    finish();
                }
                break;
            case R.id.tv_login:
                isEmpty(type);
                break;
            case R.id.tv_wx_login:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_qq_login:
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wb_login:
                authorization(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_register:
                mPresenter.foreignerService(3);
                break;
            case R.id.tv_login_choose_1:
                type = 1;
                mTvLoginChoose1.setTextColor(getResources().getColor(R.color.colorMain));
                mTvLoginChoose2.setTextColor(getResources().getColor(R.color.colorBlack));
                mChoose1.setVisibility(View.VISIBLE);
                mChoose2.setVisibility(View.GONE);
                break;
            case R.id.tv_login_choose_2:
                type = 2;
                mTvLoginChoose1.setTextColor(getResources().getColor(R.color.colorBlack));
                mTvLoginChoose2.setTextColor(getResources().getColor(R.color.colorMain));
                mChoose1.setVisibility(View.GONE);
                mChoose2.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_send_code:
                isPhoneEmpty();
                break;
            case R.id.forget_password:
                IntentUtil.getIntent(this, ForgetPassword.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Trims the phone number before checking it, so input made only of spaces counts as empty and
     * no code request is sent.
     */
    private void isPhoneEmpty() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showToast(getString(R.string.app_mobile_input));
        } else {
            mPresenter.validateCode(mEtPhone.getText().toString().trim());
        }
    }

    /**
     * Fetches the user's profile from the chosen platform through the UMShareAPI. The result comes
     * back in onComplete, which builds bindingBean and asks the presenter for a quick login.
     */
    private void authorization(final SHARE_MEDIA share_media) {
        //使用完了记得调用onDestroy方法
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String openid = data.get("openid");//微信和qq
                String nickname = data.get("name");//昵称
                String gender = data.get("gender");//性别
                String uid = data.get("uid"); //微博
                String headImg = data.get("iconurl");//头像地址
                String unionid = data.get("unionid");//用户的唯一标识
                L.e("=============openid=============" + openid);
                L.e("=============nickname=============" + nickname);
                L.e("=============gender=============" + gender);
                L.e("=============uid=============" + uid);
                L.e("=============headimg=============" + headImg);
                L.e("=============unionid=============" + unionid);
                // Any gender value other than the exact string "男", including null, is stored as
                // "2". For example, "男" becomes "1", and a missing gender key becomes "2".
                if ("男".equals(gender)) {
                    gender = "1";
                } else {
                    gender = "2";
                }
                // QQ and WEIXIN use the "openid" entry as the account id, while SINA uses "uid" in
                // that same constructor slot; the type string tells the server which platform the
                // id belongs to.
                if (platform.equals(SHARE_MEDIA.QQ)) {
                    bindingBean = new BindingBean(openid, nickname, gender, headImg, unionid);
                    bindingBean.setType("qq");
                    bindingBean.setTypeName(getString(R.string.app_qq));
                } else if (platform.equals(SHARE_MEDIA.SINA)) {
                    bindingBean = new BindingBean(uid, nickname, gender, headImg, unionid);
                    bindingBean.setType("weibo");
                    bindingBean.setTypeName(getString(R.string.app_weibo));
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    bindingBean = new BindingBean(openid, nickname, gender, headImg, unionid);
                    bindingBean.setType("wechat");
                    bindingBean.setTypeName(getString(R.string.app_wechat));
                }
                mPresenter.quickLoginInfo(bindingBean.getType(),
                        bindingBean.getOpenid(), bindingBean.getNickname(),
                        bindingBean.getSex(), bindingBean.getHeadimgurl(),
                        bindingBean.getUnionid());
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                //授权错误的回调

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                //授权取消的回调

            }
        });
    }

    /**
     * Passes the result to the UMShareAPI first, so platform authorization can complete. After
     * that it acts only on a RESULT_OK return from the binding screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    login();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Checks the fields of the given mode in order and stops at the first empty one with a toast.
     * Values are trimmed before they are sent, so a username typed as "  bob " is sent as "bob".
     */
    private void isEmpty(int type) {
        if (type == 1) {
            if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
                showToast(getString(R.string.app_username_input));
            } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                showToast(getString(R.string.app_password_input));
            } else {
                mPresenter.login(mEtUsername.getText().toString().trim(), mEtPassword.getText().toString().trim());
            }
        } else {
            if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                showToast(getString(R.string.app_mobile_input));
            } else if (TextUtils.isEmpty(mEtIdentifyCode.getText().toString().trim())) {
                showToast(getString(R.string.app_mobile_code_input));
            } else {
                mPresenter.mobileLogin(mEtPhone.getText().toString().trim(),
                        mEtIdentifyCode.getText().toString().trim());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the username and password fields are listed here; the phone and code inputs are
        // not.
        return new int[]{R.id.et_username, R.id.et_password};
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mEtUsername, mEtPassword};
        return views;
    }

    /**
     * Shows the row of social login buttons only when the server reports res as true, and hides it
     * otherwise.
     */
    @Override
    public void onForeignerForLoginSuccess(BaseModel<ForeignerBean> baseModel) {
        if (baseModel.getData().isRes()) {//国内
            mRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same routing as onForeignerSuccess, except that the domestic case also passes the current
     * login mode as "app_come_from".
     */
    @Override
    public void onForeignerForPromptSuccess(BaseModel<ForeignerBean> baseModel) {
        L.e("判断是国内还是国外IP接口==" + baseModel.getData());
        if (baseModel.getData().isRes()) {//国内
            Bundle bundle = new Bundle();
            bundle.putInt("app_type", 1);
            bundle.putInt("app_come_from", type);
            IntentUtil.getIntentWithDestoryActivity(this, RegisterActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("app_type", 2);
            IntentUtil.getIntentWithDestoryActivity(this, RegisterActivity.class, bundle);
        }
    }

    /**
     * Opens RegisterActivity with "app_type" 1 when res is true and 2 otherwise.
     */
    @Override
    public void onForeignerSuccess(BaseModel<ForeignerBean> baseModel) {
        L.e("判断是国内还是国外IP接口==" + baseModel.getData());
        if (baseModel.getData().isRes()) {//国内
            Bundle bundle = new Bundle();
            bundle.putInt("app_type", 1);
            IntentUtil.getIntentWithDestoryActivity(this, RegisterActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("app_type", 2);
            IntentUtil.getIntentWithDestoryActivity(this, RegisterActivity.class, bundle);
        }
    }

    /**
     * Saves only the values of the mode that was just used, so the other mode's saved values stay
     * as they were. login() is called right after the user-info request is issued, not from its
     * callback.
     */
    @Override
    public void onLoginSuccess(BaseModel<Object> baseModel) {

        if (type == 1) {
            PrefUtils.setString(this, "username", mEtUsername.getText().toString().trim());
            PrefUtils.setString(this, "password", mEtPassword.getText().toString().trim());
        } else {
            PrefUtils.setString(this, "phone", mEtPhone.getText().toString().trim());
        }
        mPresenter.userInfoMyInfo();
        login();
    }

    /**
     * A res of 1 logs in directly. Any other value shows the server message and opens
     * BindingActivity with the stored bindingBean, and the login then finishes in
     * onActivityResult.
     */
    @Override
    public void onQuickLoginInfoSuccess(BaseModel<BaseIntBean> baseModel) {
        if (baseModel.getData().getRes() == 1) {
            showToast(baseModel.getErrmsg());
            login();
        } else {
            showToast(baseModel.getErrmsg());
            BindingActivity.startActivityForResult(this, bindingBean, RESULT_DATA);
        }
    }

    @Override
    public void onOauthMeSuccess(Object info) {
        L.e("获取到的信息是===" + info);
    }

    /**
     * The user id is stored and passed to AppUMS only when it is non-empty; an empty id leaves the
     * earlier state unchanged.
     */
    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> baseModel) {
        String userId = baseModel.getData().getUser_info().getID();
        if (!StringUtils.isEmpty(userId)) {
            AppUMS.setIsInvalid(false);
            PrefUtils.setString(this, "userid", userId);
            AppUMS.setUserId(userId);
        }
    }

    /**
     * Greys out the send-code button and starts the countdown helper. When the countdown ends, the
     * listener restores the button's text, color and background.
     */
    @Override
    public void onValidateCodeSuccess(BaseModel<Object> baseModel) {
        L.e("返回的验证码是多少=" + baseModel.getData());
        mBtnSendCode.setBackgroundResource(R.drawable.bg_tv_register_send_code_gray);
        mBtnSendCode.setTextColor(getResources().getColor(R.color.colorGray));
        CountDownButtonHelper helper = new CountDownButtonHelper(mBtnSendCode, getString(R.string.app_recapture), 120, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                try {
                    // Checks that the activity is not finishing, so the listener does not restyle
                    // the button after the screen has been closed.
                    if (!LoginActivity.this.isFinishing()) {
                        mBtnSendCode.setText(getString(R.string.app_get_code));
                        mBtnSendCode.setTextColor(getResources().getColor(R.color.colorWhite));
                        mBtnSendCode.setBackgroundResource(R.drawable.bg_tv_register_send_code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        helper.start();
    }

    /**
     * Marks the session in AppUMS, then posts LoginBean before leaving in both branches. The
     * branches differ only in whether MainActivity is opened, as decided by the boolean "app_type"
     * extra.
     */
    private void login() {
        AppUMS.setIsFirstLogin(true);
        AppUMS.setIsInvalid(false);
        if (getIntent().getBooleanExtra("app_type", false)) {
            EventBus.getDefault().post(new LoginBean());
            finish();
        } else {
            EventBus.getDefault().post(new LoginBean());
            IntentUtil.getIntent(this, MainActivity.class, null);
            finish();
        }
    }

    /**
     * Releases the UMShareAPI instance used by initData and authorization.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * Passes the call through to the superclass unchanged.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Passes the call through to the superclass unchanged.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
