package com.selmetix.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selmetix.activity.MainActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.AppStatusConstant;
import com.selmetix.utils.AppStatusManager;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.ChangeLanguageHelper;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate applies the app's language, sets the layout of getLayoutId, binds its views, creates
 * the presenter, then calls initToolbar, initListeners and initData in that order. Clicks on
 * views given this as listener arrive in widgetClick.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected Context mContext;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // The screen shows the app's own language (zh or en), whatever the device's is.
        ChangeLanguageHelper.setLanguage(this, AppUMS.getmLanguage());
        setContentView(getLayoutId());
        setStatusBar();
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        initToolbar(savedInstanceState);
        initListeners(savedInstanceState);
        initData();
        // A process restored by Android at an inner screen never passed SplashActivity: start
        // the app again.
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED) {
            protectApp();
        }
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initListeners(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Click handler of this screen's views.
     */
    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * Screens that colour the status bar override this (StatusBarUtil.setColorDiff); by default
     * the theme's colour stands.
     */
    protected void setStatusBar() {
    }

    /**
     * Restarts the app: MainActivity receives ACTION_RESTART_APP and goes back to the splash.
     */
    protected void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(AppStatusConstant.KEY_HOME_ACTION, AppStatusConstant.ACTION_RESTART_APP);
        startActivity(intent);
        finish();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens LoginActivity, which comes back to this screen after logging in.
     */
    public void startLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("app_type", true);
        IntentUtil.getIntentWithDestoryActivity(this, LoginActivity.class, bundle);
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dissMissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    //=========================== BaseView =========================

    /**
     * Nothing by default; a screen that wants the loading dialog for its requests overrides this
     * with showLoadingDialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Codes 1001 and 4001: the login is no longer valid.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            AppUMS.setIsInvalid(true);
        }
    }

    //=========================== soft keyboard =========================

    /**
     * Ids of the inputs whose keyboard closes when the user touches elsewhere; null for none.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    /**
     * Views whose touch keeps the keyboard open (usually the same inputs); null for none.
     */
    public View[] filterViewByIds() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] ids = hideSoftByEditViewIds();
            View focus = getCurrentFocus();
            if (ids != null && ids.length > 0 && focus != null && isOneOf(focus, ids)
                    && !isTouchOn(filterViewByIds(), ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                focus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean isOneOf(View view, int[] ids) {
        for (int id : ids) {
            if (view.getId() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTouchOn(View[] views, MotionEvent ev) {
        if (views == null) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1],
                    location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dissMissDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
