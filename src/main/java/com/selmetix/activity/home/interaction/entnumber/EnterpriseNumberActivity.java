/*
 * Shows one enterprise's page: a list header with the company logo, name and profile and a
 * horizontal strip of block filters, above a paged list of posts. Loading runs as a chain:
 * initData reads a user id from the intent, getDataApi fetches that user's info and stores the
 * company id in compId, then getData asks the presenter for the company details and the block
 * list, and the company callback requests the posts. Posts arrive in onExressOmdexAllSuccess,
 * which clears the list when mIndex is the first page and appends otherwise. Picking a block chip
 * resets paging, stores the chip's id in blockId and reloads; blockId, mIndex, mBoolean and total
 * are shared by all these callbacks.
 */
package com.selmetix.activity.home.interaction.entnumber;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.activity.home.interaction.certified.detail.BusinessDetailsActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.adapter.EntNumAdapter;
import com.selmetix.adapter.EnterRecycleAdapter;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.GsonUtils;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.RetrofitUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//企业号
public class EnterpriseNumberActivity extends BaseActivity<EnterpriseNumberPresenter>
        implements OnRefreshListener, OnLoadMoreListener,
        AdapterView.OnItemClickListener, EnterpriseNumberView, EnterRecycleAdapter.OnItemClickListener {

    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.listView)
    ListView mListView;

    private EntNumAdapter mNumAdapter;
    private List<RecommendSDBean.DataBean> mBeanList;
    private EnterRecycleAdapter mEnterRecycleAdapter;
    /**
     * mBlockBeans backs the chip strip: an "All" entry with id -1 at position 0, followed by the
     * server blocks. mBlockBeansAll keeps only the server blocks so the strip can be rebuilt after
     * each list response; both hold the same BlockBean objects, so selection flags set on a block
     * survive the rebuild.
     */
    private List<BlockBean> mBlockBeans, mBlockBeansAll;
    /**
     * Id of the selected chip as text; empty until a chip is picked, and "-1" when the "All" chip
     * is picked.
     */
    private String blockId = "";
    /**
     * total is the count shown in the "All" chip label; mIndex is the page being requested, and
     * BaseContent.baseIndex marks the first page.
     */
    private int total = 0, mIndex = BaseContent.baseIndex;
    /**
     * True when the last chip picked was position 0 ("All"); onExressOmdexAllSuccess uses it to
     * decide whether "All" stays selected and whether total is refreshed.
     */
    private Boolean mBoolean = false;
    private CircleImageView civ_picture;
    private TextView tv_qiyehao, tv_companyName, tv_message, tv_home_page;
    private RecyclerView mRecyclerView;
    private ArrayList<String> mStrings;
    /**
     * userId comes from the intent extra; compId stays empty until getDataApi gets a successful
     * reply.
     */
    private String userId = "", compId = "";

    @Override
    protected EnterpriseNumberPresenter createPresenter() {
        return new EnterpriseNumberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_number;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_enter_number));
        mRltBase.setBackgroundResource(R.mipmap.lv);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        //设置不可下拉刷新
        mRefreshLayout.setEnableRefresh(false);
        // With pull-to-refresh disabled, paging is driven only by load-more.
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // initHead must run before the RecyclerView setup below, because mRecyclerView is looked
        // up inside the header view.
        initHead();
        mBeanList = new ArrayList<>();
        mNumAdapter = new EntNumAdapter(this, mBeanList, R.layout.item_ent_num);
        mListView.setAdapter(mNumAdapter);
        mListView.setOnItemClickListener(this);

        mBlockBeans = new ArrayList<>();
        mBlockBeansAll = new ArrayList<>();
        // One span laid out horizontally gives a single row of chips that scrolls sideways.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mEnterRecycleAdapter = new EnterRecycleAdapter(mContext, mBlockBeans);
        mEnterRecycleAdapter.setListener(this);
        mRecyclerView.setAdapter(mEnterRecycleAdapter);

        //获取用户id
        userId = getIntent().getStringExtra("app_newsId");
        // Starts the loading chain; company details, blocks and posts all wait on the compId this
        // request produces.
        getDataApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list from the first page with the current filter each time the screen
        // returns; on first start blockId is empty, so the list is unfiltered.
        mIndex = BaseContent.baseIndex;
        mPresenter.exressOmdexAll2(mIndex, blockId, userId);
    }

    private void getData() {
        // Called only after compId has been set from the user info reply.
        mPresenter.companyShow(compId);
        // Passes 100 as the value the presenter names mIndex.
        mPresenter.expressBlocks(100);
    }


    private void initHead() {
        View mHead = View.inflate(this, R.layout.view_ent_num_head, null);
        // The header takes list position 0, so every row position is one higher than its index in
        // mBeanList.
        mListView.addHeaderView(mHead);

        civ_picture = mHead.findViewById(R.id.civ_picture);
        tv_companyName = mHead.findViewById(R.id.tv_companyName);
        tv_qiyehao = mHead.findViewById(R.id.tv_qiyehao);
        tv_message = mHead.findViewById(R.id.tv_message);
        tv_home_page = mHead.findViewById(R.id.tv_home_page);

        mRecyclerView = mHead.findViewById(R.id.recyclerView);

        tv_home_page.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_home_page:
                Bundle bundle = new Bundle();
                // The company id travels under the key "app_newsId".
                bundle.putString("app_newsId", compId);
                IntentUtil.getIntentWithDestoryActivity(this, BusinessDetailsActivity.class, bundle);
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mPresenter.exressOmdexAll2(mIndex, blockId, userId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, so a load-more from the first page asks for
        // baseIndex + 1.
        mIndex++;
        mPresenter.exressOmdexAll2(mIndex, blockId, userId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 位置 0 是列表头部
        if (mBeanList.size() > 0 && position > 0) {
            Bundle bundle = new Bundle();
            // Subtracting one undoes the header offset: position 3 reads mBeanList.get(2).
            bundle.putString("app_newsId", "" + mBeanList.get(position - 1).getId());
            IntentUtil.getIntent(this, ExpressDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onCompanyShowSuccess(BaseModel<BusDetailBean> response) {

        // Requests posts with the current page and filter. On first start this and the request
        // from onResume both ask for the first page; each first-page response clears the list
        // before adding rows, so the later reply does not duplicate them.
        mPresenter.exressOmdexAll2(mIndex, blockId, userId);
        //加载成功
        GlideUtil.getInstance().loadImagePhoto(this, civ_picture, response.getData().getLogo(),
                true);

        tv_companyName.setText(response.getData().getCompanyName());
        tv_message.setText(response.getData().getEnterprise_profile());
    }

    @Override
    public void onExpressBlocksSuccess(BaseModel<List<BlockBean>> response) {
        // Builds a first version of the strip with "All" selected; the next list response rebuilds
        // it with the count in the label.
        mBlockBeans.clear();
        mBlockBeansAll.clear();
        mBlockBeansAll.addAll(response.getData());
        //首位添加全部
        BlockBean blockBean1 = new BlockBean();
        blockBean1.setBoolean(true);
        blockBean1.setId(-1);
        blockBean1.setBlock_name(getString(R.string.app_all));
        mBlockBeans.add(blockBean1);

        mBlockBeans.addAll(response.getData());
        mEnterRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onExressOmdexAllSuccess(BaseModel<RecommendSDBean> response) {
        // On the first page the list is replaced; an empty reply shows the empty view and stops
        // further load-more. On later pages an empty reply only stops load-more, so paging ends at
        // the first empty page.
        if (mIndex == BaseContent.baseIndex) {
            mBeanList.clear();
            if (response.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (response.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        mBeanList.addAll(response.getData().getData());
        mNumAdapter.notifyDataSetChanged();
        //添加全部
        BlockBean blockBean = new BlockBean();
        blockBean.setId(-1);
        // "All" shows as unselected only while a specific block filters the list; otherwise it is
        // selected and total is taken from this response. Example: an unfiltered reply with total
        // 25 gives "All(25)"; after picking block 7 the label keeps 25, because total is not
        // updated.
        if (!TextUtils.isEmpty(blockId) && !mBoolean) {
            blockBean.setBoolean(false);
        } else {
            blockBean.setBoolean(true);
            total = response.getData().getTotal();
        }
        blockBean.setBlock_name(getString(R.string.app_all) + "(" + total + ")");
        // The strip is rebuilt from a fresh "All" entry plus mBlockBeansAll, so the block chips
        // keep the selection flags set in onCheckItemClick.
        mBlockBeans.clear();
        mBlockBeans.add(blockBean);
        mBlockBeans.addAll(mBlockBeansAll);
        mEnterRecycleAdapter.notifyDataSetChanged();
        mNumAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onCheckItemClick(View view, int position) {
        // Position 0 is always the "All" chip, so this records whether "All" was picked.
        mBoolean = position == 0;
        mIndex = BaseContent.baseIndex;
        // For "All" this stores "-1", which exressOmdexAll2 leaves out of later page requests.
        blockId = "" + mBlockBeans.get(position).getId();
        // Clears every flag first, so exactly one chip ends up selected.
        for (int i = 0; i < mBlockBeans.size(); i++) {
            mBlockBeans.get(i).setBoolean(false);
        }
        mBlockBeans.get(position).setBoolean(true);
        // Both branches use exressOmdexAll, which sends no page, and "All" sends an empty block id
        // so no filter part is sent. mIndex was reset above, so the response replaces the list,
        // and that callback also redraws the strip.
        if (mBlockBeans.get(position).getId() == -1) {
            mPresenter.exressOmdexAll("", userId);
        } else {
            mPresenter.exressOmdexAll(blockId, userId);
        }
    }


    private void getDataApi() {
        // Each field is sent as a RequestBody part, the same form the presenter uses.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        map.put("user_id", RetrofitUtil.convertToRequestBody(userId));
        ApiRetrofit.getInstance().getApiService4().UserInfoMyInfo3(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String objectBaseModel) throws Exception {
                        return objectBaseModel;
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pictureResponse) throws Exception {
                        //请求的结果
                        try {
                            JSONObject jsonObject = new JSONObject(pictureResponse);
                            int code = jsonObject.getInt("code");
                            String result = jsonObject.getString("result");
                            // Only code 0 goes on. Any other code, a JSON parse error or a request
                            // failure leaves compId empty, and nothing further loads.
                            if (code == 0) {
                                //获取成功
                                UserInfosBean userInfosBean = GsonUtils.fromToJson(result, UserInfosBean.class);
                                compId = "" + userInfosBean.getCompany_info().getId();
                                getData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
