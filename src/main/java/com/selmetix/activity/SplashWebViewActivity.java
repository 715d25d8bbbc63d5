package com.selmetix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.IntentUtil;

/**
 * Web page of the start-screen ad. SplashActivity opens it with the ad's link in "app_newsId"
 * ("app_message" and "app_object_message" come empty) and finishes itself, so leaving this page
 * goes on to MainActivity.
 */
public class SplashWebViewActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.myProgressBar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.pwv_view)
    WebView mPwvView;

    /**
     * Title from the starter. While it is empty the page title fills the toolbar.
     */
    private String mTitle;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_web_view;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.hong);
        // The app's classification menu is not offered before the main screen.
        mTvRight.setVisibility(View.GONE);
        mTvRightMenu.setVisibility(View.GONE);
        mTitle = getIntent().getStringExtra("app_message");
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        WebViewActivity.showPage(mPwvView, mMyProgressBar, mTvTitle, mTitle, getIntent().getStringExtra("app_newsId"));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                toMain();
                break;
        }
    }

    /**
     * The start screen is gone, so closing the ad page opens the main screen.
     */
    private void toMain() {
        IntentUtil.getIntent(this, MainActivity.class, null);
        finish();
    }

    /**
     * Back steps through the page history first; at its start it goes on to the main screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPwvView.canGoBack()) {
                mPwvView.goBack();
            } else {
                toMain();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
