/*
 * Shows another user's profile page: a header with photo, nickname, title, company, VIP badge and
 * follow button, and a three-cell tab grid that switches between three fragments. All three
 * fragments are built for the user id in the "app_newsId" intent extra. The profile is fetched
 * with UserHomePresenter.userInfoMyInfo in initData, on resume after a first login, and after
 * every follow or unfollow success. onUserInfoMyInfoSuccess fills the header, stores the follow
 * state and writes the three counts into the tab titles. Tabs switch through index and
 * currentTabIndex: onTextClicked hides the fragment that was shown, adds the new one once, and
 * shows it.
 */
package com.selmetix.activity.userhome;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.mine.express.MyExpressBean;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.activity.userhome.fragment.MarketFragment;
import com.selmetix.activity.userhome.fragment.TWFragment;
import com.selmetix.activity.userhome.fragment.ZanFragment;
import com.selmetix.adapter.UserTitleAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.HeHuiDaBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the UserHomeView callbacks, only the profile and follow ones do work here; the list callbacks
 * are empty.
 */
public class User2HomeActivity extends BaseActivity<UserHomePresenter> implements AdapterView.OnItemClickListener,UserHomeView{


    @BindView(R.id.gradView)
    GridView mGradView;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_user_title_name)
    TextView mTvUserTitleName;
    @BindView(R.id.tv_conpany)
    TextView mTvConpany;
    @BindView(R.id.tv_follow_type)
    TextView mTvFollowType;
    @BindView(R.id.rlt_add_follow)
    RelativeLayout mRltAddFollow;
    @BindView(R.id.llt_user_home_bottom)
    LinearLayout mLltUserHomeBottom;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_photo)
    RelativeLayout mRltPhoto;

    /**
     * Tab headers in grid order: market, seek help, zan. These positions match mFragments and the
     * counts written in onUserInfoMyInfoSuccess.
     */
    private List<User2HomeTitle> mTitles;
    private UserTitleAdapter mUserTitleAdapter;

    /**
     * One fragment per tab, indexed like mTitles. Each fragment is added to frameLayout the first
     * time its tab is shown and is only hidden or shown after that.
     */
    private Fragment[] mFragments;


    //顶部tab是否关注了对方
    private Boolean my_foolow = false;

    @Override
    protected UserHomePresenter createPresenter() {
        return new UserHomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home2;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(R.string.app_synopsis);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // widgetClick branches on exactly these three ids.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRltAddFollow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Counts start as "0" and only the first tab is flagged as selected; the real counts
        // arrive later with the profile response.
        mTitles = new ArrayList<User2HomeTitle>();

        mTitles.add(new User2HomeTitle(1, getString(R.string.app_market_discussion), "0", true));
        mTitles.add(new User2HomeTitle(2, getString(R.string.app_seek_help), "0", false));
        mTitles.add(new User2HomeTitle(3, getString(R.string.app_zan), "0", false));

        // Every fragment gets the same viewed-user id; if the extra is missing, getStringExtra
        // gives null to each of them.
        mFragments = new Fragment[]{
                MarketFragment.newInstance(getIntent().getStringExtra("app_newsId")),
                TWFragment.newInstance(getIntent().getStringExtra("app_newsId")),
                ZanFragment.newInstance(getIntent().getStringExtra("app_newsId")),
        };

        mUserTitleAdapter = new UserTitleAdapter(this, mTitles, R.layout.item_user_title);
        mGradView.setAdapter(mUserTitleAdapter);
        mGradView.setOnItemClickListener(this);
        // The profile request answers asynchronously, so the header and counts may fill in after
        // the first tab is already shown.
        mPresenter.userInfoMyInfo(getIntent().getStringExtra("app_newsId"));
        // With index 0 and currentTabIndex -1, this first call marks tab 0 in the adapter and then
        // adds and shows the market fragment.
        onTextClicked();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the profile only while the first-login flag is true, and clears the flag first
        // so that later resumes don't fetch again.
        if (AppUMS.getIsFirstLogin()){
            AppUMS.setIsFirstLogin(false);
            mPresenter.userInfoMyInfo(getIntent().getStringExtra("app_newsId"));

        }
    }


    /**
     * Set from each profile response to the viewed user's ID and sex; both stay empty strings
     * until the first response.
     */
    public String initUserId="",initUserSax="";
    /**
     * Public path to refetch the profile; it sends the same request as initData.
     */
    public void initMsg(){
        mPresenter.userInfoMyInfo(getIntent().getStringExtra("app_newsId"));
    }


    /**
     * index is the tab that was asked for and currentTabIndex is the tab now shown; -1 means no
     * fragment has been shown yet.
     */
    private int index = 0;
    private int currentTabIndex = -1;

    /**
     * Example: going from tab 0 to tab 2 hides fragment 0, adds fragment 2 if it isn't added yet,
     * and shows it, all in one committed transaction. Tapping the tab already shown commits
     * nothing. The else branch runs only on the first call, when there is nothing to hide.
     */
    private void onTextClicked() {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (currentTabIndex != index) {
            if (currentTabIndex != -1) {
                trx.hide(mFragments[currentTabIndex]);
            }else{
                mUserTitleAdapter.initView(mTitles, 0);
            }
            // Without this guard, adding an already-added fragment makes FragmentManager throw.
            if (!mFragments[index].isAdded()) {
                trx.add(R.id.frameLayout, mFragments[index]);
            }
            trx.show(mFragments[index]).commit();
        }
        // Also runs when nothing switched; then it simply keeps the equal value.
        currentTabIndex = index;
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://左
                finish();
                break;
            case R.id.tv_right://右
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.rlt_add_follow://添加关注
                // The request follows the stored state: if already following, it unfollows;
                // otherwise it follows. The label is not flipped here; it changes when the
                // reloaded profile arrives.
                if (my_foolow) {
                    mPresenter.followDel(getIntent().getStringExtra("app_newsId"));
                } else {
                    mPresenter.followAdd(getIntent().getStringExtra("app_newsId"));
                }
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through User2HomeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid position is used directly as the fragment index, so the grid order must match
        // mFragments.
        index = position;
        onTextClicked();
        // Re-marks the selected cell in the adapter after the fragment switch.
        mUserTitleAdapter.initView(mTitles, index);

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> model) {
        // After the toast, the profile is reloaded so that my_foolow and the follow label come
        // from the server.
        showToast(model.getErrmsg());
        mPresenter.userInfoMyInfo(getIntent().getStringExtra("app_newsId"));
        showLoadingDialog();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {
        // Same reload as for a follow; this one runs after an unfollow.
        showToast(model.getErrmsg());
        mPresenter.userInfoMyInfo(getIntent().getStringExtra("app_newsId"));
        showLoadingDialog();
    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> model) {
        // Both fields are read from user_info in the same response that fills the header below.
        initUserId=model.getData().getUser_info().getID();
        initUserSax=model.getData().getUser_info().getUSER_SEX();
        GlideUtil.getInstance().loadImagePhoto(this,mCivPhoto,model.getData().getUser_info().getHEADPIC_URL(),true);
        mTvNickname.setText(model.getData().getUser_info().getLOGIN_NAME());
        mTvUserTitleName.setText(model.getData().getUser_title() );
        mTvConpany.setText(model.getData().getUser_info().getCOMPANY());
        // The badge shows only when vip is exactly 1; any other value hides it.
        if(model.getData().getUser_info().getVip()==1){
            mIvVip.setVisibility(View.VISIBLE);
        }else{
            mIvVip.setVisibility(View.GONE);
        }
        //从服务器获取数据判断当前用户是否关注了对方
        if (model.getData().getUser_info().getMy_follow()==1) {
            //当前用户已经关注了对方
            my_foolow = true;
            // Both branches set the same focus icon; only my_foolow and the text differ. setBounds
            // is required because setCompoundDrawables draws the drawable within its bounds, which
            // here are its minimum width and height.
            Drawable edit=mContext.getResources().getDrawable(R.mipmap.focus);
            edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
            mTvFollowType.setCompoundDrawables(edit,null, null,null);
            mTvFollowType.setText(getString(R.string.app_already_follow));

        } else {
            my_foolow = false;
            Drawable edit=mContext.getResources().getDrawable(R.mipmap.focus);
            edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
            mTvFollowType.setCompoundDrawables(edit,null, null,null);
            mTvFollowType.setText(getString(R.string.app_to_follow));
        }

        // Counts go into the fixed tab order: market, help, praise. Adding "" turns each count
        // into text, and notifyDataSetChanged redraws the grid with it.
        mTitles.get(0).setNumber(""+model.getData().getCount_market());
        mTitles.get(1).setNumber(""+model.getData().getCount_help() );
        mTitles.get(2).setNumber(""+model.getData().getCount_praise() );
        mUserTitleAdapter.notifyDataSetChanged();

    }

    /**
     * Required by UserHomeView but does nothing; this activity never calls the matching presenter
     * methods.
     */
    @Override
    public void onUserInfoExpressSuccess(BaseModel<MyExpressBean> model) {

    }

    @Override
    public void onUserInfoHelpSuccess(BaseModel<MySeekHelpBean> model) {

    }

    @Override
    public void onHelpCommentSuccess(BaseModel<HeHuiDaBean> model) {

    }

    @Override
    public void onUserPraiseMeSuccess(BaseModel<PraiseBean> model) {

    }

    @Override
    public void onUserInfoMarketSuccess(BaseModel<MyMarketBean> model) {

    }

    @Override
    public void showLoading() {

    }
}
