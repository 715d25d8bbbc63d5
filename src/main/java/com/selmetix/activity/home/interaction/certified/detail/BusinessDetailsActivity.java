package com.selmetix.activity.home.interaction.certified.detail;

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
import com.selmetix.activity.home.interaction.certified.CertifiedBean;
import com.selmetix.activity.home.interaction.certified.CertifiedEnterprisePresenter;
import com.selmetix.activity.home.interaction.certified.CertifiedEnterpriseView;
import com.selmetix.adapter.BusinessPicAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.ImgsBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.view.MyGridview;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证企业详情: logo, name, contact, phone, profile, main business, business license and the
 * company's pictures. The company id comes as "app_newsId" and is loaded through
 * CertifiedEnterprisePresenter.companyShow. Pictures open in the image viewer.
 */
public class BusinessDetailsActivity extends BaseActivity<CertifiedEnterprisePresenter> implements CertifiedEnterpriseView, AdapterView.OnItemClickListener {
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
    @BindView(R.id.tv_companyName)
    TextView mTvCompanyName;
    @BindView(R.id.tv_lianxiren)
    TextView mTvLianxiren;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_jianjie)
    TextView mTvJianjie;
    @BindView(R.id.tv_zhuyingyewu)
    TextView mTvZhuyingyewu;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.gv_picture)
    MyGridview mGvPicture;

    private ArrayList<ImgsBean> mImages;
    private BusinessPicAdapter mBusinessPicAdapter;
    /**
     * Business license URL of the loaded company; empty until the detail arrives.
     */
    private String mUrl = "";

    @Override
    protected CertifiedEnterprisePresenter createPresenter() {
        return new CertifiedEnterprisePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_certified_enter));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvPicture.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mImages = new ArrayList<ImgsBean>();
        mGvPicture.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mBusinessPicAdapter = new BusinessPicAdapter(this, mImages, R.layout.item_business_pic);
        mGvPicture.setAdapter(mBusinessPicAdapter);
        mGvPicture.setOnItemClickListener(this);
        mPresenter.companyShow(getIntent().getStringExtra("app_newsId"));
    }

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
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    @Override
    public void onCompanyShowSuccess(BaseModel<BusDetailBean> response) {
        GlideUtil.getInstance().loadImagePhoto(this, mCivPhoto, response.getData().getLogo(), true);
        mTvCompanyName.setText(response.getData().getCompanyName());
        mTvLianxiren.setText(response.getData().getRealName());
        mTvPhone.setText(response.getData().getMobile());
        // The four leading spaces indent the paragraph text, as on the own-company screen.
        mTvJianjie.setText("    " + response.getData().getEnterprise_profile());
        mTvZhuyingyewu.setText("    " + response.getData().getMain_product());
        if (!TextUtils.isEmpty(response.getData().getBusiness_license())) {
            mUrl = response.getData().getBusiness_license();
        }
        GlideUtil.getInstance().loadImage(this, mIvPicture, response.getData().getBusiness_license(), true);
        mImages.clear();
        if (response.getData().getImgs() != null) {
            mImages.addAll(response.getData().getImgs());
        }
        mBusinessPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompanyAuthSuccess(BaseModel<List<CertifiedBean>> o) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {

    }

    /**
     * The viewer gets every picture URL in grid order and opens at the tapped one.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> liList = new ArrayList<String>();
        for (int i = 0; i < mImages.size(); i++) {
            liList.add(mImages.get(i).getUrl());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("app_newsId", position);
        IntentUtil.getIntentWithListForMsg(this, TaskBigImgActivity.class, bundle, liList);
    }
}
