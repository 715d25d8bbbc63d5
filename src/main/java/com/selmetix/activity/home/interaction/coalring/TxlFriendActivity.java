package com.selmetix.activity.home.interaction.coalring;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.adapter.TxlFriendAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.UserTXLBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.view.SideBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

/**
 * 煤晒圈 通讯录好友: every contact of the phone book, sent to coal_ring/get_my_list_list, comes
 * back marked with its platform account, if any, and its sort letter. The list is grouped by
 * letter with a side index; a contact not yet invited can be invited (register/invite-info).
 * Started from CoalRingActivity without extras.
 */
public class TxlFriendActivity extends BaseActivity<CoalRingPresenter> implements CoalRingView, TxlFriendAdapter.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {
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
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    private List<TxlFriendBean> mTxlFriendBeans;
    private TxlFriendAdapter mTxlFriendAdapter;
    /**
     * Row whose invitation is pending; its invited flag flips when the reply arrives.
     */
    private int currentPos = 0;

    @Override
    protected CoalRingPresenter createPresenter() {
        return new CoalRingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txl_friend;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_txl_friend));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mSidebar.setOnTouchingLetterChangedListener(this);
        mSidebar.setmTextDialog(mTvWord);
    }

    @Override
    protected void initData() {
        mTxlFriendBeans = new ArrayList<>();
        mTxlFriendAdapter = new TxlFriendAdapter(this, mTxlFriendBeans, R.layout.item_txl_friend);
        mTxlFriendAdapter.setListener(this);
        mListView.setAdapter(mTxlFriendAdapter);
        getPms();
    }

    /**
     * The phone book is read only with the contacts permissions granted; otherwise a toast says
     * so and nothing is loaded.
     */
    private void getPms() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            readContacts();
                        } else {
                            Toast.makeText(TxlFriendActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 读取手机联系人, all of them, and asks the server which are on the platform.
     */
    private void readContacts() {
        List<UserTXLBean> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    UserTXLBean bean = new UserTXLBean();
                    bean.setUserName(cursor.getString(cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                    bean.setUserPhone(cursor.getString(cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    contacts.add(bean);
                }
            }
            // Each contact goes as one {"name", "tel"} object, as on the coal ring screen.
            JSONArray jsonArray = CoalRingActivity.ProLogList2Json(contacts);
            mPresenter.getMyListList(jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //煤晒圈  添加TXL达人时 获取联系人列表
    @Override
    public void onGetMyListListSuccess(BaseModel<List<TxlFriendBean>> model) {
        mTxlFriendBeans.clear();
        if (model.getData() != null) {
            mTxlFriendBeans.addAll(model.getData());
        }
        // Rows of one letter must be next to each other for the letter headers and the side index.
        Collections.sort(mTxlFriendBeans, new PinyinComparatorAdmin());
        if (mTxlFriendBeans.size() < 1) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
        mTxlFriendAdapter.notifyDataSetChanged();
    }

    /**
     * Orders entries with letter "@" first and "#" last, and sorts the rest alphabetically by sort
     * letter.
     */
    public class PinyinComparatorAdmin implements Comparator<TxlFriendBean> {
        @Override
        public int compare(TxlFriendBean o1, TxlFriendBean o2) {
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

    @Override
    public void onTouchingLetterChanged(String str) {
        try {
            // -1 means no row has that letter, and the list stays where it is.
            int position = mTxlFriendAdapter.getPositionForSection(str.charAt(0));
            if (position != -1) {
                mListView.setSelection(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInvitingClick(View v, int position) {
        if (mTxlFriendBeans.get(position).getTel() != null) {
            // Spaces are stripped from the number before it is sent.
            mPresenter.inviteInof(mTxlFriendBeans.get(position).getTel().replaceAll(" ", ""));
            currentPos = position;
        }
    }

    @Override
    public void onInviteInofSuccess(BaseModel<Object> model) {
        //添加邀请成功
        showToast(model.getErrmsg());
        if (mTxlFriendBeans.get(currentPos).getBoolean()) {
            mTxlFriendBeans.get(currentPos).setBoolean(false);
        } else {
            mTxlFriendBeans.get(currentPos).setBoolean(true);
        }
        mTxlFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCoalRingSuccess(BaseModel<CoalRingBean> model) {

    }

    @Override
    public void onFollowMeCountSuccess(BaseModel<MoreDaKaBean> model) {

    }

    @Override
    public void onCityUserListSuccess(BaseModel<MoreDiquBean> model) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> model) {

    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {

    }
}
