/*
 * Runs the settings screen: a push-notification switch, clearing of cached data, an about page,
 * and logout behind a confirmation dialog. The switch starts from the inverted "user_push"
 * preference, and each toggle calls PushUtil.initPush with the new state. Confirming the dialog
 * calls SetUpPresenter.logout. On success, the activity sets the refresh flags of two fragments,
 * opens LoginActivity, posts a LoginOutBean on EventBus, clears the stored user id and finishes.
 * Any error or error code reported to this view also opens LoginActivity and closes the screen.
 */
package com.selmetix.activity.mine.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.suke.widget.SwitchButton;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.cci.IsFollowBean;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.price.PriceNewFragment;
import com.selmetix.activity.record.RecordNewFragment;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.event.LoginOutBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.DataCleanManager;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.PrefUtils;
import com.selmetix.utils.PushUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的_设置
 */
public class SetUpActivity extends BaseActivity<SetUpPresenter> implements SetUpView, SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.rlt_emptying_data_cache)
    RelativeLayout mRltEmptyingDataCache;
    @BindView(R.id.rlt_about_us)
    RelativeLayout mRltAboutUs;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    /**
     * Holds the inverse of the followed status from onCciUserIsSuccess and is pushed into the
     * switch there. It starts as true.
     */
    private Boolean isFollow = true;

    @Override
    protected SetUpPresenter createPresenter() {
        return new SetUpPresenter(this);
    }

    /**
     * Replaces the base error display: a failed request, logout included, sends the user to
     * LoginActivity and closes settings without showing the message.
     */
    @Override
    public void showError(String error) {
        IntentUtil.getIntent(this, LoginActivity.class, null);
        finish();
    }

    /**
     * An error-code reply is handled like showError: it opens the login screen and finishes.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        IntentUtil.getIntent(this, LoginActivity.class, null);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_set_up));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRltEmptyingDataCache.setOnClickListener(this);
        mRltAboutUs.setOnClickListener(this);
        mTvExit.setOnClickListener(this);
        mSwitchButton.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // The switch shows the opposite of the stored "user_push" flag. A missing key reads as
        // false, which gives a checked switch.
        mSwitchButton.setChecked(!PrefUtils.getBoolean(this, "user_push", false));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //关于我们
            case R.id.rlt_about_us:
                IntentUtil.getIntent(this, SetUpMessageActivity.class, null);
                break;

            //清空清除缓存
            case R.id.rlt_emptying_data_cache:
                // The success toast follows the clearAllCache call unconditionally.
                DataCleanManager.clearAllCache(getApplicationContext());
                showToast(getString(R.string.app_scavenging_success));
                break;

            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_exit:
                showLogoutDialog();
                break;

            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;

            default:
                break;
        }
    }

    //退出登录提示框
    private void showLogoutDialog() {
        // Both button handlers close over this builder to dismiss the dialog it shows.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(getString(R.string.app_prompt))
                .withTitleColor(getResources().getColor(R.color.colorWhite))
                .withDividerColor("#11000000")
                .withMessage(getString(R.string.app_out_login))
                .withMessageColor(getResources().getColor(R.color.colorWhite))
                .withDialogColor(getResources().getColor(R.color.colorMain))
                .withDuration(350)
                .withEffect(Effectstype.Newspager)
                .withButton1Text(getString(R.string.app_cancel))
                .withButton2Text(getString(R.string.app_sure_2))
                .isCancelableOnTouchOutside(true)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logout is requested before the dialog closes. Its result returns later
                        // through onLogoutSuccess or showError.
                        mPresenter.logout();
                        dialogBuilder.dismiss();
                    }
                }).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLogoutSuccess(BaseModel<Object> baseModel) {
        // Sets the static isNeedRef flag on both fragments before the screen is left.
        PriceNewFragment.isNeedRef=true;
        RecordNewFragment.isNeedRef=true;
        IntentUtil.getIntent(this, LoginActivity.class, null);
        EventBus.getDefault().post(new LoginOutBean());
        // Clears the invalid flag, then empties the user id in both PrefUtils and AppUMS, so
        // neither store still names a user.
        AppUMS.setIsInvalid(false);
        PrefUtils.setString(this, "userid", "");
        AppUMS.setUserId("");
        finish();
    }

    @Override
    public void onCciUserIsSuccess(BaseModel<IsFollowBean> isFollowBaseModel) {
        // Status 1 gives isFollow false and an unchecked switch; any other status, for example 0,
        // gives true and a checked switch.
        if (isFollowBaseModel.getData().getStatus() == 1) {
            isFollow = false;
        } else {
            isFollow = true;
        }
        mSwitchButton.setChecked(isFollow);
    }

    @Override
    public void onCciUserAddSuccess(BaseModel<Object> baseModel) {

    }

    @Override
    public void onCciUserDelSuccess(BaseModel<Object> followFollowBaseModel) {

    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The switch's current state goes straight to PushUtil.initPush: true when it is checked,
        // false when not.
        if (view.isChecked()) {
            PushUtil.initPush(this, true);
        } else {
            PushUtil.initPush(this, false);
        }
    }
}
