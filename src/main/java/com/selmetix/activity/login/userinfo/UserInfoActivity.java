/*
 * Collects the user's name, gender, position and, in some entry modes, an email address, then
 * stores them on RegusterUMS and opens EnterpriseInfoActivity. The "app_type" and "app_message"
 * intent extras control the email step: type 1, or type 2 with message 1, shows the email row in
 * initData and makes the email required in isEmpty. The view fields are filled by ButterKnife in
 * onCreate. The toolbar's right label closes the screen, and the next button runs validation.
 */
package com.selmetix.activity.login.userinfo;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.login.RegusterUMS;
import com.selmetix.activity.login.entinfo.EnterpriseInfoActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.IntentUtil;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rv_man)
    RadioButton mRvMan;
    @BindView(R.id.rv_woman)
    RadioButton mRvWoman;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.et_position)
    EditText mEtPosition;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.rlt_email)
    RelativeLayout mRltEmail;


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Removing the compound drawables leaves both toolbar labels as plain text with no icons.
        mTvBack.setCompoundDrawables(null, null, null, null);
        mTvRight.setCompoundDrawables(null, null, null, null);
        mTvBack.setText(getString(R.string.app_user_message));
        mTvRight.setText(getString(R.string.app_last));
        mTvRight.setTextColor(getResources().getColor(R.color.colorMain));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvRight.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Colours the marker substring inside the email hint; for example, a marker found at index
        // 5 with length 1 gives a span from 5 to 6.
        String myText = getString(R.string.app_email_star_input);
        int spanEnd;
        int dayStart = myText.indexOf(getString(R.string.app_email_star));
        spanEnd = dayStart + getString(R.string.app_email_star).length();
        SpannableStringBuilder style = new SpannableStringBuilder(myText);
        // A missing marker (index -1) or one at index 0 leaves the hint uncoloured.
        if (dayStart > 0) {
            // EXCLUSIVE_INCLUSIVE means text inserted at the span's end also takes the colour.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mEtEmail.setHint(style);
        // Both extras default to 0, so an intent without them leaves the email row at its layout
        // visibility.
        if (getIntent().getIntExtra("app_type", 0) == 1) {
            mRltEmail.setVisibility(View.VISIBLE);
        }
        if (getIntent().getIntExtra("app_type", 0) == 2 && getIntent().getIntExtra("app_message", 0) == 1) {
            mRltEmail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                finish();
                break;
            case R.id.btn_next:
                isEmpty();
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: the name first, then
     * the email in the two email modes. Only when every check passes is data saved and the next
     * screen opened.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            showToast(getString(R.string.app_name_input));
        } else if (getIntent().getIntExtra("app_type", 0) == 1 && TextUtils.isEmpty(mEtEmail.getText().toString().trim())) {
            showToast(getString(R.string.app_email_input));
        } else if (getIntent().getIntExtra("app_type", 0) == 2 && getIntent().getIntExtra("app_message", 0) == 1 && TextUtils.isEmpty(mEtEmail.getText().toString().trim())) {
            showToast(getString(R.string.app_email_input));
        } else {
            String gender;
            // Any state other than the male button being checked records female, including neither
            // button checked.
            if (mRvMan.isChecked()) {
                gender = "male";
            } else {
                gender = "female";
            }
            // The && binds tighter than ||, so this reads as type 1, or type 2 with message 1.
            // These are the same cases that show and require the email.
            if (getIntent().getIntExtra("app_type", 0) == 1 || getIntent().getIntExtra("app_type", 0) == 2 && getIntent().getIntExtra("app_message", 0) == 1) {
                RegusterUMS.getInstance().setEmail(mEtEmail.getText().toString().trim());
            }
            RegusterUMS.getInstance().setUserInfoUMS(mEtName.getText().toString().trim(), gender, mEtPosition.getText().toString().trim());
            // Nine empty strings are passed for the enterprise fields before
            // EnterpriseInfoActivity opens.
            RegusterUMS.getInstance().setEnterPriseInfoUMS("", "", "", "", "", "", "", "", "");
            IntentUtil.getIntent(this, EnterpriseInfoActivity.class, null);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through UserInfoActivity_ViewBinding, which searches the
        // window's decor view. The layout must therefore already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Names by resource id the same five inputs that filterViewByIds returns as view objects.
        return new int[]{
                R.id.et_name, R.id.et_position, R.id.rv_man, R.id.rv_woman, R.id.et_email
        };
    }

    @Override
    public View[] filterViewByIds() {
        View view[] = {mEtName, mEtPosition, mRvMan, mRvWoman, mEtEmail};
        return view;
    }
}
