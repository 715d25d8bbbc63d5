/*
 * Collects company details for registration, stores them in the RegusterUMS singleton next to the
 * account and user fields already held there, and submits one register call through
 * EnterpriseInfoPresenter. Industry, country, province and city are chosen on TypeActivity or
 * RegionActivity screens started for a result. onActivityResult writes each chosen name to a label
 * and its code to an id field, and a new country or province clears the levels below it. Next
 * requires a company name and the ticked agreement, while skip submits without those checks. On
 * success the activity closes itself along with the RegisterActivity and UserInfoActivity screens.
 */
package com.selmetix.activity.login.entinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.login.RegusterUMS;
import com.selmetix.activity.login.entinfo.industry.RegionActivity;
import com.selmetix.activity.login.entinfo.industry.TypeActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.login.register.RegisterActivity;
import com.selmetix.activity.login.userinfo.UserInfoActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;

public class EnterpriseInfoActivity extends BaseActivity<EnterpriseInfoPresenter> implements EnterpriseInfoView {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.rlt_industry)
    RelativeLayout mRltIndustry;
    @BindView(R.id.rlt_enterprise_country)
    RelativeLayout mRltEnterpriseCountry;
    @BindView(R.id.rlt_enterprise_province)
    RelativeLayout mRltEnterpriseProvince;
    @BindView(R.id.rlt_enterprise_city)
    RelativeLayout mRltEnterpriseCity;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_postal_code)
    EditText mEtPostalCode;
    @BindView(R.id.et_enterprise_phone)
    EditText mEtEnterprisePhone;
    @BindView(R.id.et_enterprise_fax)
    EditText mEtEnterpriseFax;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.llt_agreement)
    LinearLayout mLltAgreement;
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_enterprise_country)
    TextView mTvEnterpriseCountry;
    @BindView(R.id.tv_enterprise_province)
    TextView mTvEnterpriseProvince;
    @BindView(R.id.tv_enterprise_city)
    TextView mTvEnterpriseCity;
    @BindView(R.id.tv_jump)
    TextView mTvJump;
    @BindView(R.id.cb_agreement2)
    CheckBox mCbAgreement2;

    /**
     * Each constant serves as both the request code and the type argument passed to the picker,
     * and onActivityResult switches on it to know which field the returned TypeBean fills.
     */
    private static final int USER_DATA_INDUSTRY = 1;
    private static final int USER_DATA_COUNTRY = 2;
    private static final int USER_DATA_PROVINCE = 3;
    private static final int USER_DATA_CITY = 4;
    /**
     * Codes of the chosen industry and regions, as strings; they stay empty until picked and are
     * submitted as empty strings when left unpicked.
     */
    private String mIndustryId = "";
    private String mCountryId = "";
    private String mProvinceId = "";
    private String mCityId = "";
    private Boolean hasInputMsg = false;


    @Override
    protected EnterpriseInfoPresenter createPresenter() {
        return new EnterpriseInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        mTvBack.setCompoundDrawables(null, null, null, null);
        mTvRight.setCompoundDrawables(null, null, null, null);
        // The back slot shows only a title here, without its arrow and without a listener; the
        // right slot, tinted with the main colour, is the control that finishes the activity in
        // widgetClick.
        mTvBack.setText(getString(R.string.app_user_message));
        mTvRight.setText(getString(R.string.app_last));
        mTvRight.setTextColor(getResources().getColor(R.color.colorMain));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvRight.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mRltEnterpriseCountry.setOnClickListener(this);
        mRltEnterpriseProvince.setOnClickListener(this);
        mRltEnterpriseCity.setOnClickListener(this);
        mRltIndustry.setOnClickListener(this);
        mTvJump.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        String myText = getString(R.string.app_read_and_agree);
        int dayStart = myText.indexOf(getString(R.string.app_user_agreement));
        int dayEnd = dayStart + (getString(R.string.app_user_agreement).length());
        //SpannableStringBuilder类提供了一种标签机制，利用它我们就可以实现文本的背景颜色和文本的前景颜色
        SpannableStringBuilder style = new SpannableStringBuilder(myText);
        if (dayStart >= 0) {
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAgreement)), dayStart, dayEnd,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mTvAgreement.setText(style);

    }


    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {

            case R.id.btn_next:

                // Only the company name is mandatory on this screen; the other fields may stay
                // blank.
                if (TextUtils.isEmpty(mEtCompanyName.getText().toString().trim())){
                    showToast(getString(R.string.app_com_name_empty));
                    return;
                }

                if (!mCbAgreement.isChecked()){
                    showToast(getString(R.string.app_xieyi_please_ok));
                    return;
                }

                isEmpty();

                break;

            case R.id.tv_jump:

                // Skip bypasses the name and agreement checks but still saves and submits whatever
                // has been entered, with blank fields sent as empty strings.
                isEmpty();
                break;

            case R.id.rlt_industry:

                // The industry picker gets an empty parent id.
                TypeActivity.startActivityForResult(this,USER_DATA_INDUSTRY,"",getString(R.string.app_industry_classification),USER_DATA_INDUSTRY);
                break;

            case R.id.rlt_enterprise_country:
                // The country list is also requested with an empty parent id.
                RegionActivity.startActivityForResult(this,USER_DATA_COUNTRY,"",getString(R.string.app_country_choose),USER_DATA_COUNTRY);
                break;

            case R.id.rlt_enterprise_province:

                // A province needs a country first; only the label is tested, and it is filled
                // once a country comes back from the picker.
                if (TextUtils.isEmpty(mTvEnterpriseCountry.getText().toString().trim())){
                    showToast(getString(R.string.app_first_choose_country));
                    return;
                }

                // The parent id passed for provinces is the fixed "0", not mCountryId.
                RegionActivity.startActivityForResult(this, USER_DATA_PROVINCE, "0", getString(R.string.app_choose_title), USER_DATA_PROVINCE);
                break;

            case R.id.rlt_enterprise_city:

                if (TextUtils.isEmpty(mTvEnterpriseProvince.getText().toString().trim())){
                    showToast(getString(R.string.app_first_choose_province));
                    return;
                }

                // Cities are requested with the chosen province's code as parent; the label check
                // above ensures it is set, because label and id are always written and cleared
                // together.
                RegionActivity.startActivityForResult(this, USER_DATA_CITY, mProvinceId, getString(R.string.app_choose_title_dishi), USER_DATA_CITY);

                break;

            case R.id.tv_agreement:

                Bundle bundle = new Bundle();
                // The page id is BaseContent.userXY with the current language appended, so the id
                // differs per language.
                bundle.putString("app_newsId", BaseContent.userXY+AppUMS.getmLanguage());
                bundle.putString("app_message",getString(R.string.app_user_agreement));
                bundle.putString("app_object_message", "");
                IntentUtil.getIntent(EnterpriseInfoActivity.this, WebViewActivity.class, bundle);
                break;

            case R.id.tv_right:
                this.finish();
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancelled picker, leaves every field unchanged; on
        // RESULT_OK each picker is expected to return a TypeBean under "result_data".
        if (resultCode == Activity.RESULT_OK) {

            TypeBean typeBean = (TypeBean) data.getSerializableExtra("result_data");
            switch (requestCode) {
                case USER_DATA_INDUSTRY:

                    mTvIndustry.setText(typeBean.getName());
                    // Concatenating with "" turns the code into the string form that the register
                    // call sends.
                    mIndustryId = typeBean.getCode() + "";
                    break;

                case USER_DATA_COUNTRY:
                    mTvEnterpriseCountry.setText(typeBean.getName());
                    mCountryId = typeBean.getCode() + "";

                    // Province and city rows are shown only when the country's name equals the
                    // app_china string, so this depends on the picker returning names in the same
                    // language as that resource. For any other country they are hidden and stay
                    // empty.
                    if (mTvEnterpriseCountry.getText().toString().trim().equals(getString(R.string.app_china))) {


                        mRltEnterpriseProvince.setVisibility(View.VISIBLE);
                        mRltEnterpriseCity.setVisibility(View.VISIBLE);
                    } else {
                        mRltEnterpriseProvince.setVisibility(View.GONE);
                        mRltEnterpriseCity.setVisibility(View.GONE);
                    }
                    // A new country always clears province and city, even when the same country is
                    // picked again, so codes from an earlier country are not kept.
                    mTvEnterpriseProvince.setText("");
                    mProvinceId = "";
                    mTvEnterpriseCity.setText("");
                    mCityId = "";

                    break;
                case USER_DATA_PROVINCE:

                    mTvEnterpriseProvince.setText(typeBean.getName());
                    mProvinceId = typeBean.getCode() + "";


                    //地市清空
                    mTvEnterpriseCity.setText("");
                    // The same rule one level down: a new province clears the chosen city.
                    mCityId = "";

                    break;
                case USER_DATA_CITY:

                    mTvEnterpriseCity.setText(typeBean.getName());
                    mCityId = typeBean.getCode() + "";

                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Writes this screen's nine values into RegusterUMS, then reads the full set back from it to
     * build the register request, so the fields filled on earlier screens are sent together with
     * these. The final "1" is passed unchanged on every call. It performs no checks itself; Next
     * reaches it after its own checks, and skip reaches it directly.
     */
    private void isEmpty() {


        RegusterUMS.getInstance().setEnterPriseInfoUMS(mEtCompanyName.getText().toString().trim() + "", mIndustryId + "",
                mCountryId + "",
                mProvinceId + "",
                mCityId + "",
                mEtAddress.getText().toString().trim() + "", mEtPostalCode.getText().toString().trim() + "",
                mEtEnterprisePhone.getText().toString().trim() + "",
                mEtEnterpriseFax.getText().toString().trim() + "");




        mPresenter.register(RegusterUMS.getInstance().getUsername(), RegusterUMS.getInstance().getPassword(), RegusterUMS.getInstance().getRealName(), RegusterUMS.getInstance().getGender(),
                RegusterUMS.getInstance().getPosition(), RegusterUMS.getInstance().getEmail(),RegusterUMS.getInstance().getCompanyName(),
                RegusterUMS.getInstance().getIndustry(), RegusterUMS.getInstance().getCountry(),
                RegusterUMS.getInstance().getProvince(), RegusterUMS.getInstance().getCity(), RegusterUMS.getInstance().getAddress(), RegusterUMS.getInstance().getPostcode(),
                RegusterUMS.getInstance().getTelephone(), RegusterUMS.getInstance().getFax(), RegusterUMS.getInstance().getMobile(),RegusterUMS.getInstance().getPhone_code(), "1");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public int[] hideSoftByEditViewIds() {

        // Ids of the five edit fields; filterViewByIds below returns the same five fields as view
        // objects, in the same order.
        int[] ids = new int[]{R.id.et_company_name, R.id.et_address, R.id.et_postal_code, R.id.et_enterprise_phone
                , R.id.et_enterprise_fax
        };

        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = new View[]{mEtCompanyName, mEtAddress, mEtPostalCode, mEtEnterprisePhone
                , mEtEnterpriseFax
        };
        return views;
    }

    @Override
    public void onRegisterSuccess(BaseModel<Object> baseModel) {

        // Shows the server's message, then closes this screen and, through AppManager, the
        // RegisterActivity and UserInfoActivity instances.
        showToast(baseModel.getErrmsg());

        this.finish();
        AppManager.getAppManager().finishActivity(RegisterActivity.class);
        AppManager.getAppManager().finishActivity(UserInfoActivity.class);

    }

}
