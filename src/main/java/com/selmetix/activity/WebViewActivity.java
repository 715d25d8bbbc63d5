package com.selmetix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.IntentUtil;

/**
 * In-app web page: banner links, the user agreement and the points rules. Extras: "app_newsId"
 * is the URL to load, "app_message" the toolbar title (empty: the page's own title is shown once
 * it arrives), and "app_object_message" is "1" when opened from the points screen, whose green
 * toolbar it then keeps.
 */
public class WebViewActivity extends BaseActivity {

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
        return R.layout.activity_web_view;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        if ("1".equals(getIntent().getStringExtra("app_object_message"))) {
            mRltBase.setBackgroundResource(R.mipmap.lv);
        } else {
            mRltBase.setBackgroundResource(R.mipmap.hong);
        }
        mTitle = getIntent().getStringExtra("app_message");
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showPage(mPwvView, mMyProgressBar, mTvTitle, mTitle, getIntent().getStringExtra("app_newsId"));
    }

    /**
     * Loads the url in the web view, keeping its links inside it, with the progress bar while it
     * loads and the page's own title when no title was given. SplashWebViewActivity shows its
     * page the same way.
     */
    static void showPage(WebView webView, final ProgressBar progressBar, final TextView titleView,
                         final String title, String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Links of the page stay in this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows while loading and hides when the page is complete.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    titleView.setText(pageTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                goBack();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
        }
    }

    /**
     * Back steps through the page history first and closes the screen at its start.
     */
    private void goBack() {
        if (mPwvView.canGoBack()) {
            mPwvView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mPwvView.canGoBack()) {
            mPwvView.goBack();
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
