/*
 * Collects the contact-person part of a company registration and passes it on. The EntBean
 * received in the intent is filled with the typed contact fields, the chosen gender and the
 * country code joined to the mobile number, then forwarded to EntIntroPictActivity. A country
 * picker started for a result updates the code, a radio group updates the gender, and the
 * agreement sentence is shown with the agreement title tinted and opens the agreement in a web
 * view when tapped.
 */
package com.selmetix.activity.mine.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.login.register.ChooseConActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.StatusBarUtil;

public class EntUserMessActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Request code for the country picker; onActivityResult matches it to read the chosen code.
     */
    private static final int RESULT_DATA = 101;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.realName)
    EditText mRealName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rv_man)
    RadioButton mRvMan;
    @BindView(R.id.rv_woman)
    RadioButton mRvWoman;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.link_tel)
    EditText mLinkTel;
    @BindView(R.id.mobile)
    EditText mMobile;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.position)
    EditText mPosition;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.llt_02)
    LinearLayout mLlt02;
    @BindView(R.id.llt_03)
    LinearLayout mLlt03;
    @BindView(R.id.llt_04)
    LinearLayout mLlt04;
    @BindView(R.id.llt_05)
    LinearLayout mLlt05;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.llt_agreement)
    LinearLayout mLltAgreement;
    @BindView(R.id.cb_agreement2)
    CheckBox mCbAgreement2;
    @BindView(R.id.tv_choose_country)
    TextView mTvChooseCountry;
    /**
     * Sent as the gender value; stays male until the radio group reports the woman button.
     */
    private String gender = "male";
    /**
     * Received from the previous screen in initData and forwarded, filled in, to the next one.
     */
    private EntBean mEntBean;
    /**
     * Country code without the plus sign; shown with a plus in the label and put in front of the
     * mobile number on submit.
     */
    private String countryId= "86";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorBlack));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ent_user_mess;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_contacts_message));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvRight.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mRgType.setOnCheckedChangeListener(this);
        mTvChooseCountry.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String myText = getString(R.string.app_read_and_agree);
        // Index of the agreement title inside the full sentence. Example: a title starting at 10
        // with 14 characters gives the range 10 to 24.
        int dayStart = myText.indexOf(getString(R.string.app_user_agreement));
        int dayEnd = dayStart + getString(R.string.app_user_agreement).length();
        SpannableStringBuilder style = new SpannableStringBuilder(myText);
        // The highlight is applied only when the agreement title is found. Not found (-1) skips it.
        if (dayStart >= 0) {
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAgreement)), dayStart,
                    dayEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mTvChooseCountry.setText("+"+countryId);
        mTvAgreement.setText(style);
        // The activity must be started with a serializable EntBean under this key, because isEmpty
        // calls methods on it.
        mEntBean = (EntBean) getIntent().getSerializableExtra("EntBean");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_country:
                ChooseConActivity.startActivityForResult(this, RESULT_DATA);
                break;

            case R.id.btn_next:
                // Validates the form and, only when it passes, moves to the next step.
                isEmpty();
                break;

            case R.id.tv_right:
                finish();
                break;
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                // The agreement page id is BaseContent.userXY with the current language appended.
                bundle.putString("app_newsId", BaseContent.userXY + AppUMS.getmLanguage());
                bundle.putString("app_message", getString(R.string.app_user_agreement));
                bundle.putString("app_object_message", "");
                IntentUtil.getIntent(this, WebViewActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in the order mobile, email, agreement box; only the first failure is shown as a
     * toast and nothing is sent. Name, contact phone and position may be empty.
     */
    private void isEmpty() {

        if (TextUtils.isEmpty(mMobile.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_8));
        } else if (TextUtils.isEmpty(mEmail.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_9));
        } else if (!mCbAgreement.isChecked()) {
            showToast(getString(R.string.app_xieyi_please_ok));
        } else {
            mEntBean.EntBean3("","","");
            // The mobile is stored with the country code in front and no separator: code 86 and
            // number 12345 give 8612345.
            mEntBean.EntBean2(mRealName.getText().toString().trim(),//联系人
                    gender,//性别
                    mLinkTel.getText().toString().trim(),//联系人电话
                    countryId+mMobile.getText().toString().trim(),//手机号
                    mEmail.getText().toString().trim(),//邮箱
                    mPosition.getText().toString().trim());//职务
            // The filled bean is passed on under the same EntBean key it arrived with.
            Bundle bundle = new Bundle();
            bundle.putSerializable("EntBean", mEntBean);
            IntentUtil.getIntent(this, EntIntroPictActivity.class, bundle);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Lists the five text inputs by id; filterViewByIds returns the same five as views, so the two
     * should change together.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.realName, R.id.link_tel, R.id.mobile, R.id.email, R.id.position};
    }

    @Override
    public View[] filterViewByIds() {
        View[] view = {mRealName, mLinkTel, mMobile, mEmail, mPosition};
        return view;
    }

    /**
     * Any id other than the two buttons leaves gender unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rv_man:
                gender = "male";
                break;
            case R.id.rv_woman:
                gender = "female";
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the previous code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    // The picker returns the code in result_data; it replaces countryId, which is
                    // read again when the form is submitted.
                    String code = data.getStringExtra("result_data");
                    countryId = code;
                    mTvChooseCountry.setText("+"+countryId);
                    break;
                default:
                    break;
            }
        }
    }
}
