/*
 * Shows the signed-in user's profile and lets the user switch it, in place, into an edit form that
 * is checked and then sent back through the presenter. onMeBaseInformationSuccess fills the text
 * views and caches the gender code and the country, province and city names and ids in fields.
 * Those cached values seed the edit form when submit is tapped the first time. Country, province
 * and city are picked in RegionActivity and come back through onActivityResult, where a new pick
 * at a higher level clears the lower levels and the address. A second tap on submit validates and
 * saves, and a successful save closes the screen.
 */
package com.selmetix.activity.mine.userdata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.login.entinfo.industry.RegionActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.mine.userdata.renzheng.CertifiedEntActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.ToastUtils;

/**
 * 我的资料
 */
public class UserMessageActivity extends BaseActivity<UserMessagePresenter> implements UserMessageView {
    //国家
    private static final int USER_DATA_COUNTRY = 2;
    //省份
    private static final int USER_DATA_PROVINCE = 3;
    //城市
    private static final int USER_DATA_CITY = 4;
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
    @BindView(R.id.tv_login_name)
    TextView mTvLoginName;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.rv_man)
    RadioButton mRvMan;
    @BindView(R.id.rv_woman)
    RadioButton mRvWoman;
    @BindView(R.id.rg_en_type)
    RadioGroup mRgEnType;
    @BindView(R.id.rv_mr)
    RadioButton mRvMr;
    @BindView(R.id.rv_miss)
    RadioButton mRvMiss;
    @BindView(R.id.rv_mrs)
    RadioButton mRvMrs;
    @BindView(R.id.rv_dr)
    RadioButton mRvDr;
    @BindView(R.id.rlt_update_infos_location)
    RelativeLayout mRltUpdateInfosLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.rlt_update_infos_country)
    RelativeLayout mRltUpdateInfosCountry;
    @BindView(R.id.tv_update_infos_country)
    TextView mTvUpdateInfosCountry;
    @BindView(R.id.rlt_update_infos_province)
    RelativeLayout mRltUpdateInfosProvince;
    @BindView(R.id.tv_update_infos_province)
    TextView mTvUpdateInfosProvince;
    @BindView(R.id.rlt_update_infos_city)
    RelativeLayout mRltUpdateInfosCity;
    @BindView(R.id.tv_update_infos_city)
    TextView mTvUpdateInfosCity;
    @BindView(R.id.rlt_update_infos_address)
    RelativeLayout mRltUpdateInfosAddress;
    @BindView(R.id.et_update_infos_address)
    EditText mEtUpdateInfosAddress;
    @BindView(R.id.tv_telephone)
    TextView mTvTelephone;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_authentication)
    TextView mTvAuthentication;
    @BindView(R.id.iv_renzheng)
    TextView mIvRenzheng;
    @BindView(R.id.rlt_qiyerenzheng)
    RelativeLayout mRltQiyerenzheng;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Set from the is_company flag in onUserInfoMyInfoSuccess and used to gate the certification
     * row; it stays false until that callback runs, so taps on the row before then do nothing.
     */
    private Boolean mBoolean = false;
    /**
     * Holds the real name from getName, not the account name shown in mTvLoginName; it is handed
     * to CertifiedEntActivity together with login_photo.
     */
    private String login_name = "";
    /**
     * Head picture URL taken from the second profile callback; it stays empty until that callback
     * arrives.
     */
    private String login_photo = "";
    /**
     * Gender code from the server (1 to 4, or 0 before loading); it is used only to preselect a
     * radio button on entering edit mode.
     */
    private int sex = 0;
    /**
     * false means view mode, where a submit tap turns on editing; true means a tap validates and
     * saves. Nothing here sets it back to false, because a successful save finishes the activity.
     */
    private Boolean isSubmit = false;
    //国家ID
    private String mCountryId = "";
    //国家名称
    private String mCountryStr = "";
    //省份ID
    private String mProvinceId = "";
    //省份名称
    private String mProvinceStr = "";
    //城市ID
    private String mCityId = "";
    //城市名称
    private String mCityStr = "";
    //地址
    private String mAddress = "";

    @Override
    protected UserMessagePresenter createPresenter() {
        return new UserMessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(this.getString(R.string.wodeziliao));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Every registered view routes to widgetClick through this; mTvRightMenu, the location row
        // and the address row get no listener here.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRltUpdateInfosCountry.setOnClickListener(this);
        mRltUpdateInfosProvince.setOnClickListener(this);
        mRltUpdateInfosCity.setOnClickListener(this);
        mRltQiyerenzheng.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Requests the profile with argument 1; the results come back through the UserMessageView
        // callbacks further down.
        mPresenter.userInfoMyInfo(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新数据
        if (AppUMS.getIsFirstLogin()) {
            // The flag is cleared before the reload, so the refresh happens once each time the
            // flag is set, not on every resume.
            AppUMS.setIsFirstLogin(false);
            mPresenter.userInfoMyInfo(1);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rlt_update_infos_country:
                // The request code and the second argument are both USER_DATA_COUNTRY, and an
                // empty parent string is passed for the top level.
                RegionActivity.startActivityForResult(this, USER_DATA_COUNTRY, "", this.getString(R.string.app_country_choose), USER_DATA_COUNTRY);
                break;
            case R.id.rlt_update_infos_province:
                //选择省份
                if (TextUtils.isEmpty(mTvUpdateInfosCountry.getText().toString().trim())) {
                    // The check reads the displayed country name, not mCountryId; that text is
                    // filled on entering edit mode or after a country pick.
                    showToast(this.getString(R.string.app_first_choose_country));
                } else {
                    // Provinces are requested with the fixed parent "0", not with mCountryId.
                    RegionActivity.startActivityForResult(this, USER_DATA_PROVINCE, "0", this.getString(R.string.app_choose_title), USER_DATA_PROVINCE);
                }
                break;
            case R.id.rlt_update_infos_city:
                //选择城市
                if (TextUtils.isEmpty(mTvUpdateInfosProvince.getText().toString().trim())) {
                    showToast(this.getString(R.string.app_first_choose_province));
                } else {
                    // Cities are listed under mProvinceId, which a province pick updates and a
                    // country pick clears.
                    RegionActivity.startActivityForResult(this, USER_DATA_CITY, mProvinceId, this.getString(R.string.app_choose_title_dishi), USER_DATA_CITY);
                }
                break;
            case R.id.rlt_qiyerenzheng:
                // While mBoolean is false, a tap on the certification row is ignored.
                if (mBoolean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("login_name", login_name);
                    bundle.putString("login_photo", login_photo);
                    IntentUtil.getIntent(UserMessageActivity.this, CertifiedEntActivity.class, bundle);
                }
                break;
            case R.id.tv_submit:
                if (isSubmit) {
                    //编辑保存提交
                    int gender = 0;
                    if (AppUMS.getmLanguage().equals("zh")) {
                        if (mRvMan.isChecked()) {
                            gender = 1;
                        } else {
                            gender = 2;
                        }
                    } else {
                        if (mRvMr.isChecked()) {
                            gender = 1;
                        } else if (mRvMiss.isChecked()) {
                            gender = 2;
                        } else if (mRvMrs.isChecked()) {
                            gender = 3;
                        } else if (mRvDr.isChecked()) {
                            gender = 4;
                        }
                    }
                    // The checks run in order, and the first failure shows its toast and returns
                    // without sending anything.
                    if (StringUtils.isEmpty(mTvNickname.getText().toString().trim())) {
                        ToastUtils.showToast(this, R.string.app_update_infos_nick_name);
                        return;
                    }
                    if (StringUtils.isEmpty(mTvUserName.getText().toString().trim())) {
                        ToastUtils.showToast(this, R.string.app_true_name);
                        return;
                    }
                    if (gender == 0) {
                        ToastUtils.showToast(this, R.string.app_update_infos_gender);
                        return;
                    }
                    if (StringUtils.isEmpty(mCountryId)) {
                        ToastUtils.showToast(this, R.string.app_update_infos_country_choose);
                        return;
                    }
                    // Only country id "39" requires a province and a city; for any other country,
                    // empty province and city ids are sent as they are.
                    if (StringUtils.equals("39", mCountryId)) {
                        if (StringUtils.isEmpty(mProvinceId)) {
                            ToastUtils.showToast(this, R.string.app_update_infos_province_choose);
                            return;
                        }
                        if (StringUtils.isEmpty(mCityId)) {
                            ToastUtils.showToast(this, R.string.app_update_infos_city_choose);
                            return;
                        }

                    }
                    if (StringUtils.isEmpty(mEtUpdateInfosAddress.getText().toString().trim())) {
                        ToastUtils.showToast(this, R.string.app_update_infos_address_input);
                        return;
                    }
                    if (StringUtils.isEmpty(mTvPosition.getText().toString().trim())) {
                        ToastUtils.showToast(this, R.string.app_true_position);
                        return;
                    }
                    if (StringUtils.isEmpty(mTvCompany.getText().toString().trim())) {
                        ToastUtils.showToast(this, R.string.app_true_company);
                        return;
                    }

                    // All text fields are trimmed before sending, and the address comes from the
                    // EditText rather than the cached mAddress.
                    mPresenter.updateMeBaseInformation(2, mTvPosition.getText().toString().trim(), mTvCompany.getText().toString().trim(), mTvUserName.getText().toString().trim(), mTvNickname.getText().toString().trim(),
                            gender, mCountryId, mProvinceId, mCityId, mEtUpdateInfosAddress.getText().toString().trim());

                } else {
                    // First tap: the screen switches into edit mode and no request is made.
                    isSubmit = true;
                    mTvSubmit.setText(this.getString(R.string.baocun));
                    // Making the text views focusable in touch mode is what lets the user edit
                    // these fields in place.
                    mTvNickname.setFocusable(true);
                    mTvNickname.setFocusableInTouchMode(true);
                    mTvUserName.setFocusable(true);
                    mTvUserName.setFocusableInTouchMode(true);
                    mTvSex.setVisibility(View.GONE);
                    // The Chinese radio group has only man and woman, so codes 3 and 4 fold into
                    // woman and man. The other group keeps all four codes.
                    if (AppUMS.getmLanguage().equals("zh")) {
                        //中文
                        if (sex == 1) {
                            //男
                            mRvMan.setChecked(true);
                        } else if (sex == 2) {
                            //女
                            mRvWoman.setChecked(true);
                        } else if (sex == 3) {
                            mRvWoman.setChecked(true);
                        } else if (sex == 4) {
                            mRvMan.setChecked(true);
                        }

                        mRgType.setVisibility(View.VISIBLE);
                        mRgEnType.setVisibility(View.GONE);
                    } else {
                        //英文
                        if (sex == 1) {
                            mRvMr.setChecked(true);
                        } else if (sex == 2) {
                            mRvMiss.setChecked(true);
                        } else if (sex == 3) {
                            mRvMrs.setChecked(true);
                        } else if (sex == 4) {
                            mRvDr.setChecked(true);
                        }
                        mRgType.setVisibility(View.GONE);
                        mRgEnType.setVisibility(View.VISIBLE);
                    }
                    // The combined location line is hidden, and the separate country, province and
                    // city rows take its place, seeded from the cached names.
                    mRltUpdateInfosLocation.setVisibility(View.GONE);

                    mTvUpdateInfosCountry.setText(mCountryStr);
                    mRltUpdateInfosCountry.setVisibility(View.VISIBLE);
                    // The province and city rows are shown only for country id "39"; otherwise
                    // they keep whatever visibility they already had.
                    if (StringUtils.equals("39", mCountryId)) {
                        mTvUpdateInfosProvince.setText(mProvinceStr);
                        mRltUpdateInfosProvince.setVisibility(View.VISIBLE);
                        mTvUpdateInfosCity.setText(mCityStr);
                        mRltUpdateInfosCity.setVisibility(View.VISIBLE);
                    }

                    // The address is restored from the cached value, so edits start from the
                    // server copy.
                    mEtUpdateInfosAddress.setText(mAddress);
                    mRltUpdateInfosAddress.setVisibility(View.VISIBLE);
                    mTvPosition.setFocusable(true);
                    mTvPosition.setFocusableInTouchMode(true);
                    mTvCompany.setFocusable(true);
                    mTvCompany.setFocusableInTouchMode(true);
                }
                break;
            case R.id.tv_right:
                // The right toolbar button opens ClassifyActivity with no extras.
                IntentUtil.getIntent(UserMessageActivity.this, ClassifyActivity.class, null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored and leave every
        // field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns a TypeBean under "result_data"; its code is turned into a string
            // id below.
            TypeBean typeBean = (TypeBean) data.getSerializableExtra("result_data");
            switch (requestCode) {
                case USER_DATA_COUNTRY:        //国家
                    mTvUpdateInfosCountry.setText(typeBean.getName());
                    mCountryId = typeBean.getCode() + "";

                    // The province and city rows appear only when the picked name equals the
                    // localized app_china string, so this is a comparison by name, not by id.
                    if (mTvUpdateInfosCountry.getText().toString().trim().equals(UserMessageActivity.this.getString(R.string.app_china))) {
                        mRltUpdateInfosProvince.setVisibility(View.VISIBLE);
                        mRltUpdateInfosCity.setVisibility(View.VISIBLE);
                    } else {
                        mRltUpdateInfosProvince.setVisibility(View.GONE);
                        mRltUpdateInfosCity.setVisibility(View.GONE);
                    }
                    // A new country makes the old province, city and address stale, so they are
                    // cleared and cannot be submitted with the wrong country.
                    mTvUpdateInfosProvince.setText("");
                    mProvinceId = "";
                    mTvUpdateInfosCity.setText("");
                    mCityId = "";
                    mEtUpdateInfosAddress.setText("");
                    break;
                case USER_DATA_PROVINCE://省或首都
                    mTvUpdateInfosProvince.setText(typeBean.getName());
                    // A new province clears the city and the address but keeps the country.
                    mProvinceId = typeBean.getCode() + "";
                    mTvUpdateInfosCity.setText("");
                    mCityId = "";
                    mEtUpdateInfosAddress.setText("");
                    break;
                case USER_DATA_CITY:        //城市
                    mTvUpdateInfosCity.setText(typeBean.getName());
                    mCityId = typeBean.getCode() + "";
                    // Even a city pick clears the typed address, so the user has to enter it
                    // again.
                    mEtUpdateInfosAddress.setText("");
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields from the window's views, and those fields stay null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onMeBaseInformationSuccess(BaseModel<UserMessageBean> o) {
        // login_name receives the real name here; the account name is only displayed.
        login_name = o.getData().getName();
        mTvLoginName.setText(o.getData().getAccountName());
        mTvNickname.setText(o.getData().getNickName());
        mTvUserName.setText(o.getData().getName());
        // The gender code is cached for edit mode. The text shown depends on language: in Chinese,
        // 3 shows as woman and 4 as man, while other languages show Mr., Miss, Mrs. or Dr. A code
        // outside 1 to 4 leaves mTvSex unchanged.
        sex = o.getData().getGender();
        if (AppUMS.getmLanguage().equals("zh")) {
            //中文
            if (o.getData().getGender() == 1) {
                mTvSex.setText(this.getString(R.string.app_man));
            } else if (o.getData().getGender() == 2) {
                mTvSex.setText(this.getString(R.string.app_woman));
            } else if (o.getData().getGender() == 3) {
                mTvSex.setText(this.getString(R.string.app_woman));
            } else if (o.getData().getGender() == 4) {
                mTvSex.setText(this.getString(R.string.app_man));
            }
        } else {
            //英文
            if (o.getData().getGender() == 1) {
                mTvSex.setText("Mr.");
            } else if (o.getData().getGender() == 2) {
                mTvSex.setText("Miss");
            } else if (o.getData().getGender() == 3) {
                mTvSex.setText("Mrs.");
            } else if (o.getData().getGender() == 4) {
                mTvSex.setText("Dr.");
            }
        }

        if (o.getData().getProvince() == null || o.getData().getCity() == null) {
        } else {
            // Province and city are joined with no separator; for example, province "A" and city
            // "B" show as "AB".
            mTvLocation.setText(o.getData().getProvince() + o.getData().getCity());
        }
        // These values are cached for edit mode. Numeric ids become strings by concatenation; for
        // example, nation id 39 becomes "39", which turns on the province and city checks on save.
        mCountryStr = o.getData().getCountry();
        mCountryId = o.getData().getNationId() + "";
        mProvinceStr = o.getData().getProvince();
        mProvinceId = o.getData().getProvinceId() + "";
        mCityStr = o.getData().getCity();
        mCityId = o.getData().getCityId() + "";
        mAddress = o.getData().getAddress();

        mTvTelephone.setText(o.getData().getPhone());
        mTvPosition.setText(o.getData().getPosition());
        mTvCompany.setText(o.getData().getCompany());
        //获取用户个人信息
        mPresenter.userInfoMyInfo2();
    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o) {
        // The second profile call supplies the photo and the is_company flag; a flag of 1 enables
        // the certification row, and any other value disables it.
        login_photo = o.getData().getUser_info().getHEADPIC_URL();
        if (o.getData().getUser_info().getIs_company() == 1) {
            mBoolean = true;
            mTvAuthentication.setText(this.getString(R.string.app_has_uncertified));
        } else {
            mBoolean = false;
            mTvAuthentication.setText(this.getString(R.string.app_uncertified));
        }
    }

    @Override
    public void onUpdateMeBaseInformationSuccess(BaseModel<Object> o) {
        // After a successful save the screen simply closes, and no local refresh is done.
        finish();
    }
}
