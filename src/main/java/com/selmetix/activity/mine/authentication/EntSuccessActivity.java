/*
 * Final screen of the company registration flow: the next button closes it together with the
 * earlier flow screens, and the back key is held back so the user leaves only through that button.
 */
package com.selmetix.activity.mine.authentication;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppManager;

public class EntSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_resend)
    TextView mTvResend;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen sends no requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ent_success;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvResend.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only btn_next has an action; any other click, including the resend text, falls to default.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // 关闭Activity
                finish();
                // AppManager is asked to finish the earlier screens of the flow as well, so none
                // of them stays open beneath.
                AppManager.getAppManager().finishActivity(EntIntroPictActivity.class);
                AppManager.getAppManager().finishActivity(EntCertificationActivity.class);
                AppManager.getAppManager().finishActivity(EntUserMessActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 屏蔽返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN)
            return false;
        // Every other key, and the back key's release, goes through normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
