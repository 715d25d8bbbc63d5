package com.selmetix.activity.home.interaction.coalring;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.CoalRing1Adapter;
import com.selmetix.adapter.CoalRing2Adapter;
import com.selmetix.adapter.CoalRing3Adapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.UserTXLBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.view.MyListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen shows three lists: points from getCafe, contacts who are users, and users of one
 * city. It receives item clicks from all three adapters.
 */
public class CoalRingActivity extends BaseActivity<CoalRingPresenter> implements CoalRingView, CoalRing2Adapter.OnItemClickListener
        , CoalRing1Adapter.OnItemClickListener, CoalRing3Adapter.OnItemClickListener {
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
    @BindView(R.id.tv_daka_more)
    TextView mTvDakaMore;
    @BindView(R.id.my_listView1)
    MyListView mMyListView1;
    @BindView(R.id.tv_city_name)
    TextView mTvCityName;
    @BindView(R.id.tv_daka_more3)
    TextView mTvDakaMore3;
    @BindView(R.id.my_listView3)
    MyListView mMyListView3;
    @BindView(R.id.tv_daka_more2)
    TextView mTvDakaMore2;
    @BindView(R.id.my_listView2)
    MyListView mMyListView2;
    @BindView(R.id.rlt_diqu)
    RelativeLayout mRltDiqu;

    private List<CoalRingBean.CafeBean> mCafeBeans1;
    private List<CoalRingBean.MyLinkUserBean> mCafeBeans2;
    private List<CoalRingBean.CityBean.UserListBean> mCafeBeans3;
    private CoalRing1Adapter mCoalRing1Adapter;
    private CoalRing2Adapter mCoalRing2Adapter;
    private CoalRing3Adapter mCoalRing3Adapter;

    private List<UserTXLBean> mStringList;

    private int currentPos = 0;
    private String diquName = "";

    /**
     * This is set before opening screens whose return should reload the lists. onResume clears it
     * and reloads once.
     */
    private Boolean isNeedRef = false;

    @Override
    protected CoalRingPresenter createPresenter() {
        return new CoalRingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coal_ring;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Only these two error codes close the screen. Other codes are handled by the base class
        // alone.
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_coal_ring));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvDakaMore.setOnClickListener(this);
        mTvDakaMore2.setOnClickListener(this);
        mTvDakaMore3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mStringList = new ArrayList<>();
        mCafeBeans1 = new ArrayList<>();
        mCafeBeans2 = new ArrayList<>();
        mCafeBeans3 = new ArrayList<>();
        mCoalRing1Adapter = new CoalRing1Adapter(this, mCafeBeans1, R.layout.item_daka_layout);
        mCoalRing1Adapter.setListener(this);
        mMyListView1.setAdapter(mCoalRing1Adapter);
        mMyListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isNeedRef = true;
                Bundle bundle = new Bundle();
                // The extra is named "app_newsId", but it carries the user ID of the tapped row.
                bundle.putString("app_newsId", mCafeBeans1.get(i).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });

        mCoalRing3Adapter = new CoalRing3Adapter(this, mCafeBeans3, R.layout.item_daka_layout);
        mCoalRing3Adapter.setListener(this);
        mMyListView3.setAdapter(mCoalRing3Adapter);
        mMyListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isNeedRef = true;
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", mCafeBeans3.get(i).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });

        mCoalRing2Adapter = new CoalRing2Adapter(this, mCafeBeans2, R.layout.item_txl_friend);
        mCoalRing2Adapter.setListener(this);
        mMyListView2.setAdapter(mCoalRing2Adapter);

        // The first load goes through the permission request, because the request body is built
        // from the phone's contacts.
        getPms();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks can pass in the same resume, which runs the permission request and the data
        // load twice.
        if (isNeedRef) {
            isNeedRef = false;
            getPms();
        }
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            getPms();
        }
    }

    private void getPms() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted. Otherwise the
        // toast is shown and nothing is loaded.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            readContacts();
                        } else {
                            Toast.makeText(CoalRingActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 读取手机联系人
     */
    private void readContacts() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // 获取联系人姓名
                    String displayName = cursor.getString(cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    L.e("displayName=" + displayName);
                    // 获取联系人手机号
                    String number = cursor.getString(cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                    L.e("phone=" + number);
                    UserTXLBean bean = new UserTXLBean();
                    bean.setUserName(displayName);
                    bean.setUserPhone(number);
                    mStringList.add(bean);
                }
            }

            List<UserTXLBean> strings = new ArrayList<>();
            // Only the first three entries of mStringList go into the request. For example, 10
            // contacts give a 3-element array, 2 contacts give 2 and none gives an empty array.
            // szie counts every entry, but only entries up to the third are added.
            int szie = 0;
            for (int i = 0; i < mStringList.size(); i++) {
                szie++;
                if (szie <= 3) {
                    strings.add(mStringList.get(i));
                }
            }

            // This runs even when the cursor is null or empty, so the server is always asked for
            // the screen data, at worst with an empty contact list.
            mPresenter.coalRing(ProLogList2Json(strings));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Each contact becomes one {"name", "tel"} object, in list order. Under org.json a null name
     * or number removes that key rather than storing null.
     */
    public static JSONArray ProLogList2Json(List<UserTXLBean> pR_List) throws JSONException {
        JSONArray mJSONArray = new JSONArray();

        for (int i = 0; i < pR_List.size(); i++) {
            UserTXLBean pLog = pR_List.get(i);
            JSONObject mJSONObjec = new JSONObject();

            mJSONObjec.put("name", pLog.getUserName());
            mJSONObjec.put("tel", pLog.getUserPhone());

            mJSONArray.put(mJSONObjec);
        }
        return mJSONArray;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                //分类
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_daka_more:
                isNeedRef = true;
                //标点更多
                IntentUtil.getIntent(this, MoreDaKaActivity.class, null);
                break;
            // No isNeedRef here, so coming back from the contacts screen does not reload the
            // lists.
            case R.id.tv_daka_more2:
                //跳转通讯录
                IntentUtil.getIntent(this, TxlFriendActivity.class, null);
                break;
            case R.id.tv_daka_more3:
                //地区更多
                isNeedRef = true;
                Bundle bundles = new Bundle();
                // diquName stays empty until a response carrying a city name has arrived.
                bundles.putString("diquName", diquName);
                IntentUtil.getIntent(this, MoDiquActivity.class, bundles);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the window's views, so the layout must
        // already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onCoalRingSuccess(BaseModel<CoalRingBean> model) {
        //标点信息
        mCafeBeans1.clear();
        mCafeBeans1.addAll(model.getData().getCafe());
        mCoalRing1Adapter.notifyDataSetChanged();

        //通讯录内添加的用户
        mCafeBeans2.clear();
        mCafeBeans2.addAll(model.getData().getMy_link_user());
        mCoalRing2Adapter.notifyDataSetChanged();

        //地区用户
        if (model.getData().getCity() != null && model.getData().getCity().getName() != null) {
            // The last city name received is kept for the "more" button of the region section,
            // which passes it on.
            diquName = model.getData().getCity().getName();
            mTvCityName.setText(model.getData().getCity().getName());
            mCafeBeans3.clear();
            mCafeBeans3.addAll(model.getData().getCity().getUser_list());
            mCoalRing3Adapter.notifyDataSetChanged();
        } else {
            mRltDiqu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFollowMeCountSuccess(BaseModel<MoreDaKaBean> model) {

    }

    @Override
    public void onCityUserListSuccess(BaseModel<MoreDiquBean> model) {

    }

    @Override
    public void onGetMyListListSuccess(BaseModel<List<TxlFriendBean>> model) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> model) {

    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {

    }

    @Override
    public void onInviteInofSuccess(BaseModel<Object> model) {
        //添加邀请成功
        showToast(model.getErrmsg());
        // currentPos is the row last clicked in onInvitingClick. The invited flag of that row is
        // flipped on each success.
        if (mCafeBeans2.get(currentPos).getBoolean()) {
            mCafeBeans2.get(currentPos).setBoolean(false);
        } else {
            mCafeBeans2.get(currentPos).setBoolean(true);
        }
        mCoalRing2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvitingClick(View view, int position) {
        if (mCafeBeans2.get(position).getTel() != null) {
            // Spaces are stripped from the number before it is sent. currentPos only moves when
            // the row has a number.
            mPresenter.inviteInof(mCafeBeans2.get(position).getTel().replaceAll(" ", ""));
            currentPos = position;
        }
    }

    @Override
    public void onFollow1Click(View view, int position) {
        //标点1
        if (mCafeBeans1.get(position).getUser_info().getMy_follow() == 1) {
            mPresenter.followDel(mCafeBeans1.get(position).getUser_info().getID());
        } else {
            mPresenter.followAdd(mCafeBeans1.get(position).getUser_info().getID());
        }
        // This reloads every list through the permission check and the contacts read.
        getPms();
    }

    @Override
    public void onFollow2Click(View view, int position) {
        //地区
        if (mCafeBeans3.get(position).getUser_info().getMy_follow() == 1) {
            mPresenter.followDel(mCafeBeans3.get(position).getUser_info().getID());
        } else {
            mPresenter.followAdd(mCafeBeans3.get(position).getUser_info().getID());
        }
        getPms();
    }
}
