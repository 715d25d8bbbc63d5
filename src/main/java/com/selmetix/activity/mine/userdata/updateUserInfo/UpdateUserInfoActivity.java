/*
 * Lets the user enter a real name, position and company, pre-filled from the server. initData asks
 * the presenter for the stored values, which arrive in onGetBaseOperationSuccess. The save button
 * validates the three fields and either shows a prompt dialog or sends them through the presenter.
 * onSetBaseOperationSuccess reports completion to both VIP detail screens and closes this one. The
 * presenter comes from createPresenter, and the views are bound in onCreate.
 */
package com.selmetix.activity.mine.userdata.updateUserInfo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.mine.userdata.UserMessageBean;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;

public class UpdateUserInfoActivity extends BaseActivity<UpdateUserInfoPresenter> implements UpdateUserInfoView {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.ev_true_name)
    EditText mEvTrueName;
    @BindView(R.id.ev_true_position)
    EditText mEvTruePosition;
    @BindView(R.id.ev_true_company)
    EditText mEvTrueCompany;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    @Override
    protected UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_perfect_title));
        mRltBase.setBackgroundResource(R.mipmap.lv);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // All three listeners are this activity itself, and widgetClick below switches on the
        // clicked view's id.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The reply fills the three fields in onGetBaseOperationSuccess; until it arrives, they
        // keep whatever the layout gives them.
        mPresenter.getBasicOperation();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.btn_save:
                isEmpty();
                break;

            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_right:
                // Opens ClassifyActivity with no extras.
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout to be set already, because each required view is looked up and
        // a missing one throws.
        ButterKnife.bind(this);
    }

    /**
     * Each field is trimmed before the check, so whitespace-only input counts as empty; for
     * example, "  " in the name field opens the dialog. The text sent to the presenter is the
     * untrimmed original.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mEvTrueName.getText().toString().trim()) || TextUtils.isEmpty(mEvTruePosition.getText().toString().trim()) || TextUtils.isEmpty(mEvTrueCompany.getText().toString().trim())) {
            showDialog();
        } else {
            mPresenter.setBaseOperation(mEvTrueName.getText().toString(), mEvTruePosition.getText().toString()
                    , mEvTrueCompany.getText().toString());
        }
    }

    private void showDialog() {
        final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
        // The custom layout is installed only after show(), because the dialog builds its own
        // content when first shown and would replace a layout set earlier.
        mDialog.show();
        Window window = mDialog.getWindow();//得到对话框的窗口．
        window.setContentView(R.layout.dialog_update_userinfo_prompt);
        // WRAP_CONTENT on both axes sizes the window to the prompt layout instead of the default
        // dialog width.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView btn = (ImageView) window.findViewById(R.id.iv_close);
        // Closing the prompt only dismisses it, and the fields keep their input so the user can
        // fill in what is missing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onGetBaseOperationSuccess(BaseModel<UserMessageBean> o) {
        // Replaces any text already typed with the server's values.
        mEvTrueName.setText(o.getData().getName());
        mEvTruePosition.setText(o.getData().getPosition());
        mEvTrueCompany.setText(o.getData().getCompany());
    }

    @Override
    public void onSetBaseOperationSuccess(BaseModel<Object> o) {
        // Records the completed profile through the static setters of both VIP detail screens
        // that open this one, before this screen closes.
        VipExpressDetailsActivity.setIsPerfectInfo(true);
        VipDataExpressDetailsActivity.setIsPerfectInfo(true);
        // Closes this screen right after both flags are set.
        finish();
    }
}
