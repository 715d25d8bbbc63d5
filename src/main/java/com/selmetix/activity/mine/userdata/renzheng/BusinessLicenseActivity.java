/*
 * Lets the user view, replace, remove and upload one business-license image. The image URL arrives
 * in the "strUrl" extra and is kept in mPhoto. The camera and gallery buttons overwrite mPhoto
 * from a photo-picker result, and the delete button clears it; after each change the image is
 * reloaded and isEmtyp shows or hides the delete icon. Saving sends mPhoto through
 * CertifiedEntPresenter.companyEdit, and onCompanyEditSuccess sets CertifiedEntActivity.aBoolean
 * so that screen reloads its data when it resumes.
 */
package com.selmetix.activity.mine.userdata.renzheng;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.selmetix.R;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RetrofitUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class BusinessLicenseActivity extends BaseActivity<CertifiedEntPresenter> implements CertifiedEntView {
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
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_take_phtot)
    TextView mTvTakePhtot;
    @BindView(R.id.tv_choose_picture)
    TextView mTvChoosePicture;
    @BindView(R.id.tv_qx)
    TextView mTvQx;
    @BindView(R.id.llt_bottom)
    LinearLayout mLltBottom;
    /**
     * Path or URL of the one image shown; null or empty means no image, which blocks saving and
     * hides the delete icon.
     */
    private String mPhoto;

    @Override
    protected CertifiedEntPresenter createPresenter() {
        return new CertifiedEntPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_license;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.renzhengqiye));
        mRltBase.setBackgroundResource(R.mipmap.hong);
        mTvRight.setText(getString(R.string.baocun));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        // Removes any icons from the right-hand view so it shows only its text.
        mTvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvPicture.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mTvTakePhtot.setOnClickListener(this);
        mTvChoosePicture.setOnClickListener(this);
        mTvQx.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // With no extra, mPhoto is null, and TextUtils.isEmpty treats that the same as empty in
        // every later check.
        mPhoto = getIntent().getStringExtra("strUrl");
        GlideUtil.getInstance().loadImage(this, mIvPicture, mPhoto, true);
        isEmtyp(mPhoto);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Builds the upload from at most one photo: mPhoto "x.jpg" gives ["x.jpg"] and one
                // multipart part named "business_license", while an empty mPhoto leaves the list
                // empty and only shows a toast.
                ArrayList<String> strings = new ArrayList<>();
                if (!TextUtils.isEmpty(mPhoto)) {
                    strings.add(mPhoto);
                }
                if (strings.size() > 0) {
                    mPresenter.companyEdit(RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(strings), "business_license"));
                } else {
                    showToast(getString(R.string.xuanzetupian));
                }
                break;
            case R.id.iv_picture:
                // Opens the full-screen viewer at index 0 on the single image; with no image the
                // tap does nothing.
                if (!TextUtils.isEmpty(mPhoto)) {
                    ArrayList<String> liList = new ArrayList<String>();
                    liList.add(mPhoto);
                    Bundle bundle = new Bundle();
                    bundle.putInt("app_newsId", 0);
                    IntentUtil.getIntentWithListForMsg(this, TaskBigImgActivity.class, bundle, liList);
                }
                break;
            case R.id.iv_delete:
                // Sets mPhoto to "", reloads the view and hides the delete icon; no request is
                // sent, so only a later save reaches the server.
                if (!TextUtils.isEmpty(mPhoto)) {
                    mPhoto = "";
                    GlideUtil.getInstance().loadImage(this, mIvPicture, mPhoto, true);
                    isEmtyp(mPhoto);
                }
                break;
            case R.id.tv_take_phtot:
                // Storage and camera permissions are requested together, and granted is true only
                // if all three are given; otherwise a toast appears and no picker opens.
                RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // 100 makes selectImage open the camera-enabled multi-select
                                    // picker.
                                    selectImage(100);
                                } else {
                                    Toast.makeText(BusinessLicenseActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.tv_choose_picture:
                rxPermissions = new RxPermissions(this); // where this is an Activity instance
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // 101 makes selectImage open the single-select picker without
                                    // a camera.
                                    selectImage(101);
                                } else {
                                    Toast.makeText(BusinessLicenseActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.tv_qx:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both picker modes use this one request code, so onActivityResult handles their results the
     * same way.
     */
    private static final int REQUEST_CAMERA_CODE = 1001;

    //选择图片
    private void selectImage(int who) {
        // who 100 opens a multi-select picker that launches and shows the camera; who 101 opens a
        // single-select picker without a camera; any other value opens nothing.
        ArrayList<String> mImagesClone = new ArrayList<>();
        mImagesClone.add(mPhoto);
        if (who == 100) {

            PhotoPickerIntent intent = new PhotoPickerIntent(BusinessLicenseActivity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setOpenCarema(true);
            intent.setShowCarema(true);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else if (who == 101) {

            PhotoPickerIntent intent = new PhotoPickerIntent(BusinessLicenseActivity.this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(false);
            // Hands the current photo to the picker as the already selected path.
            intent.setSelectedPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker leaves mPhoto unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    // Keeps only the first path: a result of [a.jpg, b.jpg] sets mPhoto to a.jpg,
                    // and an empty list changes nothing.
                    if (list.size() > 0) {
                        String url = list.get(0);
                        mPhoto = url;
                        GlideUtil.getInstance().loadImage(this, mIvPicture, mPhoto, true);
                        isEmtyp(mPhoto);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate; the binding searches the window's decor
        // view, so the layout must already be in the window here.
        ButterKnife.bind(this);
    }

    @Override
    public void onCompanyShowSuccess(BaseModel<BusDetailBean> response) {

    }

    @Override
    public void onCompanyEditSuccess(BaseModel<Object> response) {
        // Shows the server's message and raises the static flag that CertifiedEntActivity checks
        // in onResume, so that screen reloads the company data; this screen stays open.
        showToast(response.getErrmsg());
        CertifiedEntActivity.aBoolean = true;
    }

    /**
     * Tests the value passed in, which shadows the field; every caller passes mPhoto.
     */
    private void isEmtyp(String mPhoto) {
        if (TextUtils.isEmpty(mPhoto)) {
            mIvDelete.setVisibility(View.GONE);
        } else {
            mIvDelete.setVisibility(View.VISIBLE);
        }
    }
}
