/*
 * Final step of posting a help request: the user picks up to three tags and the request is sent.
 * Tags fetched by the presenter fill mLabelBeans, and tapping a tag moves it between that list and
 * mChooseLabel, each shown by its own adapter in its own grid. On release, the chosen tag ids and
 * the HelpBean's title, content and pictures go to the presenter. On success, the two earlier
 * steps and this screen are all finished.
 */
package com.selmetix.activity.home.interaction.seekhelp.send;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.adapter.SendHelpAllLebalAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.HelpBean;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.RetrofitUtil;
import com.selmetix.view.MyGridview;

import java.util.ArrayList;
import java.util.List;

public class SendHelp3Activity extends BaseActivity<SendHelpPresenter> implements SendHelpView {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.mgd_choose_label)
    MyGridview mMgdChooseLabel;
    @BindView(R.id.mgd_all_label)
    MyGridview mMgdAllLabel;
    @BindView(R.id.tv_max)
    TextView mTvMax;

    private SendHelpAllLebalAdapter mSendHelpAllLebalAdapter;  //所有兴趣标签
    private SendHelpAllLebalAdapter mSendHelpChooseLebalAdapter;  //选中的兴趣标签
    /**
     * Chosen tags; the add handler keeps this at three or fewer.
     */
    private List<LabelBean> mChooseLabel;
    /**
     * Tags still available to choose.
     */
    private List<LabelBean> mLabelBeans;
    private HelpBean mHelpBean;

    @Override
    protected SendHelpPresenter createPresenter() {
        return new SendHelpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_help3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_help_tag));
        mTvRight.setText(getString(R.string.app_release));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Draft filled in by SendHelp2Activity, including its picture list.
        mHelpBean = (HelpBean) getIntent().getSerializableExtra("HelpBean");
        mLabelBeans = new ArrayList<>();
        mChooseLabel = new ArrayList<>();
        //选中的兴趣标签
        mSendHelpChooseLebalAdapter = new SendHelpAllLebalAdapter(this, mChooseLabel, R.layout.item_send_help);
        mMgdChooseLabel.setAdapter(mSendHelpChooseLebalAdapter);

        mMgdChooseLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //点击选中之后，添加至所有兴趣标签
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tag moved back goes to the end of the available list, not to its old place.
                mLabelBeans.add(mChooseLabel.get(position));
                mChooseLabel.remove(position);
                mSendHelpChooseLebalAdapter.notifyDataSetChanged();
                mSendHelpAllLebalAdapter.notifyDataSetChanged();
                // After a removal at most two tags remain, so this branch always shows the limit
                // hint.
                if (mChooseLabel.size() > 2) {
                    mTvMax.setVisibility(View.GONE);
                } else {
                    mTvMax.setVisibility(View.VISIBLE);
                }

            }
        });

        //所有兴趣标签
        mSendHelpAllLebalAdapter = new SendHelpAllLebalAdapter(this, mLabelBeans, R.layout.item_send_help);
        mMgdAllLabel.setAdapter(mSendHelpAllLebalAdapter);
        mMgdAllLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //点击选中之后，添加至选中的兴趣标签
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With three chosen, further taps only show a toast; a tap at size 2 is accepted
                // and becomes the third.
                if (mChooseLabel.size() > 2) {  //超过三个提示
                    showToast(getString(R.string.app_add_max_three_lebel));
                } else {
                    mChooseLabel.add(mLabelBeans.get(position));
                    mLabelBeans.remove(position);
                    mSendHelpChooseLebalAdapter.notifyDataSetChanged();
                    mSendHelpAllLebalAdapter.notifyDataSetChanged();
                    // The hint hides once the third tag is added.
                    if (mChooseLabel.size() > 2) {
                        mTvMax.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Requested after both adapters exist, because onHelpTagsSuccess notifies them.
        mPresenter.helpTags();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                isEmpty();
                break;
        }
    }

    /**
     * Requires at least one tag, then sends the request either with or without pictures.
     */
    private void isEmpty() {
        if (mChooseLabel.size() < 1) {
            showToast(getString(R.string.app_choose_lebel));
        } else {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < mChooseLabel.size(); i++) {
                strings.add(mChooseLabel.get(i).getId() + "");

            }
            // The ids are stored in the list's text form, so ids 4 and 7 give "[4, 7]"; the
            // presenter receives the list itself.
            mHelpBean.setTag_ids(strings.toString());
            // An empty picture list picks the request without files.
            if (mHelpBean.getImages().size() > 0) {
                // Picture paths are turned into multipart parts under the form name "img[]".
                mPresenter.helpAddWithImg(mHelpBean.getTitle(), mHelpBean.getContent(), strings, RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(mHelpBean.getImages()), "img[]"));
            } else {
                mPresenter.helpAddWithoutImg(mHelpBean.getTitle(), mHelpBean.getContent(), strings);
            }

        }
    }

    @Override
    public void onHelpIndexSuccessSuccess(BaseModel<SNewSeekHelpBean> o) {

    }

    @Override
    public void onHelpTagsSuccess(BaseModel<List<LabelBean>> o) {
        // The fetched tags replace the available list; tags already chosen are left untouched.
        mLabelBeans.clear();
        mLabelBeans.addAll(o.getData());
        mSendHelpChooseLebalAdapter.notifyDataSetChanged();
        mSendHelpAllLebalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHelpAddSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        // Closes the two earlier steps along with this one, which ends the whole flow.
        AppManager.getAppManager().finishActivity(SendHelp1Activity.class);
        AppManager.getAppManager().finishActivity(SendHelp2Activity.class);
        finish();
    }
}
