/*
 * Shows the company profile that CertifiedEntPresenter.companyShow returns: logo, names, phone,
 * two text sections, the business-license image and a set of company pictures. initData shows the
 * login photo passed in the intent, sets up the shared picture adapter and requests the data;
 * onCompanyShowSuccess then fills the views. onResume requests the data again when the static
 * aBoolean flag, set by BusinessLicenseActivity after an edit, or the first-login flag in AppUMS
 * is set. The edit link opens BusinessLicenseActivity with the current license URL, and tapping an
 * image opens the full-screen viewer.
 */
package com.selmetix.activity.mine.userdata.renzheng;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.adapter.BusinessPicAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.ImgsBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.view.MyGridview;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 功能：认证企业
 */

public class CertifiedEntActivity extends BaseActivity<CertifiedEntPresenter> implements CertifiedEntView, AdapterView.OnItemClickListener {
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
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_companyName)
    TextView mTvCompanyName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_jianjie)
    TextView mTvJianjie;
    @BindView(R.id.tv_zhuyingyewu)
    TextView mTvZhuyingyewu;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_lianxiren)
    TextView mTvLianxiren;
    @BindView(R.id.gv_picture)
    MyGridview mGvPicture;
    @BindView(R.id.xiugai)
    TextView mXiugai;
    @BindView(R.id.gv_picture2)
    MyGridview mGvPicture2;

    @Override
    protected CertifiedEntPresenter createPresenter() {
        return new CertifiedEntPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certifed_ent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.renzhengqiye));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvPicture.setOnClickListener(this);
        mXiugai.setOnClickListener(this);
    }

    private ArrayList<ImgsBean> mImages;
    private BusinessPicAdapter mBusinessPicAdapter;
    /**
     * login_name fills the user-name line once data arrives; login_photo is shown only until the
     * company logo replaces it.
     */
    private String login_name, login_photo;
    /**
     * Static so that BusinessLicenseActivity can set it without a reference to this screen;
     * onResume resets it before reloading, so one edit triggers one reload.
     */
    public static boolean aBoolean = false;//是否刷新数据

    @Override
    protected void initData() {
        login_name = getIntent().getStringExtra("login_name");
        login_photo = getIntent().getStringExtra("login_photo");
        GlideUtil.getInstance().loadImagePhoto(this, mCivPhoto, login_photo, true);

        mImages = new ArrayList<ImgsBean>();
        // The transparent selector hides the grid's default press highlight.
        mGvPicture.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mBusinessPicAdapter = new BusinessPicAdapter(this, mImages, R.layout.item_business_pic);
        mGvPicture.setAdapter(mBusinessPicAdapter);
        // Both grids share one adapter over mImages, so they show the same pictures; only
        // mGvPicture gets the item-click listener.
        mGvPicture2.setAdapter(mBusinessPicAdapter);
        mGvPicture.setOnItemClickListener(this);
        mPresenter.companyShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (aBoolean) {
            aBoolean = false;
            mPresenter.companyShow();
        }
        // This check is independent of the one above, so if both flags are set, companyShow runs
        // twice.
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            mPresenter.companyShow();
        }
    }

    /**
     * Holds the last non-empty license URL from the server; it starts as "", so until data arrives
     * the viewer stays closed and BusinessLicenseActivity receives "".
     */
    private String mUrl = "";

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.iv_picture:
                if (!TextUtils.isEmpty(mUrl)) {
                    ArrayList<String> liList = new ArrayList<String>();
                    liList.add(mUrl);
                    Bundle bundle = new Bundle();
                    bundle.putInt("app_newsId", 0);
                    IntentUtil.getIntentWithListForMsg(this, TaskBigImgActivity.class, bundle, liList);
                }
                break;
            case R.id.xiugai:
                Bundle bundle = new Bundle();
                // BusinessLicenseActivity reads this as "strUrl" into its mPhoto.
                bundle.putString("strUrl", mUrl);
                IntentUtil.getIntent(this, BusinessLicenseActivity.class, bundle);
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
    public void onCompanyShowSuccess(BaseModel<BusDetailBean> response) {
        GlideUtil.getInstance().loadImagePhoto(this, mCivPhoto, response.getData().getLogo(), true);
        mTvCompanyName.setText(response.getData().getCompanyName());
        mTvUserName.setText(login_name);
        mTvLianxiren.setText(response.getData().getRealName());
        mTvPhone.setText(response.getData().getMobile());
        // Both text sections get four leading spaces before the server text.
        mTvJianjie.setText("    " + response.getData().getEnterprise_profile());
        mTvZhuyingyewu.setText("    " + response.getData().getMain_product());
        // When the response has no license, mUrl keeps its earlier value, while the image view is
        // loaded from the response value as it is.
        if (!TextUtils.isEmpty(response.getData().getBusiness_license())) {
            mUrl = response.getData().getBusiness_license();
        }
        GlideUtil.getInstance().loadImage(this, mIvPicture, response.getData().getBusiness_license(), true);
        // The list object given to the adapter is refilled rather than replaced, then
        // notifyDataSetChanged asks the grids to redraw.
        mImages.clear();
        mImages.addAll(response.getData().getImgs());
        mBusinessPicAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCompanyEditSuccess(BaseModel<Object> response) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends every picture URL plus the tapped position as "app_newsId", so the viewer opens on
        // that picture; for example, tapping the third cell sends index 2 with all URLs.
        ArrayList<String> liList = new ArrayList<String>();
        for (int i = 0; i < mImages.size(); i++) {
            liList.add(mImages.get(i).getUrl());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("app_newsId", position);
        IntentUtil.getIntentWithListForMsg(this, TaskBigImgActivity.class, bundle, liList);
    }
}
