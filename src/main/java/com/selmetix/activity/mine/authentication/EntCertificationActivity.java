/*
 * Collects a company's certification details in a form, checks the required fields, and passes
 * them as an EntBean to EntUserMessActivity. Tapping the industry, country, province or city field
 * opens TypeActivity or RegionActivity for a result. onActivityResult writes the chosen name into
 * the field and its code into the matching id string. Choosing a country clears province and city,
 * and choosing a province clears city. The picture slot is driven by mUrl, which holds "000000"
 * when no image is chosen and a path otherwise. choosePhoto asks for storage and camera
 * permissions, then selectImage opens either the picker or a preview depending on mUrl, and their
 * results update mUrl and the image.
 */
package com.selmetix.activity.mine.authentication;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.selmetix.R;
import com.selmetix.activity.login.entinfo.industry.RegionActivity;
import com.selmetix.activity.login.entinfo.industry.TypeActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 企业认证
 */
public class EntCertificationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.companyName)
    EditText mCompanyName;
    @BindView(R.id.industry)
    TextView mIndustry;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.telephone)
    EditText mTelephone;
    @BindView(R.id.fax)
    EditText mFax;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.postcode)
    EditText mPostcode;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.country)
    TextView mCountry;
    @BindView(R.id.province)
    TextView mProvince;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.sheng)
    RelativeLayout mSheng;
    @BindView(R.id.shi)
    RelativeLayout mShi;

    /**
     * Request codes for the pickers. onActivityResult routes each result by its code, so these
     * four must stay distinct from each other and from REQUEST_CAMERA_CODE and
     * REQUEST_PREVIEW_CODE.
     */
    private static final int USER_DATA_INDUSTRY = 1;
    private static final int USER_DATA_COUNTRY = 2;
    private static final int USER_DATA_PROVINCE = 3;
    private static final int USER_DATA_CITY = 4;
    /**
     * Codes of the chosen industry and regions, kept as strings. Each is empty until a choice
     * returns and is reset to empty when a parent region changes.
     */
    private String mIndustryId = "";
    private String mCountryId = "";
    private String mProvinceId = "";
    private String mCityId = "";
    private static final int REQUEST_CAMERA_CODE = 1001;
    private static final int REQUEST_PREVIEW_CODE = 1002;
    /**
     * Path of the chosen picture, or "000000" when none is chosen. initData sets it to "000000" at
     * the start.
     */
    private String mUrl;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen sends no request of its own and only
        // forwards its data to the next activity.
        return null;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorBlack));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_en_certification;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_ent_message));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The activity itself is the listener for every clickable view, and widgetClick below
        // switches on the clicked view's id.
        mTvRight.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mIvPicture.setOnClickListener(this);
        mIndustry.setOnClickListener(this);
        mCountry.setOnClickListener(this);
        mProvince.setOnClickListener(this);
        mCity.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Start with no picture chosen, so the upload placeholder logic applies.
        mUrl = "000000";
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
            case R.id.iv_picture:
                choosePhoto();
                break;
            case R.id.iv_delete:
                // Clears the chosen picture, which shows the upload placeholder and hides the
                // delete button.
                mUrl = "000000";
                if (mUrl.equals("000000")) {
                    GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.industry://所属行业
                // Opens the industry picker; its TypeBean reply comes back in onActivityResult
                // under USER_DATA_INDUSTRY.
                TypeActivity.startActivityForResult(this, USER_DATA_INDUSTRY, "", getString(R.string.app_industry_classification1), 1);
                break;
            case R.id.country://国家
                RegionActivity.startActivityForResult(this, USER_DATA_COUNTRY, "", getString(R.string.app_country_choose), 2);
                break;
            case R.id.province://省/州
                // A province can be picked only once a country is shown in its field. Otherwise a
                // toast asks for the country and no picker opens.
                if (TextUtils.isEmpty(mCountry.getText().toString().trim())) {
                    showToast(getString(R.string.app_first_choose_country));
                    return;
                }
                RegionActivity.startActivityForResult(this, USER_DATA_PROVINCE, "0", getString(R.string.app_choose_title), 3);
                break;
            case R.id.city://地市
                // The same rule applies one level down: the city picker needs a province first.
                if (TextUtils.isEmpty(mProvince.getText().toString().trim())) {
                    showToast(getString(R.string.app_first_choose_province));
                    return;
                }
                // The city picker gets mProvinceId, the code of the province picked last.
                RegionActivity.startActivityForResult(this, USER_DATA_CITY, mProvinceId, getString(R.string.app_choose_title_dishi), 4);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem: company name, industry,
     * country, then province and city (only when the country text equals the app_china string),
     * then address, telephone and fax. Postcode and picture are not checked. For example, with
     * name and industry filled but country empty, only the app_choose_2 toast appears. When every
     * check passes, it builds an EntBean and opens EntUserMessActivity with it.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mCompanyName.getText().toString().trim())) {
            showToast(getString(R.string.app_company_name_input));
        } else if (TextUtils.isEmpty(mIndustry.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_1));
        } else if (TextUtils.isEmpty(mCountry.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_2));
        } else {
            // Province and city are required only for this country. For any other country their
            // rows are hidden in onActivityResult, so those fields stay empty.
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
            if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
                showToast(getString(R.string.app_choose_5));
            } else if (TextUtils.isEmpty(mTelephone.getText().toString().trim())) {
                showToast(getString(R.string.app_choose_6));
            } else if (TextUtils.isEmpty(mFax.getText().toString().trim())) {
                showToast(getString(R.string.app_choose_7));
            } else {
                EntBean entBean = new EntBean();
                // EntBean2 and EntBean3 are given only empty strings, and then EntBean1 sets the
                // form values.
                entBean.EntBean2("", "", "", "", "", "");
                entBean.EntBean3("", "", "");
                // mUrl goes in as it is, so "000000" is passed when no picture has been chosen.
                entBean.EntBean1(mCompanyName.getText().toString().trim(),
                        mIndustryId,
                        mCountryId,
                        mProvinceId,
                        mCityId,
                        mAddress.getText().toString().trim(),
                        mTelephone.getText().toString().trim(),
                        mFax.getText().toString().trim(),
                        mPostcode.getText().toString().trim(),
                        mUrl);

                Bundle bundle = new Bundle();
                // The bean travels in a Bundle under the key "EntBean", so the next screen must
                // read it by that key.
                bundle.putSerializable("EntBean", entBean);
                IntentUtil.getIntent(this, EntUserMessActivity.class, bundle);
            }
        }
    }

    private void choosePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions.request emits a single Boolean, which is true only when all three
        // permissions are granted. Any refusal shows the permission toast instead of opening the
        // picker.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // 用户已经同意该权限
                    selectImage();
                } else {
                    Toast.makeText(EntCertificationActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * With no picture, the list stays empty and the picker opens for new images. With a picture,
     * the list holds its path and the preview opens on it.
     */
    private void selectImage() {
        ArrayList<String> mImagesClone = new ArrayList<>();
        if (!mUrl.equals("000000")) {
            mImagesClone.add(mUrl);
        }
        if (mUrl.equals("000000")) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            // setMaxTotal(1) caps the multi-select picker at one image, and the camera option is
            // offered.
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true);
            intent.setMaxTotal(1);
            intent.setSelectedPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            intent.setCurrentItem(0);
            intent.setPhotoPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so the fields keep their earlier values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case USER_DATA_INDUSTRY: {
                    //所属行业
                    TypeBean typeBean = (TypeBean) data.getSerializableExtra("result_data");
                    mIndustry.setText(typeBean.getName());
                    mIndustryId = typeBean.getCode() + "";
                }
                break;
                case USER_DATA_COUNTRY: {
                    //国家
                    TypeBean typeBean = (TypeBean) data.getSerializableExtra("result_data");
                    mCountry.setText(typeBean.getName());
                    mCountryId = typeBean.getCode() + "";
                    // Province and city rows are shown only when the chosen country's name equals
                    // the app_china string, so this depends on the picker returning exactly that
                    // text.
                    if (mCountry.getText().toString().trim().equals(getString(R.string.app_china))) {
                        mSheng.setVisibility(View.VISIBLE);
                        mShi.setVisibility(View.VISIBLE);
                    } else {
                        mSheng.setVisibility(View.GONE);
                        mShi.setVisibility(View.GONE);
                    }
                    // A new country makes any earlier province and city invalid, so both names and
                    // ids are cleared, even when the same country is picked again.
                    mProvince.setText("");
                    mProvinceId = "";
                    mCity.setText("");
                    mCityId = "";
                }
                break;
                case USER_DATA_PROVINCE: {
                    //省
                    TypeBean typeBean = (TypeBean) data.getSerializableExtra("result_data");
                    mProvince.setText(typeBean.getName());
                    mProvinceId = typeBean.getCode() + "";
                    // A new province likewise clears the city name and id.
                    mCity.setText("");
                    mCityId = "";
                }
                break;
                case USER_DATA_CITY: {
                    //市
                    TypeBean typeBean = (TypeBean) data.getSerializableExtra("result_data");
                    mCity.setText(typeBean.getName());
                    mCityId = typeBean.getCode() + "";
                }
                break;
                case REQUEST_CAMERA_CODE:
                    // The picker returns paths under "select_result" and only the first is kept.
                    // An empty list resets mUrl to "000000". For example, ["/a.jpg"] sets mUrl to
                    // "/a.jpg", loads it with displayImage2 and shows the delete icon.
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    if (pictures.size() > 0) {
                        mUrl = pictures.get(0);
                    } else {
                        mUrl = "000000";
                    }
                    if (mUrl.equals("000000")) {
                        GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                        mIvDelete.setVisibility(View.GONE);
                    } else {
                        GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                        mIvDelete.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview returns its paths under "preview_result". An empty list resets
                    // mUrl to "000000" and shows the placeholder again.
                    ArrayList<String> picture = data.getStringArrayListExtra("preview_result");
                    if (picture.size() > 0) {
                        mUrl = picture.get(0);
                    } else {
                        mUrl = "000000";
                    }
                    if (mUrl.equals("000000")) {
                        GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                        mIvDelete.setVisibility(View.GONE);
                    } else {
                        GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                        mIvDelete.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists the five text inputs by id. filterViewByIds below returns the same five as views,
        // so the two lists should be changed together.
        return new int[]{
                R.id.companyName, R.id.address, R.id.telephone, R.id.fax, R.id.postcode
        };
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mCompanyName, mAddress, mTelephone, mFax, mPostcode};
        return views;
    }
}
