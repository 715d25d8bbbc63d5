/*
 * Shows one CCI top-list entry: on start it asks the presenter for the entry's detail and for its
 * list of likers, then fills in a title, a view count, an HTML table in a WebView and a grid of
 * liker avatars. The like and favourite buttons choose add or delete from the is_praise and
 * is_collection flags, which onGetCciTopListSuccess sets from the server's answer. A like change
 * reloads both requests through getData, while a favourite change only flips the flag and icon
 * locally. The intent extras app_newsId, app_come_from, app_type and app_message supply the item
 * id, the date and the title parts.
 */
package com.selmetix.activity.home.interaction.cci.topDetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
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
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class TopCciDetailActivity extends BaseActivity<TopCciDetailPresenter> implements TopCciDetailView {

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
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.tv_cci_top_title)
    TextView mTvCciTopTitle;
    @BindView(R.id.tv_cci_top_time)
    TextView mTvCciTopTime;
    @BindView(R.id.tv_cci_top_hit)
    TextView mTvCciTopHit;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.llt_zan_photo)
    LinearLayout mLltZanPhoto;
    @BindView(R.id.tv_zan_number)
    TextView mTvZanNumber;
    @BindView(R.id.my_gridView)
    MyGridview mMyGridView;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_shart)
    TextView mTvShart;

    /**
     * Users who liked the entry; created in initData and afterwards only refilled in place by
     * onPraiseIndexSuccess.
     */
    private List<ZanPhotoBean> mZanPhotoBeans;
    private ZanPhotoAdapter mZanPhotoAdapter;
    /**
     * Passed as table_name, alongside the item id, with every like-list, like and favourite
     * request.
     */
    private String table_name = "cci_correlation_index";
    /**
     * Mirror the server's favourite and like state for this item, and widgetClick reads them to
     * choose delete or add; both start false, so a tap before the detail arrives sends an add.
     */
    private Boolean is_collection = false;
    private Boolean is_praise = false;


    @Override
    protected TopCciDetailPresenter createPresenter() {
        return new TopCciDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cci_top_detail;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_cci));
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvDianzan.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvShart.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mZanPhotoBeans = new ArrayList<>();
        mZanPhotoAdapter = new ZanPhotoAdapter(TopCciDetailActivity.this, mZanPhotoBeans, R.layout.item_zan_photo);
        mMyGridView.setAdapter(mZanPhotoAdapter);
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens the tapped liker's home screen, passing the user's ID under the key
                // app_newsId, the same key this screen reads its own item id from.
                bundle.putString("app_newsId", mZanPhotoBeans.get(position).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从接口请求数据
        if (AppUMS.getIsFirstLogin()) {
            // The flag is cleared before reloading, so later resumes do not refetch; only a resume
            // with the flag set repeats both requests.
            AppUMS.setIsFirstLogin(false);
            getData();
        }
    }

    /**
     * Issues both requests: the entry detail and the liker list, each answered through its own
     * callback. app_newsId must hold a decimal integer string, because the detail call parses it
     * with Integer.parseInt, which throws otherwise; the like-list call sends it as text.
     */
    private void getData() {
        mPresenter.getCciTopList(Integer.parseInt(getIntent().getStringExtra("app_newsId")), getIntent().getStringExtra("app_come_from"), DeviceIdUtil.getDeviceInfo(this));
        mPresenter.praiseIndex(getIntent().getStringExtra("app_newsId"), table_name);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_dianzan:
                // Already liked means delete, otherwise add; the flag is not changed here but by
                // the reload that the success callbacks trigger.
                if (is_praise) {
                    // Prefixing "" turns a missing extra into the text "null" instead of a null
                    // argument.
                    mPresenter.praiseDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.praiseAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            case R.id.tv_follow:
                if (is_collection) {
                    mPresenter.collectionDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.collectionAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            case R.id.tv_shart:
                // The share link is shareTopCCI followed by the item id and a date parameter from
                // app_come_from; the title text already on screen is passed too, so it reflects
                // the last detail response.
                ShareUtils.showPopupWindow(TopCciDetailActivity.this, mLayout, BaseContent.shareTopCCI + getIntent().getStringExtra("app_newsId") + "&date=" + getIntent().getStringExtra("app_come_from"), getString(R.string.app_share_cci_title), mTvCciTopTitle.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees what the share SDK holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the layout must already be in
        // place at this point.
        ButterKnife.bind(this);
    }

    @Override
    public void onGetCciTopListSuccess(BaseModel<TopCciDetailBean> o) {
        /**
         * 获取CCI 排行 数据
         */
        String tempDate;
        // A Chinese interface formats the date with the pattern yyyy年M月d日, with no leading zeros
        // on month and day; any other language uses TimeUtils.date2UKDate.
        if (StringUtils.equals("zh", AppUMS.getmLanguage())) {
            tempDate = TimeUtils.conversionDateFormats(o.getData().getDate(), "yyyy年M月d日");
        } else {
            tempDate = TimeUtils.date2UKDate(o.getData().getDate());
        }
        // Date, type and message joined by single spaces, e.g. tempDate "X", app_type "A" and
        // app_message "B" give "X A B"; a missing extra shows as the word null.
        String title = tempDate + " " + getIntent().getStringExtra("app_type") + " " + getIntent().getStringExtra("app_message");
        mTvCciTopTitle.setText(title);
        mTvCciTopTime.setText(o.getData().getDate());
        // Appending "" hands setText a String, so the value is shown as text.
        mTvCciTopHit.setText(o.getData().getHit() + "");
        // The table arrives as an HTML string and is rendered with no base URL as UTF-8 text/html.
        mWebview.loadDataWithBaseURL(null, o.getData().getTable(), "text/html", "UTF-8", null);

        Drawable drawable;
        // 0 means not liked; any other value counts as liked.
        if (o.getData().getIs_praise() == 0) {
            is_praise = false;
            drawable = getResources().getDrawable(R.mipmap.goodl);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without that the icon has empty bounds and does not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable, null, null, null);
        } else {
            is_praise = true;
            drawable = getResources().getDrawable(R.mipmap.goodll);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable, null, null, null);
        }

        // Here only exactly 1 counts as favourited; every other value, 0 included, means not
        // favourited.
        if (o.getData().getIs_collection() == 1) {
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

    }

    @Override
    public void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> o) {
        /**
         * 获取点赞列表
         */
        mZanPhotoBeans.clear();
        // The list is refilled in place, so the object given to the adapter in initData stays the
        // one shown; an empty answer shows count 0 and hides the liker row.
        mZanPhotoBeans.addAll(o.getData());
        mTvZanNumber.setText("" + mZanPhotoBeans.size());
        if (mZanPhotoBeans.size() > 0) {
            mLltZanPhoto.setVisibility(View.VISIBLE);
        } else {
            mLltZanPhoto.setVisibility(View.GONE);
        }
        mZanPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseAddSuccess(BaseModel<Object> o) {
        /**
         * 添加点赞
         */
        showToast(o.getErrmsg());
        // A like change reloads detail and liker list, so the icon, is_praise and the avatar grid
        // all come from the server instead of being flipped here.
        getData();

    }

    @Override
    public void onPraiseDelSuccess(BaseModel<Object> o) {
        /**
         * 取消点赞
         */
        showToast(o.getErrmsg());
        getData();

    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> o) {
        /**
         * 添加收藏
         */
        showToast(o.getErrmsg());
        // Favourite changes are applied locally: the flag and icon flip without a reload.
        is_collection = true;
        Drawable drawable = getResources().getDrawable(R.mipmap.lvxing);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);

    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> o) {
        /**
         * 取消收藏
         */
        showToast(o.getErrmsg());
        // Mirror of onCollectionAddSuccess: the flag goes back to false and the icon is restored
        // without a reload.
        is_collection = false;
        Drawable drawable = getResources().getDrawable(R.mipmap.favouritel);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the results of the share flows it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // RESULT_DATA (101) returned with RESULT_OK repeats both requests.
                case RESULT_DATA:
                    getData();
                    break;
                // Request code 10000 with RESULT_OK shows a share-success toast and reports the
                // same share link with Twitter as the medium.
                case 10000:
                    ToastUtils.showToast(TopCciDetailActivity.this, getString(R.string.app_share_success));
                    ShareUtils.getDataApi(BaseContent.shareTopCCI + getIntent().getStringExtra("app_newsId") + "&date=" + getIntent().getStringExtra("app_come_from"), SHARE_MEDIA.TWITTER);
                    break;
            }
        }
    }

    private static final int RESULT_DATA = 101;
}
