/*
 * Shows the launch screen, then forwards to MainActivity. onCreate asks SplashPresenter for the
 * start image. If the response says to show one, it is loaded with a skip button and a four-second
 * countdown, and tapping it opens SplashWebViewActivity instead. Without an image, or when the
 * request fails, the company name shows for one second before MainActivity starts, and every exit
 * path finishes this activity.
 */
package com.selmetix.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppStatusManager;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;

public class SplashActivity extends AppCompatActivity implements SplashView, View.OnClickListener {
    /**
     * Built with this activity as its view, so the presenter's callbacks land here.
     */
    SplashPresenter mPresenter = new SplashPresenter(this);
    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    @BindView(R.id.tv_splash_companyName)
    TextView mTvSplashCompanyName;
    @BindView(R.id.layout_skip)
    LinearLayout mLayoutSkip;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    private CountDownTimer mDownTimer;
    /**
     * Tap target taken from the response and passed on when the image is tapped; it stays empty
     * when no image is shown, and the image is then not clickable.
     */
    private String resourceUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppStatusManager.getInstance().setAppStatus(2);
        ButterKnife.bind(this);

        mLayoutSkip.setOnClickListener(this);
        mIvSplash.setOnClickListener(this);

        mPresenter.getStartMap();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_skip:
                // Cancelling keeps the timer's onFinish from starting MainActivity a second time.
                stopDownTimer();
                IntentUtil.getIntent(this, MainActivity.class, null);
                finish();
                break;
            case R.id.iv_splash:
                stopDownTimer();
                Bundle bundle = new Bundle();
                // The tap target goes under "app_newsId"; both message extras are empty.
                bundle.putString("app_newsId", resourceUrl);
                bundle.putString("app_message", "");
                bundle.putString("app_object_message", "");
                IntentUtil.getIntentWithDestoryActivity(this, SplashWebViewActivity.class, bundle);
                finish();
                break;
        }
    }

    private void stopDownTimer() {
        // Null when no image was shown, because the timer is only created in the image branch.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    @Override
    public void onGetStartMapSuccess(BaseModel<SplashPictureBean> o) {
        if (o.getData().isIsshow()) {//有图片
            resourceUrl = o.getData().getResourceurl();

            GlideUtil.getInstance().loadImage(this, mIvSplash, o.getData().getImgurl(), true);

            mTvSplashCompanyName.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.VISIBLE);
            mIvSplash.setClickable(true);

            // Runs 4000 ms with a tick every 1000 ms. The label shows whole seconds by integer
            // division, so 2999 ms shows 2, and onFinish sets 0 before leaving.
            mDownTimer = new CountDownTimer(4000, 1000) {
                public void onTick(long millisUntilFinished) {
                    mTvSecond.setText(millisUntilFinished / 1000 + "");
                }

                public void onFinish() {
                    mTvSecond.setText("0");
                    IntentUtil.getIntent(SplashActivity.this, MainActivity.class, null);
                    finish();
                }
            };
            mDownTimer.start();
        } else {//无图片
            // With isshow false, a fixed background and the company name in the current language
            // replace the picture, and no skip button is offered.
            mIvSplash.setBackground(getResources().getDrawable(R.drawable.background_splash));

            if (AppUMS.getmLanguage().equals("zh")) {
                mTvSplashCompanyName.setText("示例科技集团");
            } else {
                mTvSplashCompanyName.setText("Sample Tech Group");
            }

            mTvSplashCompanyName.setVisibility(View.VISIBLE);
            mLayoutSkip.setVisibility(View.GONE);
            mIvSplash.setClickable(false);

            // Starts MainActivity after 1000 ms; no timer is kept, so stopDownTimer has nothing to
            // cancel in this branch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IntentUtil.getIntent(SplashActivity.this, MainActivity.class, null);
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onGetStartMapError() {
        // A failed request takes the same path as a response without an image, so startup still
        // continues.
        mIvSplash.setBackground(getResources().getDrawable(R.drawable.background_splash));

        if (AppUMS.getmLanguage().equals("zh")) {
            mTvSplashCompanyName.setText("示例科技集团");
        } else {
            mTvSplashCompanyName.setText("Sample Tech Group");
        }

        mTvSplashCompanyName.setVisibility(View.VISIBLE);
        mLayoutSkip.setVisibility(View.GONE);
        mIvSplash.setClickable(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentUtil.getIntent(SplashActivity.this, MainActivity.class, null);
                finish();
            }
        }, 1000);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
