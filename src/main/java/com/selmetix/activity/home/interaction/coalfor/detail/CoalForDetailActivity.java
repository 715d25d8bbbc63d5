/*
 * Shows one listing, picked by the "app_newsId" intent extra, as a scrolling page: a header with
 * its details and related listings, then a paged list of comments, with praise, collect, comment
 * and share actions. initData builds the lists and calls getData, which asks the presenter for the
 * detail and the first comment page. The presenter answers through the on…Success callbacks.
 * onInfoShowSuccess fills the header and then requests the related listings of the same info type.
 * Paging state lives in mIndex: onLoadMore advances it, getData resets it, and showError rolls it
 * back. The praise and collect flags decide whether a tap adds or deletes.
 */
package com.selmetix.activity.home.interaction.coalfor.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.CoalForDetaAdapter;
import com.selmetix.adapter.SeekHelpDetailAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.DeviceIdUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.ShareUtils;
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.utils.WordUtil;
import com.selmetix.view.MyListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the pull-to-refresh listener and as the comment adapter's row
 * listener. Clicks on widgets registered with setOnClickListener(this) in initListeners and
 * initHead are handled by view id in widgetClick.
 */
public class CoalForDetailActivity extends BaseActivity<CoalForDetailPresenter> implements CoalForDetailView, OnLoadMoreListener, OnRefreshListener, SeekHelpDetailAdapter.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_shart)
    TextView mTvShart;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    /**
     * These views live in the inflated list header rather than the activity layout, so initHead
     * fills them with findViewById instead of ButterKnife.
     */
    private TextView mTvInfoType, mInfoCoalClassName, mTvNickname, mIvRenzheng, mTvTime, mTvLook, mTvContactTheSupplier,
            mTvProductionPlace,mTvCompName,
            mRemarks, mPrice, mTunnage, mHeatValue, mWaterValue, mSulfurValue,
            mAshValue, mValidityTime, mDeliveryPlace, mLinkMan, mLinkTel, mDeliveryWayId, mVolatilizationValue, mMeltValue;
    private CircleImageView mCivPhoto;
    private LinearLayout mRltEmpty;
    private ImageView mIvDianzan, mIvWxPengyouquan, mIvWx;
    /**
     * Request code given to CommentActivity; a RESULT_OK answer to it makes onActivityResult
     * reload the page through getData.
     */
    private static final int RESULT_DATA = 101;
    /**
     * Related listings shown in myListView2 inside the header; onInfoIndexAllSuccess replaces the
     * whole list on every answer.
     */
    private List<CoalBean.DataBean> mDataBeanList;
    private MyListView myListView2;
    private CoalForDetaAdapter mCoalForDetaAdapter;
    /**
     * Poster's id from the latest detail answer; it stays null until onInfoShowSuccess has run
     * once.
     */
    private String userId;
    private SeekHelpDetailAdapter mSeekHelpDetailAdapter;
    /**
     * Comments gathered across pages; the list is cleared only when a page at
     * BaseContent.baseIndex arrives, and later pages are appended.
     */
    private List<SeekHelpDetailPLBean.DataBean> mPlDataBeans;
    /**
     * Table names passed to the presenter: "comment" targets a single comment (reply, praise),
     * "info" targets the listing itself.
     */
    private String table_name_child = "comment";
    private String table_name = "info";
    /**
     * Current comment page: onLoadMore raises it, getData resets it, and showError lowers it after
     * a failed load-more.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Mirrors of the server flags, set in onInfoShowSuccess and the collect callbacks; widgetClick
     * reads them to choose delete over add.
     */
    private Boolean is_collection = false, is_praise = false;//默认未收藏和点赞

    @Override
    protected CoalForDetailPresenter createPresenter() {
        return new CoalForDetailPresenter(this);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Undo the page step only for a failed load-more, so the next pull-up asks for the same
        // page again. For example, with baseIndex 1 a load-more moves mIndex to 2 and a failure
        // brings it back to 1. A failed refresh or first page leaves mIndex alone because it is
        // already at the base.
        if (mRefreshLayout.getState() == RefreshState.Loading && mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coal_for_detail;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mEtInput.setHint(getString(R.string.xiexiapinglun));

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mEtInput.setOnClickListener(this);
        mTvDianzan.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvLefts.setOnClickListener(this);
        mTvShart.setOnClickListener(this);
        // Pull-up calls onLoadMore for the next comment page; pull-down calls onRefresh, which
        // reloads everything through getData.
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mDataBeanList = new ArrayList<>();
        mPlDataBeans = new ArrayList<>();
        // Must run before the adapters are set: it assigns myListView2 and every header field,
        // which are null until then.
        initHead();

        //评论
        mSeekHelpDetailAdapter = new SeekHelpDetailAdapter(this, mPlDataBeans, R.layout.item_seek_help_detail);
        mSeekHelpDetailAdapter.setListener(this);
        mListView.setAdapter(mSeekHelpDetailAdapter);

        // The related list is a MyListView nested inside the header of mListView.
        mCoalForDetaAdapter = new CoalForDetaAdapter(this, mDataBeanList, R.layout.item_my_supply);
        myListView2.setAdapter(mCoalForDetaAdapter);
        myListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens another instance of this same screen for the tapped listing; the numeric
                // id becomes the string extra through concatenation.
                bundle.putString("app_newsId", "" + mDataBeanList.get(position).getId());
                IntentUtil.getIntent(mContext, CoalForDetailActivity.class, bundle);
            }
        });
        // Runs last, after both adapters are attached to the lists the callbacks will fill.
        getData();
    }

    /**
     * Inflates the detail header and adds it to mListView before initData sets the adapter, so the
     * details scroll above the comments. Older Android versions need headers added before
     * setAdapter.
     */
    private void initHead() {
        //头部
        View mHead = View.inflate(this, R.layout.view_coalfor_details_tittle, null);
        mListView.addHeaderView(mHead);
        mTvInfoType = mHead.findViewById(R.id.tv_info_type);
        mInfoCoalClassName = mHead.findViewById(R.id.info_coal_class_name);
        mCivPhoto = mHead.findViewById(R.id.civ_photo);
        mTvNickname = mHead.findViewById(R.id.tv_nickname);
        mIvRenzheng = mHead.findViewById(R.id.iv_renzheng);
        mTvTime = mHead.findViewById(R.id.tv_time);
        mTvLook = mHead.findViewById(R.id.tv_look);
        mTvContactTheSupplier = mHead.findViewById(R.id.tv_contact_the_supplier);
        mTvCompName = mHead.findViewById(R.id.tv_comp_name);
        mTvProductionPlace = mHead.findViewById(R.id.tv_production_place);
        mDeliveryPlace = mHead.findViewById(R.id.delivery_place);
        mDeliveryWayId = mHead.findViewById(R.id.delivery_way_id);
        mValidityTime = mHead.findViewById(R.id.validity_time);
        mLinkMan = mHead.findViewById(R.id.link_man);
        mLinkTel = mHead.findViewById(R.id.link_tel);
        mRemarks = mHead.findViewById(R.id.remarks);
        mPrice = mHead.findViewById(R.id.price);
        mTunnage = mHead.findViewById(R.id.tunnage);
        mHeatValue = mHead.findViewById(R.id.heat_value);
        mWaterValue = mHead.findViewById(R.id.water_value);
        mAshValue = mHead.findViewById(R.id.ash_value);
        mSulfurValue = mHead.findViewById(R.id.sulfur_value);
        mVolatilizationValue = mHead.findViewById(R.id.volatilization_value);
        mMeltValue = mHead.findViewById(R.id.melt_value);
        mRltEmpty = mHead.findViewById(R.id.rlt_empty);
        myListView2 = (MyListView) mHead.findViewById(R.id.my_listView2);

        mIvDianzan = mHead.findViewById(R.id.iv_dianzan);
        mIvWxPengyouquan = mHead.findViewById(R.id.iv_wx_pengyouquan);
        mIvWx = mHead.findViewById(R.id.iv_wx);
        // Header views use the same listener as the toolbar, so their clicks also arrive in
        // widgetClick.
        mIvDianzan.setOnClickListener(this);
        mCivPhoto.setOnClickListener(this);
        mIvWxPengyouquan.setOnClickListener(this);
        mIvWx.setOnClickListener(this);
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
            case R.id.et_input:
            case R.id.tv_lefts:
                // The comment screen opens only when AppUMS.initInvalid(this) returns false;
                // otherwise the tap does nothing here.
                if (!AppUMS.initInvalid(this)) {
                    // Comments on the listing itself (table "info") and waits for RESULT_DATA, so
                    // a posted comment reloads the page.
                    CommentActivity.startActivityForResult(this, getIntent().getStringExtra("app_newsId"), table_name, "", 4, RESULT_DATA);
                }
                break;
            case R.id.iv_dianzan:
            case R.id.tv_dianzan:
                // is_praise comes from the last detail answer. The success callbacks reload the
                // detail, which then refreshes this flag and the icons.
                if (is_praise) {
                    mPresenter.praiseDel("" + getIntent().getStringExtra("app_newsId"), "info");
                } else {
                    mPresenter.praiseAdd("" + getIntent().getStringExtra("app_newsId"), "info");
                }
                showLoadingDialog();
                break;
            case R.id.tv_follow:
                // Unlike praise, the collect success callbacks flip is_collection and the icon
                // locally without reloading.
                if (is_collection) {
                    mPresenter.collectionDel("" + getIntent().getStringExtra("app_newsId"), "info");
                } else {
                    mPresenter.collectionAdd("" + getIntent().getStringExtra("app_newsId"), "info");
                }
                showLoadingDialog();
                break;
            case R.id.civ_photo:
                Bundle bundle = new Bundle();
                // Opens the poster's home page; userId is whatever the latest onInfoShowSuccess
                // stored.
                bundle.putString("app_newsId", userId);
                IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
                break;
            case R.id.iv_wx_pengyouquan://朋友圈
                // The share link is BaseContent.shareGX followed by the listing id and
                // "&set_lang=" with the current language. The same link is built for both WeChat
                // targets, the share popup and the share report in onActivityResult.
                ShareUtils.shareWeb(this, BaseContent.shareGX + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(),
                        getString(R.string.app_supply_detail), getString(R.string.app_supply_detail),
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_wx://微信
                ShareUtils.shareWeb(this, BaseContent.shareGX + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(),
                        getString(R.string.app_supply_detail), getString(R.string.app_supply_detail),
                        SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_shart:
                // Shows the share popup anchored on mLayout, with the same link, title and
                // description as the direct shares.
                ShareUtils.showPopupWindow(this, mLayout, BaseContent.shareGX + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(),
                        getString(R.string.app_supply_detail), getString(R.string.app_supply_detail));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the UMeng share API free what it holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the UMeng share SDK before this screen handles its own request
        // codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled comment screen leaves the page as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    getData();
                    break;
                // For request code 10000 with RESULT_OK, shows the share-success toast and passes
                // the share link to ShareUtils.getDataApi tagged as TWITTER.
                case 10000:
                    ToastUtils.showToast(this, getString(R.string.app_share_success));
                    ShareUtils.getDataApi(BaseContent.shareGX + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(), SHARE_MEDIA.TWITTER);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> model) {
        // A first page replaces the old comments, and a later page is appended. An empty later
        // page changes nothing but still ends the loading spinner.
        if (mIndex == BaseContent.baseIndex) {
            mPlDataBeans.clear();
        }
        mPlDataBeans.addAll(model.getData().getData());
        // The empty placeholder sits in the header and shows only when there are no comments at
        // all across the loaded pages.
        if (mPlDataBeans.size() > 0) {
            mRltEmpty.setVisibility(View.GONE);
        } else {
            mRltEmpty.setVisibility(View.VISIBLE);
        }
        mSeekHelpDetailAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onInfoShowSuccess(BaseModel<CoalForDetailBean> model) {
        GlideUtil.getInstance().loadImagePhoto(this, mCivPhoto, model.getData().getUser_info().getHEADPIC_URL(), true);
        userId = model.getData().getUser_info().getID();
        // Only info_type 1 gets demand titles and hides the company and origin rows; any other
        // value is shown as supply.
        if (model.getData().getInfo_type() == 1) {//需求
            mTvInfoType.setText(getString(R.string.app_demand));
            mTvTitle.setText(getString(R.string.app_need_detail));
            mTvCompName.setVisibility(View.GONE);
            mTvProductionPlace.setVisibility(View.GONE);
        } else {
            mTvCompName.setVisibility(View.VISIBLE);
            mTvProductionPlace.setVisibility(View.VISIBLE);
            mTvTitle.setText(getString(R.string.app_supply_detail));
            mTvInfoType.setText(getString(R.string.app_supply));
        }
        // Every detail answer also reloads the related list for the same info type, so refreshes,
        // praise changes and returning comments refresh it too.
        mPresenter.infoIndexAll(model.getData().getInfo_type() + "");
        if (model.getData().getUser_info().getIs_company() == 1) {
            mIvRenzheng.setVisibility(View.VISIBLE);
        } else {
            mIvRenzheng.setVisibility(View.GONE);
        }
        mInfoCoalClassName.setText(model.getData().getInfo_coal_class_name());
        mTvNickname.setText(model.getData().getUser_info().getLOGIN_NAME());
        mTvTime.setText(TimeUtils.time2(model.getData().getInput_time()));
        mTvLook.setText(model.getData().getHit() + "");
        mTvCompName.setText(getString(R.string.app_supply_unit_t)+"："+model.getData().getCompany());
        mTvProductionPlace.setText(getString(R.string.app_placeo_origin)+"："+model.getData().getInfo_production_place_name());
        mDeliveryPlace.setText(getString(R.string.app_over_loca)+"："+model.getData().getInfo_delivery_place_name());
        mDeliveryWayId.setText(getString(R.string.app_delivery_mode)+"："+model.getData().getInfo_delivery_way_name());
        mValidityTime.setText(getString(R.string.app_term_validity)+"："+model.getData().getValidity_time());
        mLinkMan.setText(getString(R.string.app_contacts_t)+"："+model.getData().getLink_man());
        mLinkTel.setText(getString(R.string.app_phone)+"："+model.getData().getLink_tel());
        mRemarks.setText(getString(R.string.app_remarks)+"："+model.getData().getRemarks());
        mPrice.setText(model.getData().getPrice() + getString(R.string.app_money_dun));
        mTunnage.setText(model.getData().getTunnage() + " " + getString(R.string.app_dun));
        Drawable drawable;
        // Praise is treated as "not praised" only when the value is exactly 0, and collection as
        // "collected" only when it is exactly 1. So a value of 2 would count as praised but not
        // collected.
        if (model.getData().getIs_praise() == 0) {//是否点赞：0未点赞；1点赞
            is_praise = false;
            drawable = getResources().getDrawable(R.mipmap.goodl);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable, null, null, null);
            mIvDianzan.setImageResource(R.mipmap.dianzan);
        } else {
            is_praise = true;
            drawable = getResources().getDrawable(R.mipmap.goodll);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable, null, null, null);
            mIvDianzan.setImageResource(R.mipmap.dianzant);
        }
        if (model.getData().getIs_collection() == 1) {//是否收藏：1收藏；0未收藏
            is_collection = true;
            drawable = getResources().getDrawable(R.mipmap.lvxing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawable, null, null, null);
        } else {
            is_collection = false;
            drawable = getResources().getDrawable(R.mipmap.favouritel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawable, null, null, null);
        }
        // Null, "0" and "0.00" show as "-". Any other string, such as "0.0", is formatted by
        // WordUtil.initWord and followed by a unit. Heat passes 0 as the second argument and the
        // other quality values pass 1.
        if (model.getData().getHeat_value() == null || model.getData().getHeat_value().equals("0") || model.getData().getHeat_value().equals("0.00")) {
            mHeatValue.setText("-");
        } else {
            mHeatValue.setText(WordUtil.initWord(model.getData().getHeat_value(), 0) + getString(R.string.app_big_card));
        }
        if (model.getData().getWater_value() == null || model.getData().getWater_value().equals("0") || model.getData().getWater_value().equals("0.00")) {
            mWaterValue.setText("-");
        } else {
            mWaterValue.setText(WordUtil.initWord(model.getData().getWater_value(), 1) + getString(R.string.app_percentage_number));
        }
        if (model.getData().getAsh_value() == null || model.getData().getAsh_value().equals("0") || model.getData().getAsh_value().equals("0.00")) {
            mAshValue.setText("-");
        } else {
            mAshValue.setText(WordUtil.initWord(model.getData().getAsh_value(), 1) + getString(R.string.app_percentage_number));
        }
        if (model.getData().getSulfur_value() == null || model.getData().getSulfur_value().equals("0") || model.getData().getSulfur_value().equals("0.00")) {
            mSulfurValue.setText("-");
        } else {
            mSulfurValue.setText(WordUtil.initWord(model.getData().getSulfur_value(), 1) + getString(R.string.app_percentage_number));
        }
        if (model.getData().getVolatilization_value() == null || model.getData().getVolatilization_value().equals("0") || model.getData().getVolatilization_value().equals("0.00")) {
            mVolatilizationValue.setText("-");
        } else {
            mVolatilizationValue.setText(WordUtil.initWord(model.getData().getVolatilization_value(), 1) + getString(R.string.app_percentage_number));
        }
        if (model.getData().getMelt_value() == null || model.getData().getMelt_value().equals("0") || model.getData().getMelt_value().equals("0.00")) {
            mMeltValue.setText("-");
        } else {
            // The melt value is the one quality figure shown without a unit suffix.
            mMeltValue.setText(WordUtil.initWord(model.getData().getMelt_value(), 1));
        }
        // Ends the refresh spinner here too, since the detail and comment requests answer
        // separately.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onInfoIndexAllSuccess(BaseModel<CoalBean> model) {
        // Replaced, not appended: related listings are not paged, so each answer is the full set.
        mDataBeanList.clear();
        mDataBeanList.addAll(model.getData().getData());
        mCoalForDetaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        // The flag and icon are set locally from the action's success, with no reload of the
        // detail.
        is_collection = true;
        Drawable drawable = getResources().getDrawable(R.mipmap.lvxing);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        is_collection = false;
        Drawable drawable = getResources().getDrawable(R.mipmap.favouritel);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onPraiseAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        // Reached by praise on the listing and on a single comment alike. getData re-fetches the
        // detail and the first comment page, so both the header icon and the comment rows show the
        // new state.
        getData();
    }

    @Override
    public void onPraiseDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onCommentDelMySuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        // A deleted comment is reflected by a full reload, which also drops any later pages
        // already loaded.
        getData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // mIndex is advanced before the request; if the request fails, showError steps it back.
        // Only comments are paged here, and the detail is not fetched again.
        mIndex++;
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, mIndex + "");
    }

    private void getData() {
        // Resets paging first so the comment answer counts as a first page and replaces the list.
        // It then fires two separate requests: the detail, sent with the device info, and comment
        // page baseIndex.
        mIndex = BaseContent.baseIndex;
        mPresenter.infoShow(getIntent().getStringExtra("app_newsId"), DeviceIdUtil.getDeviceInfo(this));
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, mIndex + "");
    }

    @Override
    public void onPhotoClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Opens the home page of the comment's author; position indexes mPlDataBeans, the same
        // list the adapter shows.
        bundle.putString("app_newsId", mPlDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the comment screen aimed at this comment (table "comment"). A RESULT_OK answer
        // reloads the page like a top-level comment.
        CommentActivity.startActivityForResult(this, "" + mPlDataBeans.get(position).getId(), table_name_child, "", 4, RESULT_DATA);
    }

    @Override
    public void onFabulousClick(View view, int position) {
        // Uses the comment's own is_praise value, not the activity's listing flags, to choose
        // delete or add.
        if (mPlDataBeans.get(position).getIs_praise() == 1) {
            mPresenter.praiseDel("" + mPlDataBeans.get(position).getId(), table_name_child);
        } else {
            mPresenter.praiseAdd("" + mPlDataBeans.get(position).getId(), table_name_child);
        }
        showLoadingDialog();
    }

    @Override
    public void onDeleteChildsClick(View view, int position) {
        showLogoutDialog(mPlDataBeans.get(position).getId());
    }

    /**
     * Asks for confirmation before deleting the comment whose id is passed as order. Confirming
     * calls commentDelMy and shows the loading dialog; cancelling or tapping outside only closes
     * it.
     */
    private void showLogoutDialog(int order) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(getString(R.string.app_prompt))
                .withTitleColor(getResources().getColor(R.color.colorWhite))
                .withDividerColor("#11000000")
                .withMessage(getString(R.string.app_delete_this))
                .withMessageColor(getResources().getColor(R.color.colorWhite))
                .withDialogColor(getResources().getColor(R.color.colorMain))
                .withDuration(350)
                .withEffect(Effectstype.Newspager)
                .withButton1Text(getString(R.string.app_cancel))
                .withButton2Text(getString(R.string.app_sure))
                .isCancelableOnTouchOutside(true)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Success comes back through onCommentDelMySuccess, which reloads the
                        // page.
                        mPresenter.commentDelMy(order);
                        showLoadingDialog();
                        dialogBuilder.dismiss();
                    }
                }).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        }).show();
    }
}
