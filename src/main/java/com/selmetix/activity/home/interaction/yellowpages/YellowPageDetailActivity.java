/*
 * Shows the detail page for one yellow-page company entry, identified by the "app_newsId" intent
 * extra. initData asks YellowPagePresenter for the entry, and onYellowPageIdSuccess fills the text
 * views, saves the share title and description, and sets the follow icon and the is_collection
 * flag. A tap on follow sends an add or a delete request depending on is_collection, and the
 * matching success callback flips the flag and the icon. Sharing builds a link from the same id
 * and uses titleName and describe, which stay empty strings until the detail has arrived.
 */
package com.selmetix.activity.home.interaction.yellowpages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.mine.yellow.SendYellow1Activity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.ShareUtils;
import com.selmetix.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * Serves as the YellowPageView for its presenter, so every response callback for this screen lands
 * in one of the on...Success methods below.
 */
public class YellowPageDetailActivity extends BaseActivity<YellowPagePresenter> implements YellowPageView {


    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_scale_name)
    TextView mTvScaleName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_industry_name)
    TextView mTvIndustryName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_url)
    TextView mTvUrl;
    @BindView(R.id.tv_product)
    TextView mTvProduct;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_enterprise_profile)
    TextView mTvEnterpriseProfile;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_shart)
    TextView mTvShart;
    /**
     * Sent as the table name with every follow add and delete request made from this screen.
     */
    private String table_name = "yellow_page";
    /**
     * Share title, copied from the company name of the last detail response before any empty
     * check, so it can be empty or null.
     */
    private String titleName="";
    /**
     * Share description, set to the enterprise profile or to "-" when that profile is empty or
     * just "-".
     */
    private String describe="";

    @Override
    protected YellowPagePresenter createPresenter() {
        // The presenter is built with this activity as its view, which is how its responses reach
        // the callbacks in this class.
        return new YellowPagePresenter(this);
    }


    protected int getLayoutId() {
        return R.layout.activity_yellow_page_detail;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the image's minimum size first. The same step comes before each icon change below.
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.edit);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, drawableLeft, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Each tappable view uses this activity as its listener, and widgetClick tells them apart
        // by view id.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvShart.setOnClickListener(this);
        // The input field and the dianzan view are hidden on this page.
        mEtInput.setVisibility(View.INVISIBLE);
        mTvDianzan.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The same extra is read again for follow and share requests. A missing extra reaches the
        // presenter as null.
        mPresenter.yellowPageId(getIntent().getStringExtra("app_newsId"));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right_menu:
                // The posting screen opens only when AppUMS.initInvalid returns false.
                if (!AppUMS.initInvalid(this)) {
                    IntentUtil.getIntent(this, SendYellow1Activity.class, null);
                }
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_follow:
                    // is_collection changes only in the success callbacks, so a failed request
                    // leaves it as it was and the next tap sends the same request again. The ""
                    // prefix turns a missing extra into the text "null".
                    if (is_collection) {
                        mPresenter.collectionDel(""+getIntent().getStringExtra("app_newsId"), table_name);
                    } else {
                        mPresenter.collectionAdd(""+getIntent().getStringExtra("app_newsId"), table_name);
                    }
                    showLoadingDialog();
                break;
            case R.id.tv_shart:
                // The link is shareQYML, then the id, then the language parameter. For example, id
                // "42" and language "en" give shareQYML + "42&set_lang=en".
                ShareUtils.showPopupWindow(this,mLayout, BaseContent.shareQYML+  getIntent().getStringExtra("app_newsId")+"&set_lang="+AppUMS.getmLanguage(), titleName, describe);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //友盟
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the share API. The toast and the report then run only
        // for RESULT_OK with request code 10000.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10000://分享回调
                    ToastUtils.showToast(mContext, getString(R.string.app_share_success));
                    // Reports the same link that the share button builds, tagged with
                    // SHARE_MEDIA.TWITTER.
                    ShareUtils.getDataApi(BaseContent.shareQYML+  getIntent().getStringExtra("app_newsId")+"&set_lang="+AppUMS.getmLanguage(), SHARE_MEDIA.TWITTER);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the binding class. The views must already exist at
        // this point, because each lookup is required.
        ButterKnife.bind(this);
    }

    @Override
    public void onIndustryInformationSuccess(BaseModel<List<TypeBean>> o) {

    }

    @Override
    public void onYellowPageIndexSuccess(BaseModel<List<YellowRightBean>> o) {

    }

    @Override
    public void onYellowPageIdSuccess(BaseModel<YellowPageDetailBean> o) {
        // An is_collection value of 1 means the entry is followed and shows the lvxing icon. Any
        // other value shows favouritel.
        if (o.getData().getIs_collection() == 1) {
            is_collection = true;
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.lvxing);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            is_collection = false;
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.favouritel);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawableLeft, null, null, null);
        }
        titleName=o.getData().getCompanyName();
        if (TextUtils.isEmpty(o.getData().getCompanyName())) {
            mTvTitle.setText("-");
        } else {
            mTvTitle.setText(o.getData().getCompanyName());
        }

        // Each plain field shows "-" when the server value is null or empty, and the value itself
        // otherwise.
        if (TextUtils.isEmpty(o.getData().getIndustry_name())) {
            mTvIndustry.setText("-");
        } else {
            mTvIndustry.setText(o.getData().getIndustry_name());
        }

        if (TextUtils.isEmpty(o.getData().getScale_name())) {
            mTvScaleName.setText("-");
        } else {
            mTvScaleName.setText(o.getData().getScale_name());
        }

        if (TextUtils.isEmpty(o.getData().getType_name())) {
            mTvTypeName.setText("-");
        } else {
            mTvTypeName.setText(o.getData().getType_name());
        }

        if (TextUtils.isEmpty(o.getData().getCreate_time()+"")) {
            mTvCreateTime.setText("-");
        } else {
            mTvCreateTime.setText(o.getData().getCreate_time()+"");
        }

        // Location falls back in steps. A country that is empty or contains "-" gives "-".
        // Otherwise an empty or dashed province gives the country alone. Otherwise country and
        // province are joined with no separator, so "China" and "Zhejiang" become "ChinaZhejiang".
        if (TextUtils.isEmpty(o.getData().getCountry())||o.getData().getCountry().contains("-")) {
            mTvIndustryName.setText("-");
        }else if (TextUtils.isEmpty(o.getData().getProvince_name())||o.getData().getProvince_name().contains("-")) {
            mTvIndustryName.setText(o.getData().getCountry());
        }else{
            mTvIndustryName.setText(o.getData().getCountry()+o.getData().getProvince_name());
        }

        if (TextUtils.isEmpty(o.getData().getTelephone())) {
            mTvPhone.setText("-");
        } else {
            mTvPhone.setText(o.getData().getTelephone());
        }

        if (TextUtils.isEmpty(o.getData().getMain_product())) {
            mTvProduct.setText("-");
        } else {
            mTvProduct.setText(o.getData().getMain_product());
        }

        if (TextUtils.isEmpty(o.getData().getEmail())) {
            mTvEmail.setText("-");
        } else {
            mTvEmail.setText(o.getData().getEmail());

        }

        // When the province is empty or contains '-', only the street address is shown. Otherwise
        // province, city and address are joined with no separator.
        if (TextUtils.isEmpty(o.getData().getAddress())) {
            mTvAddress.setText("-");
        } else {
            // For example, province "A", city "B" and address "C" display as "ABC".
            if (TextUtils.isEmpty(o.getData().getProvince_name())||o.getData().getProvince_name().contains("-")){
                mTvAddress.setText(o.getData().getAddress());
            }else{
                mTvAddress.setText(o.getData().getProvince_name()+o.getData().getCity_name()+o.getData().getAddress());
            }
        }


        // An empty profile or one that is just '-' shows as "-", and the share description
        // becomes "-" as well.
        if (TextUtils.isEmpty(o.getData().getEnterprise_profile())||o.getData().getEnterprise_profile().equals("-")) {
            mTvEnterpriseProfile.setText("-");
            describe="-";
        } else {
            mTvEnterpriseProfile.setText(o.getData().getEnterprise_profile());
            describe=o.getData().getEnterprise_profile();
        }

        // An empty URL or one that is just '-' shows as "-".
        if (TextUtils.isEmpty(o.getData().getUrl())||o.getData().getUrl().equals("-")) {
            mTvUrl.setText("-");
        } else {
            mTvUrl.setText(o.getData().getUrl());
        }




    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> o) {
        // Shows the server's message, then marks the entry as followed with the same icon the
        // detail uses for is_collection 1.
        showToast(o.getErrmsg());
        is_collection = true;
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.lvxing);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawableLeft, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> o) {
        // Reverses the add: it shows the message, clears the flag and restores the favouritel
        // icon.
        showToast(o.getErrmsg());
        is_collection = false;
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.favouritel);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawableLeft, null, null, null);

    }


    /**
     * Starts false until the detail response sets it. It is auto-unboxed in the follow branch of
     * widgetClick.
     */
    private Boolean is_collection=false;
}
