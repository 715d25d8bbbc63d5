/*
 * First step in posting a help request. As the user types a title, each change re-queries existing
 * help posts through HelpIndex4 using the typed text. The results replace the list's contents,
 * because mIndex is reset to BaseContent.baseIndex before every query. Tapping a result opens that
 * post in SeekHelpDetailActivity. The next button checks the title and hands it on to
 * SendHelp2Activity in a HelpBean.
 */
package com.selmetix.activity.home.interaction.seekhelp.send;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.adapter.SendHelpSearchAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.HelpBean;
import com.selmetix.utils.FilterSensitiveWordsUtil;
import com.selmetix.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布求助
 */
public class SendHelp1Activity extends BaseActivity<SendHelpPresenter> implements SendHelpView, AdapterView.OnItemClickListener {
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;

    /**
     * Maximum title length; longer input is cut back to this many characters in onTextChanged.
     */
    private int maxNumber = 50;
    /**
     * Backing list shared with the adapter; it is mutated in place and then notifyDataSetChanged
     * is called, so it must not be replaced by a new list.
     */
    private List<SNewSeekHelpBean.DataBean> mDataBeans;
    private SendHelpSearchAdapter mSendHelpSearchAdapter;
    /**
     * Page index sent with each search; when it equals baseIndex, the success callback clears the
     * list before adding results.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Must be initialised with InitializationWork, done in initToolbar, before filterInfo is used
     * in isEmpty.
     */
    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();

    @Override
    protected SendHelpPresenter createPresenter() {
        return new SendHelpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_help_title));
        mTvRight.setText(getString(R.string.app_next));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        // Removes any icon so the right-hand toolbar item shows only the "next" text.
        mTvRight.setCompoundDrawables(null, null, null, null);
        fsw.InitializationWork(this);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        // Pull-to-refresh and load-more are both off, so the list changes only through typing and
        // the initial query.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mEtContent.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mSendHelpSearchAdapter = new SendHelpSearchAdapter(this, mDataBeans, R.layout.item_send_help_search);
        mListView.setAdapter(mSendHelpSearchAdapter);
        mListView.setOnItemClickListener(this);
        mIndex = BaseContent.baseIndex;
        // Initial search with an empty keyword, so the list is filled before the user types.
        mPresenter.HelpIndex4(mIndex, "");
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                //下一步
                isEmpty();
                break;
        }
    }

    private void isEmpty() {
        // The text is trimmed first, so a title made only of spaces counts as empty.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            showToast(getString(R.string.app_help_title_input));
        }else if (fsw.filterInfo(mEtContent.getText().toString().trim())){
            showToast(getString(R.string.app_title_sensitiveword));
        } else {
            // Only the title carries user input; content and the HelpBea1 values start empty for
            // the next step to fill.
            HelpBean helpBean=new HelpBean();
            helpBean.setTitle(mEtContent.getText().toString().trim());
            helpBean.setContent("");
            helpBean.HelpBea1("",new ArrayList<>());
            Bundle bundle = new Bundle();
            // Passed under the key "HelpBean", which the receiving screen must read with the same
            // key.
            bundle.putSerializable("HelpBean", helpBean);
            IntentUtil.getIntent(this, SendHelp2Activity.class, bundle);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: pasting 60 characters calls setText with the first 50. That fires this
            // callback again with length 50, and the else branch then runs the search on the
            // truncated text.
            if (s.length() > maxNumber) {
                mEtContent.setText(s.toString().substring(0, maxNumber));
                // Puts the cursor at the end of the truncated text, since setText would otherwise
                // reset its position.
                mEtContent.setSelection(maxNumber);
                showToast(getString(R.string.app_content_max));
            } else {
                // Each keystroke starts a fresh search, so the reply replaces the list instead of
                // appending to it.
                mIndex = BaseContent.baseIndex;
                mPresenter.HelpIndex4(mIndex, "" + s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void onHelpTagsSuccess(BaseModel<List<LabelBean>> o) {

    }

    @Override
    public void onHelpAddSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onHelpIndexSuccessSuccess(BaseModel<SNewSeekHelpBean> o) {
        // Replies that arrive while the activity is closing are ignored, so the adapter is not
        // updated for a screen that is going away.
        if (!isFinishing()) {
            if (mIndex == BaseContent.baseIndex) {
                mDataBeans.clear();
            }
            // Adds the inner data list of the reply, which is nested one level down inside the
            // response's data object.
            mDataBeans.addAll(o.getData().getData());
            mSendHelpSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.et_content};
        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mEtContent};
        return views;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes mDataBeans directly, which is valid because the adapter displays this
        // same list; the id is sent as a string under "app_newsId".
        bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
        IntentUtil.getIntent(this, SeekHelpDetailActivity.class, bundle);
    }
}
