/*
 * Runs the last step of publishing an entry: it loads the tag list for the table named in the
 * intent, lets the user pick a block in SendDataExpressLabelActivity and toggle tags in a flow
 * layout, then sends the post. The SendExpressBean from the earlier screen arrives as an intent
 * extra and gets the chosen tag ids and block id. Its title, content and images then go to
 * SendExpressPresenter, which uploads with or without image parts. The TagsBean click flags are
 * the selection state, shared by the label views, the limit check and the submit path. After a
 * successful publish it closes the step-two and step-three screens and sets a flag on
 * DataExpressActivity.
 */
package com.selmetix.activity.home.interaction.dataExpress.send;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.DataExpressActivity;
import com.selmetix.activity.home.interaction.dataExpress.all.DataExpressBlockBean;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.RetrofitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description:第三步
 */
public class SendDataExpress3Activity extends BaseActivity<SendExpressPresenter> implements SendExpressView {

    /**
     * Request code for the block picker; onActivityResult matches on it to read the chosen block.
     */
    public static final int RESULT_DATA = 101;
    /**
     * Form data carried in from the previous screen; submitting adds the tag ids and block id to
     * it before sending.
     */
    private SendExpressBean mSendExpressBean;
    /**
     * Tags loaded from the server; each bean's click flag is the selection, drawn by
     * initChildViews and read by isEmpty.
     */
    private List<TagsBean> mTagsBeans;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.et_context)
    TextView mEtContext;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowlayout;
    @BindView(R.id.llt_content)
    LinearLayout mLltContent;
    /**
     * Id of the block picked in SendDataExpressLabelActivity, as a string; it is sent both as the
     * table's coal type id and as the block_id field.
     */
    private String blockId;
    private DataExpressBlockBean blockBean;

    @Override
    protected SendExpressPresenter createPresenter() {
        return new SendExpressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_express3;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvRight.setText(getString(R.string.app_release));
        // Title combines the release label with the block name passed in by the caller.
        mTvTitle.setText(getString(R.string.app_release) + getIntent().getStringExtra("block_name"));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mEtContext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mSendExpressBean = (SendExpressBean) getIntent().getSerializableExtra("sendExpressBean");
        mTagsBeans = new ArrayList<>();
        // Tags are fetched once per creation; the reply lands in onExpressTagsSuccess.
        mPresenter.expressTags(getIntent().getStringExtra("table_name"));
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
            case R.id.et_context:
                // Passes the table and block names on so the picker can request blocks for this
                // table and build the same title.
                Bundle bundle = new Bundle();
                bundle.putString("table_name", getIntent().getStringExtra("table_name"));
                bundle.putString("block_name", getIntent().getStringExtra("block_name"));
                startActivityForResult(SendDataExpressLabelActivity.class, bundle, RESULT_DATA);
                break;
        }
    }

    /**
     * Submits the post after two checks: a block label must be shown and at least one tag
     * selected. Selected tag ids are joined with commas, e.g. ids 3 and 7 become "3,7", and stored
     * in the bean with blockId, while the presenter still receives them as a list. If the bean
     * holds any image paths, they become multipart parts named "img[]" and the image variant is
     * called; otherwise the plain one is.
     */
    private void isEmpty() {
        // In this class the label text is set only in onActivityResult, which also sets blockId,
        // so non-empty text means a block was picked.
        if (TextUtils.isEmpty(mEtContext.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_plate));
        } else {
            List<String> strings = new ArrayList<>();
            String mTagId = "";
            int number = 0;
            for (int i = 0; i < mTagsBeans.size(); i++) {
                if (mTagsBeans.get(i).getClick()) {
                    number++;
                    strings.add(mTagsBeans.get(i).getId() + "");
                }
            }
            if (number == 0) {
                showToast(getString(R.string.app_choose_labe_more_two));
            }else {
                for (int j = 0; j < strings.size(); j++) {
                    if (j == 0) {
                        mTagId = strings.get(j);
                    } else {
                        mTagId = mTagId + "," + strings.get(j);
                    }
                }
                mSendExpressBean.SendExpress2(mTagId, blockId);
                if (mSendExpressBean.getImg().size() > 0) {
                    mPresenter.KindAddWithImg(getIntent().getStringExtra("table_name") + "", blockId + "", mSendExpressBean.getTitle() + "",
                            mSendExpressBean.getContent() + "", strings, mSendExpressBean.getBlock_id() + "",
                            RetrofitUtil.filesToMultipartBodyParts(initImages(mSendExpressBean.getImg()), "img[]"));
                } else {
                    mPresenter.KindAddWithoutImg(getIntent().getStringExtra("table_name") + "", blockId + "", mSendExpressBean.getTitle() + "",
                            mSendExpressBean.getContent() + "", strings, mSendExpressBean.getBlock_id() + "");
                }
            }
        }
    }

    /**
     * 集合筛选
     */
    private List<File> initImages(ArrayList<String> mImages) {
        // Turns each stored path into a File and skips entries equal to "000000"; e.g. ["a.jpg",
        // "000000"] yields one File. The input list itself is not modified.
        List<File> listPicture = new ArrayList<>();
        listPicture.clear();
        Iterator<String> stuIter = mImages.iterator();
        while (stuIter.hasNext()) {
            String mUrl = stuIter.next();
            if (!"000000".equals(mUrl)) {
                listPicture.add(new File(mUrl));
            }
        }
        return listPicture;
    }

    /**
     * Handles only a successful return from the block picker: the bean under "result_data"
     * supplies the label text and blockId, and the content area becomes visible.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    blockBean = (DataExpressBlockBean) data.getSerializableExtra("result_data");
                    mEtContext.setText(blockBean.getCoal_name());
                    blockId = blockBean.getId() + "";
                    mLltContent.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Binds the annotated view fields to this activity after the base onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Left empty because this screen never requests blocks; that list is loaded by
     * SendDataExpressLabelActivity.
     */
    @Override
    public void onExpressBlocksSuccess(BaseModel<List<DataExpressBlockBean>> o) {

    }

    /**
     * Replaces the tag list in place and redraws the labels from the beans' current click flags.
     */
    @Override
    public void onExpressTagsSuccess(BaseModel<List<TagsBean>> o) {
        mTagsBeans.clear();
        mTagsBeans.addAll(o.getData());
        initChildViews();
    }

    /**
     * After a publish, shows the server's message, closes this screen and SendDataExpress2Activity
     * through AppManager, and sets DataExpressActivity.aBoolean to true.
     */
    @Override
    public void onExpressAddSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        AppManager.getAppManager().finishActivity(SendDataExpress2Activity.class);
        AppManager.getAppManager().finishActivity(SendDataExpress3Activity.class);
        DataExpressActivity.aBoolean = true;
    }

    /**
     * Rebuilds every label view on each call, so any selection change is shown by redrawing the
     * whole layout. Each TextView stores its list index as a tag for its click listener; selected
     * beans get the highlighted background and colour, others the gray ones.
     */
    private void initChildViews() {
        mFlowlayout.removeAllViews();
        for (int i = 0; i < mTagsBeans.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_view_label_send_express, null);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlt_content_label);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_label);
            if (mTagsBeans.get(i).getClick()) {
                mTvContent.setBackgroundResource(R.drawable.bg_tv_send_express);
                mTvContent.setTextColor(getResources().getColor(R.color.colorAgreement));
            } else {
                mTvContent.setBackgroundResource(R.drawable.bg_tv_send_express_gray);
                mTvContent.setTextColor(getResources().getColor(R.color.colorContent));
            }
            mTvContent.setTag(i);
            mTvContent.setText(mTagsBeans.get(i).getTag_name());
            relativeLayout.setOnClickListener(new OnClickListener(mTvContent));
            mFlowlayout.addView(view);
        }
    }

    /**
     * Click handler for one label's container; it keeps the label TextView so it can read that
     * label's index from its tag.
     */
    private class OnClickListener implements View.OnClickListener {
        /**
         * 当前view
         */
        private View view;

        public OnClickListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Index stored by initChildViews; it matches mTagsBeans only while the list is
            // unchanged since the last redraw.
            int position = (int) view.getTag();
            switch (v.getId()) {
                case R.id.rlt_content_label:
                    // While at most one tag is selected, the click toggles this tag. With two
                    // already selected, isMax shows a toast and only deselecting works, so at most
                    // two tags end up selected: with A and B on, tapping C leaves it off, and
                    // tapping A turns A off.
                    if (isMax(mTagsBeans)) {
                        if (mTagsBeans.get(position).getClick()) {
                            mTagsBeans.get(position).setClick(false);
                        } else {
                            mTagsBeans.get(position).setClick(true);
                        }
                        initChildViews();
                    }else {
                        if (mTagsBeans.get(position).getClick()) {
                            mTagsBeans.get(position).setClick(false);
                        }
                        initChildViews();
                    }
                    break;
            }
        }
    }

    /**
     * Returns false, after showing the limit toast, as soon as a second selected tag is found;
     * returns true for zero or one selected. E.g. flags [on, off, on] give false.
     */
    private Boolean isMax(List<TagsBean> tagsBeans) {
        Boolean isMax = true;
        int number = 0;
        for (int i = 0; i < tagsBeans.size(); i++) {
            if (tagsBeans.get(i).getClick()) {
                number++;
                if (number > 1) {
                    showToast(getString(R.string.app_choose_lable_max));
                    isMax = false;
                    break;
                }
            }
        }
        return isMax;
    }
}
