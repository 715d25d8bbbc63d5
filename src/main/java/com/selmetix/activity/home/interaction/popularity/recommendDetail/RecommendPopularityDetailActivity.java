/*
 * Shows the profile detail of one recommended user, fetched by getRecommendSensationDetail with
 * the "app_newsId" string extra from the launching intent. onGetRecommendSensationDetailSuccess
 * fills the header views, renders the HTML content in a WebView and stores customerId, phoneNumber
 * and my_follow, which the click handler reads later. The follow button sends followDel or
 * followAdd depending on my_follow, and either success fetches the whole detail again so the
 * button matches the server. The call button first asks for CALL_PHONE through RxPermissions and
 * dials only once it is granted.
 */
package com.selmetix.activity.home.interaction.popularity.recommendDetail;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.popularity.PopularityBean;
import com.selmetix.activity.home.interaction.popularity.PopularityPresenter;
import com.selmetix.activity.home.interaction.popularity.PopularityView;
import com.selmetix.activity.home.interaction.popularity.popularityRank.PopularityRankBean;
import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendPopularityBean;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.IntentUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐人气-详情
 */
public class RecommendPopularityDetailActivity extends BaseActivity<PopularityPresenter> implements PopularityView {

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
    @BindView(R.id.rlt_photo)
    RelativeLayout mRltPhoto;

    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_user_title_name)
    TextView mTvUserTitleName;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.wv_content)
    WebView mWvContent;
    @BindView(R.id.rlt_add_follow)
    RelativeLayout mRltAddFollow;
    @BindView(R.id.tv_follow_type)
    TextView mTvFollowType;
    @BindView(R.id.rlt_call_phone)
    RelativeLayout mRltCallPhone;
    private List<RecommendPopularityDetailBean> mDataBean;
    /**
     * Follow state from the last detail reply; it stays false until a reply arrives.
     */
    private Boolean my_follow = false;
    /**
     * Target of follow and unfollow; it holds "" until the first detail reply sets it.
     */
    private String customerId = "";
    /**
     * Starts as "" so that the trim() calls in widgetClick and callPhone have a string to work on
     * before any reply.
     */
    private String phoneNumber = "";


    @Override
    protected PopularityPresenter createPresenter() {
        return new PopularityPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_popularity_detail;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(R.string.app_synopsis);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRltAddFollow.setOnClickListener(this);
        mRltCallPhone.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mDataBean = new ArrayList<>();
        // The same intent extra is read again after each follow change to fetch the detail anew.
        mPresenter.getRecommendSensationDetail(getIntent().getStringExtra("app_newsId"));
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
            case R.id.rlt_call_phone:
                // A blank or whitespace-only number skips the permission request, so the tap does
                // nothing.
                if (!TextUtils.isEmpty(phoneNumber.trim())) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // The consumer gets true only when the permission is granted; a denial shows a
                    // toast instead of dialing.
                    rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                callPhone();
                            } else {
                                Toast.makeText(mContext, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case R.id.rlt_add_follow:
                // Uses the state cached by the last detail reply, not the label currently shown.
                if (my_follow) {
                    mPresenter.followDel(customerId);
                } else {
                    mPresenter.followAdd(customerId);
                }
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // Dials the trimmed number as a tel: URI; reached only after the permission check in
        // widgetClick.
        IntentUtil.phone(this, "tel:" + phoneNumber.trim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPopularitySuccess(BaseModel<PopularityBean> model) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        // Fetches the detail again so my_follow and the button reflect the server after the
        // change.
        mPresenter.getRecommendSensationDetail(getIntent().getStringExtra("app_newsId"));
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        mPresenter.getRecommendSensationDetail(getIntent().getStringExtra("app_newsId"));
    }

    @Override
    public void onGetClubRankSuccess(BaseModel<PopularityRankBean> model) {

    }

    @Override
    public void onGetRecommendSensationSuccess(BaseModel<RecommendPopularityBean> model) {

    }

    @Override
    public void onGetRecommendSensationDetailSuccess(BaseModel<RecommendPopularityDetailBean> model) {
        // The customer ID comes from getDetailInfo(), while the phone number comes from the top
        // level of the reply.
        customerId = model.getData().getDetailInfo().getCUSTOMER_ID();
        phoneNumber = model.getData().getPhone();
        GlideUtil.getInstance().loadImagePhoto(this, mCivPhoto, model.getData().getDetailInfo().getHEADPIC_URL(), true);
        mTvNickname.setText(model.getData().getDetailInfo().getLAST_NAME());
        mTvUserTitleName.setText(model.getData().getUser_title());
        mTvPosition.setText(model.getData().getDetailInfo().getPOSITION());
        // The content is loaded as HTML text in UTF-8 with no base URL.
        mWvContent.loadDataWithBaseURL(null, model.getData().getDetailInfo().getContent(), "text/html", "UTF-8", null);
        // Only a value of 1 counts as followed. Both branches set the icon bounds to its minimum
        // size, because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
        // nothing when bounds are not set.
        if (model.getData().getDetailInfo().getMy_follow() == 1) {
            my_follow = true;
            Drawable edit = mContext.getResources().getDrawable(R.mipmap.focus);
            edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
            mTvFollowType.setCompoundDrawables(edit, null, null, null);
            mTvFollowType.setText(getString(R.string.app_already_follow));
        } else {
            my_follow = false;
            Drawable edit = mContext.getResources().getDrawable(R.mipmap.jfocus);
            edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
            mTvFollowType.setCompoundDrawables(edit, null, null, null);
            mTvFollowType.setText(getString(R.string.app_to_follow));
        }

    }
}
