package com.selmetix.activity.mine.myfollow;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.MyFollowAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.view.SideBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的关注: the users I follow, loaded whole through MyFollowPresenter.myFollow and grouped by
 * sort letter with a side index. A row opens the user's home page, tv_follow unfollows the user,
 * and tv_mail adds the user's mobile number to the phone book (rows whose number is in the phone
 * book already show that instead). Started from MineFragment without extras.
 */
public class MyFollowActivity extends BaseActivity<MyFollowPresenter> implements OnRefreshListener, MyFollowView, MyFollowAdapter.ItemClickListener, AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    private List<MyFollowBean> mDataBeans;
    private MyFollowAdapter mMyFollowAdapter;
    /**
     * Phone numbers of the phone book, without spaces. The adapter shows a row as added when its
     * MOBILE is one of them. Filled in place, since the adapter keeps this list.
     */
    private List<String> mPhoneList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Stops the refresh spinner so a failed request does not leave it running.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_concerned));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // The list comes whole, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        mSidebar.setOnTouchingLetterChangedListener(this);
        mSidebar.setmTextDialog(mTvWord);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mPhoneList = new ArrayList<>();
        mMyFollowAdapter = new MyFollowAdapter(this, mDataBeans, R.layout.item_my_follow, mPhoneList);
        mMyFollowAdapter.setOnItemClickListener(this);
        mListView.setAdapter(mMyFollowAdapter);
        mListView.setOnItemClickListener(this);
        getPms();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible, including on return from a user's home
        // page where the follow may have changed.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Reads the phone book's numbers when the contacts permissions are granted; without them
     * every row offers to add its number.
     */
    private void getPms() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            readContacts();
                        }
                    }
                });
    }

    /**
     * 读取手机联系人号码
     */
    private void readContacts() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            mPhoneList.clear();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(0);
                    if (number != null) {
                        mPhoneList.add(number.replaceAll(" ", ""));
                    }
                }
            }
            mMyFollowAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds one phone book entry with the user's name and mobile number. Returns false when the
     * phone book refused it.
     */
    private boolean addContact(String name, String mobile) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, mobile)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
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
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.myFollow();
    }

    @Override
    public void onMyFollowSuccess(BaseModel<List<MyFollowBean>> o) {
        mDataBeans.clear();
        if (o.getData() != null) {
            mDataBeans.addAll(o.getData());
        }
        // Rows of one letter must be next to each other for the letter headers and the side index.
        Collections.sort(mDataBeans, new PinyinComparatorAdmin());
        if (mDataBeans.size() < 1) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
        mMyFollowAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Reloads, so the unfollowed user leaves the list.
     */
    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        //刷新
        mRefreshLayout.autoRefresh();
    }

    /**
     * Orders entries with letter "@" first and "#" last, and sorts the rest alphabetically by sort
     * letter.
     */
    public class PinyinComparatorAdmin implements Comparator<MyFollowBean> {
        @Override
        public int compare(MyFollowBean o1, MyFollowBean o2) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            } else if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
    }

    /**
     * tv_follow: every row here is a followed user, so the button unfollows.
     */
    @Override
    public void ItemClickListener(View view, int position) {
        mPresenter.followDel(mDataBeans.get(position).getUser_info().getID());
        showLoadingDialog();
    }

    /**
     * tv_mail: adds the user to the phone book, once the contacts permissions are granted.
     */
    @Override
    public void ItemEmaliListener(View view, final int position) {
        final String name = mDataBeans.get(position).getUser_info().getLOGIN_NAME();
        final String mobile = mDataBeans.get(position).getUser_info().getMOBILE();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            Toast.makeText(MyFollowActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        } else if (addContact(name, mobile)) {
                            mPhoneList.add(mobile);
                            mMyFollowAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onTouchingLetterChanged(String str) {
        try {
            // -1 means no row has that letter, and the list stays where it is.
            int position = mMyFollowAdapter.getPositionForSection(str.charAt(0));
            if (position != -1) {
                mListView.setSelection(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The user ID travels under the key "app_newsId".
        bundle.putString("app_newsId", mDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }
}
