/*
 * Shows one CCI offer, loaded by the id in the "app_newsId" intent extra, with the list of users
 * who praised it, and lets the user praise, collect or share it. getData sends two presenter
 * requests, one for the detail and one for the praise list, and their results come back through
 * the CciDetailView callbacks that fill the bound views. is_praise and is_collection keep the
 * state from the last response and decide whether a tap sends the add or the delete request. A
 * praise change reloads everything from the server, while a collection change only swaps the icon
 * locally.
 */
package com.selmetix.activity.home.interaction.cci.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.ZanPhotoAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.DeviceIdUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.ShareUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * CCI详情
 */
public class CciDetailActivity extends BaseActivity<CciDetailPresenter> implements CciDetailView {

    /**
     * Request code checked in onActivityResult; an OK result with this code reloads the detail and
     * the praise list.
     */
    private static final int RESULT_DATA = 0x0065;

    @BindView(R.id.tv_back)//返回
            TextView mTvBack;
    @BindView(R.id.tv_title)//标题
            TextView mTvTitle;
    @BindView(R.id.tv_right_menu)//客服
            TextView mTvRightMenu;
    @BindView(R.id.tv_right)//菜单
            TextView mTvRight;
    @BindView(R.id.rlt_base)//标题栏
            RelativeLayout mRltBase;
    @BindView(R.id.tv_cci_type)// 类型
            TextView mTvCciType;
    @BindView(R.id.info_cci_title_name)//CCI标题
            TextView mInfoCciTitleName;
    @BindView(R.id.tv_time)//时间
            TextView mTvTime;
    @BindView(R.id.tv_look)//浏览数
            TextView mTvLook;
    @BindView(R.id.tv_zan)//点赞数
            TextView mTvZan;
    @BindView(R.id.tv_location)//交货地
            TextView mTvLocation;
    @BindView(R.id.tv_price)//价格
            TextView mTvPrice;
    @BindView(R.id.tv_content)// 内容
            WebView mTvContent;
    @BindView(R.id.tv_zan_number)// 点赞人数
            TextView mTvZanNumber;
    @BindView(R.id.my_gridView)//点赞图片 列表
            MyGridview mMyGridView;
    @BindView(R.id.llt_zan_photo)//点赞头像
            LinearLayout mLltZanPhoto;
    @BindView(R.id.webview)//描述
            WebView mWebview;
    @BindView(R.id.v)
            View mV;
    @BindView(R.id.tv_shart)//分享
            TextView mTvShart;
    @BindView(R.id.tv_follow)//收藏
            TextView mTvFollow;
    @BindView(R.id.tv_lefts)//删除
            TextView mTvLefts;
    @BindView(R.id.tv_dianzan)//点赞
            TextView mTvDianzan;
    @BindView(R.id.et_input)//输入评论
            TextView mEtInput;
    @BindView(R.id.rlt_bottom)//底部 删除收藏
            RelativeLayout mRltBottom;
    @BindView(R.id.llt_1)
            LinearLayout llt_1;
    @BindView(R.id.tv_coal)
            TextView mTvCoal;
    @BindView(R.id.tv_index)
            TextView mTvIndex;
    /**
     * Anchor view passed to ShareUtils.showPopupWindow for the share popup.
     */
    @BindView(R.id.layout)
    RelativeLayout mLayout;

    /**
     * Backing list handed to mZanPhotoAdapter; onPraiseIndexSuccess refills this same instance.
     */
    private List<ZanPhotoBean> mZanPhotoBeans;
    private ZanPhotoAdapter mZanPhotoAdapter;
    /**
     * Sent with every praise and collection request so the server knows which module the id
     * belongs to.
     */
    private String table_name = "cci";//模块名称
    /**
     * Set from the detail response in onCciShowSuccess, and for collection also by its add and
     * delete callbacks; decides whether a tap sends the add or the delete request.
     */
    private Boolean is_praise = false,//是否点赞过，false（0）：否；true（1）：是
            is_collection = false;//是否收藏，false（0）：否；true（1）：是
    /**
     * Share text built in onCciShowSuccess; it stays empty until the first detail response
     * arrives.
     */
    private String content = "";

