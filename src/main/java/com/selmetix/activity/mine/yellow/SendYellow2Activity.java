/*
 * Second step of the publish form: it takes the SenBean passed in under the "SenBean" extra,
 * collects region and contact fields, validates them, adds them to the bean and starts
 * SendYellow3Activity with it. Region choices come back from RegionActivity through
 * onActivityResult, which fills the name views and the id fields that isEmpty later copies into
 * the bean. Province and city rows are shown only when the chosen country's name equals the
 * app_china string, and a new choice at one level clears the levels below it. initData must have
 * loaded the bean before the next button is pressed.
 */
package com.selmetix.activity.mine.yellow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.login.entinfo.industry.RegionActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.FilterSensitiveWordsUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.StatusBarUtil;
import com.selmetix.utils.VerificationTool;

/**
 * 类说明：发布黄页2
 */
public class SendYellow2Activity extends BaseActivity {

    /**
     * Request codes for the three RegionActivity pickers; onActivityResult switches on them to
     * know which level came back, so they must stay distinct.
     */
    private final static int USER_DATA_COUNTRY = 2;
    private final static int USER_DATA_PROVINCE = 3;
    private final static int USER_DATA_CITY = 4;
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
    @BindView(R.id.llt_03)
    LinearLayout mLlt03;
    @BindView(R.id.country)
    TextView mCountry;
    @BindView(R.id.llt_04)
    LinearLayout mLlt04;
    @BindView(R.id.province)
    TextView mProvince;
    @BindView(R.id.llt_05)
    LinearLayout mLlt05;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.llt_06)
    LinearLayout mLlt06;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.llt_07)
    LinearLayout mLlt07;
    @BindView(R.id.dianhua)
    EditText mDianhua;
    @BindView(R.id.llt_08)
    LinearLayout mLlt08;
    @BindView(R.id.youxiang)
    EditText mYouxiang;
    @BindView(R.id.llt_09)
    LinearLayout mLlt09;
    @BindView(R.id.wangzhi)
    EditText mWangzhi;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.sheng)
    RelativeLayout mSheng;
    @BindView(R.id.shi)
    RelativeLayout mShi;
    @BindView(R.id.tv_back_l)
    TextView mTvBackL;
    @BindView(R.id.tv_choose_country)
    TextView mTvChooseCountry;
    /**
     * Bean carried across the form screens, read from the "SenBean" extra in initData; isEmpty
     * dereferences it, so it must be non-null by then.
     */
    private SenBean mSenBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_yellow_2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        mTvTitle.setText(getString(R.string.app_send_yellow_page));
        mRltBase.setBackgroundResource(R.mipmap.lv);

        // fsw is prepared with this activity here, ahead of the filterInfo check that isEmpty runs
        // on the address.
        fsw.InitializationWork(this);

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {

        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);

        mBtnNext.setOnClickListener(this);
        mCountry.setOnClickListener(this);
        mProvince.setOnClickListener(this);
        mCity.setOnClickListener(this);

        mTvBackL.setOnClickListener(this);

        // Only mDianhua gets the hyphen-trimming watcher; the other fields accept any text.
        mDianhua.addTextChangedListener(mTextWatcher);

    }

    @Override
    protected void initData() {
        mSenBean = (SenBean) getIntent().getSerializableExtra("SenBean");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_l:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(SendYellow2Activity.this, ClassifyActivity.class, null);
                break;
            case R.id.btn_next:
                isEmpty();
                break;
            case R.id.country:
                // The third argument differs per level: "" for country, the fixed "0" for
                // province, and the stored mProvinceId for city.
                RegionActivity.startActivityForResult(this, USER_DATA_COUNTRY, "", getString(R.string.app_country_choose), USER_DATA_COUNTRY);
                break;
            case R.id.province:

                // Province and city open only after the level above has a displayed name; the
                // check reads the view text, not the stored id.
                if (TextUtils.isEmpty(mCountry.getText().toString().trim())) {
                    showToast(getString(R.string.app_first_choose_country));
                } else {
                    RegionActivity.startActivityForResult(SendYellow2Activity.this, USER_DATA_PROVINCE, "0", getString(R.string.app_choose_title), USER_DATA_PROVINCE);
                }

                break;
            case R.id.city:
                if (TextUtils.isEmpty(mProvince.getText().toString().trim())) {
                    showToast(getString(R.string.app_first_choose_province));
                } else {

                    RegionActivity.startActivityForResult(SendYellow2Activity.this, USER_DATA_CITY, mProvinceId, getString(R.string.app_choose_title_dishi), USER_DATA_CITY);

                }
                break;
        }
    }

    /**
     * Codes of the chosen regions, kept as strings; they stay "" until a picker returns, and that
     * empty value is what reaches the bean for an unselected level. mCountryIcode is both shown
     * after a "+" and prefixed to the phone text.
     */
    private String mCountryId = "";
    private String mProvinceId = "";
    private String mCityId = "";
    private String mCountryIcode = "";

    /**
     * Checks run top to bottom and stop at the first failure with a toast, so only one message
     * shows per tap. Country is always required, province and city only when the country name
     * equals app_china. Address must be non-empty and pass fsw; mDianhua must be non-empty;
     * mWangzhi is checked with isWebSite only when filled; mYouxiang is not checked.
     */
    private void isEmpty() {

        if (TextUtils.isEmpty(mCountry.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_2));
            return;
        } else {
            if (mCountry.getText().toString().trim().equals(getString(R.string.app_china))) {
                if (TextUtils.isEmpty(mProvince.getText().toString().trim())) {
                    showToast(getString(R.string.app_choose_3));
                    return;
                }
                if (TextUtils.isEmpty(mCity.getText().toString().trim())) {
                    showToast(getString(R.string.app_choose_4));
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_5));
            return;
        }else  if (fsw.filterInfo(mAddress.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
            return;
        }

        if (TextUtils.isEmpty(mDianhua.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_6));
            return;
        } else if (!TextUtils.isEmpty(mWangzhi.getText().toString().trim())) {
            if (!VerificationTool.isWebSite(mWangzhi.getText().toString().trim())) {
                showToast(getString(R.string.app_enter_website));
                return;
            }
        }

        // The phone value is mCountryIcode joined directly to the typed text, e.g. icode "44" and
        // "2071234" give "442071234" with no separator.
        mSenBean.SenBean2(mCountryId,
                mProvinceId, mCityId, mAddress.getText().toString().trim(), mCountryIcode + mDianhua.getText().toString().trim(),
                mYouxiang.getText().toString().trim(), mWangzhi.getText().toString().trim()
        );

        // Empty strings here for the two values SendYellow3Activity later passes to SenBean3.
        mSenBean.SenBean3("","");

        Bundle bundle = new Bundle();
        bundle.putSerializable("SenBean", mSenBean);
        IntentUtil.getIntent(SendYellow2Activity.this, SendYellow3Activity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; a cancelled picker leaves every field unchanged.
        if (resultCode == -1) {
            TypeBean typeBean = (TypeBean) data.getSerializableExtra("result_data");
            switch (requestCode) {
                case USER_DATA_COUNTRY:
                    mCountry.setText(typeBean.getName());
                    mCountryId = typeBean.getCode() + "";
                    mCountryIcode = typeBean.getIcode() + "";
                    mTvChooseCountry.setText("+" + mCountryIcode);


                    if (mCountry.getText().toString().trim().equals(getString(R.string.app_china))) {
                        mSheng.setVisibility(View.VISIBLE);
                        mShi.setVisibility(View.VISIBLE);


                    } else {
                        mSheng.setVisibility(View.GONE);
                        mShi.setVisibility(View.GONE);
                    }
                    // A new country clears province and city, text and id alike, so a lower-level
                    // choice from another country cannot remain.
                    mProvince.setText("");
                    mProvinceId = "";
                    mCity.setText("");
                    mCityId = "";

                    break;
                case USER_DATA_PROVINCE:
                    mProvince.setText(typeBean.getName());
                    mProvinceId = typeBean.getCode() + "";

                    // Same rule one level down: a new province drops the chosen city.
                    mCity.setText("");
                    mCityId = "";

                    break;
                case USER_DATA_CITY:
                    mCity.setText(typeBean.getName());
                    mCityId = typeBean.getCode() + "";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When the text holds two or more hyphens, everything from the last hyphen on is dropped and
     * the cursor moved to the end. Example: "010-123-4" has 9 characters and 7 without hyphens, a
     * difference of 2, so it becomes "010-123"; setText fires this method again, but that text has
     * one hyphen and is kept. Text with a single hyphen is never changed.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String contentOld = s.toString();
            String contentReal = s.toString();
            contentReal = contentReal.replace("-", "");

            // 含有多个减号时，删除最后一个减号及其后的内容
            if (s.toString().contains("-")) {
                if (contentOld.length() - contentReal.length() > 1) {
                    mDianhua.setText(s.toString().substring(0, s.toString().lastIndexOf("-")));
                    mDianhua.setSelection(mDianhua.getText().length());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {

        // Ids of the four editable fields for the base class; filterViewByIds returns the same
        // fields as views in the same order.
        return new int[]{R.id.address, R.id.dianhua, R.id.youxiang, R.id.wangzhi};
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mAddress, mDianhua, mYouxiang, mWangzhi};
        return views;
    }
}