    @Override
    protected CciDetailPresenter createPresenter() {
        return new CciDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cci_detail;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_offer_detail));
        // The delete button and comment input are hidden on this screen, and the praiser avatar
        // row is shown.
        mTvLefts.setVisibility(View.GONE);
        mEtInput.setVisibility(View.GONE);
        mLltZanPhoto.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvDianzan.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvShart.setOnClickListener(this);//分享
    }

    @Override
    protected void initData() {
        mZanPhotoBeans = new ArrayList<>();
        mZanPhotoAdapter = new ZanPhotoAdapter(this, mZanPhotoBeans, R.layout.item_zan_photo);
        mMyGridView.setAdapter(mZanPhotoAdapter);
        // Tapping an avatar opens that user's home; position indexes mZanPhotoBeans directly, so
        // the list must match what the adapter shows.
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The user's ID goes under the "app_newsId" key, the same key this screen reads
                // its own item id from.
                bundle.putString("app_newsId", mZanPhotoBeans.get(position).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });
        // First load of the detail and the praise list.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set it causes only one reload
        // on resume.
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            getData();
        }
    }

    /**
     * Sends two independent requests; their callbacks may arrive in either order, and each one
     * only touches its own views.
     */
    private void getData() {
        mPresenter.cciShow(getIntent().getStringExtra("app_newsId"), DeviceIdUtil.getDeviceInfo(this));
        mPresenter.praiseIndex(getIntent().getStringExtra("app_newsId"), table_name);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_right://菜单
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_dianzan://点赞
                // Before the first detail response arrives, is_praise is still false, so a tap
                // sends praiseAdd. Concatenating with "" turns a missing extra into the text
                // "null".
                if (is_praise) {
                    mPresenter.praiseDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.praiseAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            case R.id.tv_follow://收藏
                // is_collection is flipped by the add and delete callbacks too, so repeated taps
                // alternate between the two requests.
                if (is_collection) {
                    mPresenter.collectionDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.collectionAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            case R.id.tv_shart:
                // The share link is shareCCI, then the item id, then "&set_lang=" and the current
                // language; content is passed as the share text.
                ShareUtils.showPopupWindow(this, mLayout, BaseContent.shareCCI
                        + getIntent().getStringExtra("app_newsId")
                        + "&set_lang=" + AppUMS.getmLanguage(), getString(R.string.app_share_cci_title), content);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK state held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the result code check, so the share SDK sees every result, including
        // cancelled ones.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    getData();
                    break;
                case 10000://分享
                    ToastUtils.showToast(this, getString(R.string.app_share_success));
                    // After an OK share result, reports the same link that the share popup used to
                    // ShareUtils.getDataApi, with Twitter as the platform.
                    ShareUtils.getDataApi(BaseContent.shareCCI + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(), SHARE_MEDIA.TWITTER);
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onCciShowSuccess(BaseModel<CciDetailBean> response) {
        mTvCoal.setText(response.getData().getCci_coal_name());
        mTvIndex.setText(response.getData().getCci_correlation_index_name());
        mTvLocation.setText(response.getData().getDelivery_place());
        mTvCciType.setText(response.getData().getCci_class_name());
        mInfoCciTitleName.setText(response.getData().getCci_type_name());
        // Share text is the delivery place, type name and class name joined with no separators.
        content = response.getData().getDelivery_place() + response.getData().getCci_type_name() + response.getData().getCci_class_name();
        mTvTime.setText(response.getData().getInput_time());
        mTvLook.setText("" + response.getData().getHit());
        mTvZan.setText("" + response.getData().getCount_praise());

        mTvContent.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "UTF-8", null);

        mWebview.loadDataWithBaseURL(null, response.getData().getFooter(), "text/html", "UTF-8", null);
        // Only the footer WebView gets MyWebviewClient, so taps on links in it do not navigate;
        // the content WebView keeps its default client.
        mWebview.setWebViewClient(new MyWebviewClient());
        // If price_class contains the app_dollar string, the text is price_class + price +
        // app_dun2; otherwise the class is left out and the text is price + app_money_dun.
        if (response.getData().getPrice_class().contains(mContext.getString(R.string.app_dollar))) {//美元
            mTvPrice.setText(response.getData().getPrice_class() + response.getData().getPrice() + getString(R.string.app_dun2));
        } else {
            mTvPrice.setText(response.getData().getPrice() + getString(R.string.app_money_dun));
        }

        // 0 means not praised; any other value counts as praised and shows the goodll icon.
        if (response.getData().getIs_praise() == 0) {//'是否已点赞:0-否1-是',
            is_praise = false;
            Drawable drawable = getResources().getDrawable(R.mipmap.goodl);
            // setCompoundDrawables uses the drawable's existing bounds, which start at zero size,
            // so the bounds must be set for the icon to appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable, null, null, null);
        } else {
            is_praise = true;
            Drawable drawable = getResources().getDrawable(R.mipmap.goodll);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable, null, null, null);
        }
        // Only 1 counts as collected; any other value shows the favouritel icon.
        if (response.getData().getIs_collection() == 1) {//'是否已收藏:0-否1-是',
            is_collection = true;
            Drawable drawable = getResources().getDrawable(R.mipmap.lvxing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawable, null, null, null);
        } else {
            is_collection = false;
            Drawable drawable = getResources().getDrawable(R.mipmap.favouritel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawable, null, null, null);
        }
    }

    //自定义WebViewClient，拦截页面内的链接跳转
    class MyWebviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the URL was handled, so nothing is loaded and the
            // tap is dropped.
            return true;
        }
    }

    @Override
    public void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> response) {
        // Cleared and refilled in place rather than replaced, so the list instance the adapter was
        // given stays the same.
        mZanPhotoBeans.clear();
        mZanPhotoBeans.addAll(response.getData());
        // Example: with 3 praisers this shows "3" and the row is visible; an empty list shows "0"
        // and hides llt_1.
        mTvZanNumber.setText("" + mZanPhotoBeans.size());
        if (mZanPhotoBeans.size() > 0) {
            llt_1.setVisibility(View.VISIBLE);
        } else {
            llt_1.setVisibility(View.GONE);
        }
        mZanPhotoAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPraiseAddSuccess(BaseModel<Object> response) {
        // Shows the server's errmsg as the toast, then reloads so that is_praise, the icon, the
        // count and the praiser list all come from the server.
        showToast(response.getErrmsg());//点赞
        getData();
    }

    @Override
    public void onPraiseDelSuccess(BaseModel<Object> response) {
        showToast(response.getErrmsg());//取消点赞
        getData();
    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> response) {
        showToast(response.getErrmsg());//收藏
        // Unlike praise, this does not reload; the flag and icon are switched locally, and the
        // counts on screen are not refreshed.
        is_collection = true;
        Drawable drawable = getResources().getDrawable(R.mipmap.lvxing);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> response) {
        showToast(response.getErrmsg());//取消收藏
        is_collection = false;
        Drawable drawable = getResources().getDrawable(R.mipmap.favouritel);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }
}
