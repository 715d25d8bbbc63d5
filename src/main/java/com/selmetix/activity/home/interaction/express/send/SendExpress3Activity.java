/*
 * Second step of the posting flow: takes the bean built by SendExpress2Activity, loads the
 * available tags through the presenter and shows them as toggle chips in a FlowLayout. The user
 * picks a block in SendExpressLabelActivity, and the result comes back through onActivityResult.
 * On submit, the selected tags and the block are written into the bean and the post is sent with
 * or without images. Each TagsBean's click flag holds its selection, and the chips are rebuilt
 * from the list after every change. On success both posting screens are closed through AppManager.
 */
package com.selmetix.activity.home.interaction.express.send;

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
import com.selmetix.activity.home.interaction.express.ExpressActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.RetrofitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the presenter's view, so request results come back through the onExpress... callbacks.
 */
public class SendExpress3Activity extends BaseActivity<SendExpressPresenter> implements SendExpressView {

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
     * Received from the previous screen. It holds the title, body and image paths.
     */
    private SendExpressBean mSendExpressBean;
    //  标签--集合
    private List<TagsBean> mTagsBeans;
    //  选择发送板块
    public static final int RESULT_DATA = 101;
    //  选中---板块
    private BlockBean blockBean;
    private String blockId;

    @Override
    protected SendExpressPresenter createPresenter() {
        // The presenter gets this activity as its view for callbacks.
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
        mTvTitle.setText(getString(R.string.app_send_sd));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        // The block field is a read-only TextView, and tapping it opens the block chooser.
        mEtContext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The key matches the one SendExpress2Activity uses when it puts the bean into the bundle.
        mSendExpressBean = (SendExpressBean) getIntent().getSerializableExtra("sendExpressBean");

        // The list is created before the request is made, so onExpressTagsSuccess always has a
        // list to fill.
        mTagsBeans = new ArrayList<>();
        mPresenter.expressTags();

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
                //  选择板块
                startActivityForResult(SendExpressLabelActivity.class, null, RESULT_DATA);
                break;
            default:
                break;
        }
    }

    private void isEmpty() {
        // The block text is set only in onActivityResult, so empty text means no block has been
        // picked yet.
        if (TextUtils.isEmpty(mEtContext.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_plate));
        } else {
            List<String> strings = new ArrayList<>();
            String mTagId = "";
            int number = 0;
            //  将选中数据，取出
            for (int i = 0; i < mTagsBeans.size(); i++) {
                if (mTagsBeans.get(i).getClick()) {
                    number = number + 1;
                    strings.add(mTagsBeans.get(i).getId() + "");
                }
            }
            if (number == 0) {
                showToast(getString(R.string.app_choose_labe_more_two));
            } else {
                // Joins the ids with commas: ids 3 and 7 give "3,7".
                for (int j = 0; j < strings.size(); j++) {
                    if (j == 0) {
                        mTagId = strings.get(j);
                    } else {
                        mTagId = mTagId + "," + strings.get(j);
                    }
                }

                // Fills the bean's tag and block fields that SendExpress2Activity had left as
                // empty strings.
                mSendExpressBean.SendExpress2(mTagId, blockBean.getId() + "");

                // With images, the paths become Files and then multipart parts named "img[]". The
                // tag ids are sent as the list strings, not as the joined mTagId.
                if ((mSendExpressBean.getImg()).size() > 0) {
                    mPresenter.expressAddWithImg(mSendExpressBean.getTitle() + "", mSendExpressBean.getContent() + "", strings, mSendExpressBean.getBlock_id() + "",
                            RetrofitUtil.filesToMultipartBodyParts(initImages(mSendExpressBean.getImg()), "img[]"));
                } else {
                    mPresenter.expressAddWithoutImg(mSendExpressBean.getTitle() + "", mSendExpressBean.getContent() + "", strings, mSendExpressBean.getBlock_id() + "");
                }
            }
        }
    }

    //  存储图片
    private List<File> initImages(ArrayList<String> mImages) {
        List<File> listPicture = new ArrayList<>();
        listPicture.clear();
        // Skips entries equal to "000000": ["a.jpg", "000000"] gives a single File.
        Iterator<String> stuIter = mImages.iterator();
        while (stuIter.hasNext()) {
            String mUrl = stuIter.next();
            //  如果不等于--000000
            if (!"000000".equals(mUrl)) {
                //  添加图片
                listPicture.add(new File(mUrl));
            }
        }
        return listPicture;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    // The chooser returns a BlockBean under "result_data". Its name fills the
                    // block field, and llt_content is then made visible.
                    blockBean = (BlockBean) data.getSerializableExtra("result_data");
                    mEtContext.setText(blockBean.getBlock_name());
                    blockId = blockBean.getId() + "";
                    mLltContent.setVisibility(View.VISIBLE);
                    break;
                default:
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
    public void onExpressBlocksSuccess(BaseModel<List<BlockBean>> o) {

    }

    @Override
    public void onExpressTagsSuccess(BaseModel<List<TagsBean>> o) {
        // Replaces the tag list wholesale and then redraws the chips from it.
        mTagsBeans.clear();
        mTagsBeans.addAll(o.getData());
        initChildViews();
    }

    @Override
    public void onExpressAddSuccess(BaseModel<Object> o) {
        // Shows the server's message text, then closes both steps of the flow and sets the static
        // ExpressActivity.aBoolean to true.
        showToast(o.getErrmsg());
        AppManager.getAppManager().finishActivity(SendExpress2Activity.class);
        AppManager.getAppManager().finishActivity(SendExpress3Activity.class);
        ExpressActivity.aBoolean = true;
    }

    private void initChildViews() {
        // All chips are removed and recreated on each call. Each chip's colours come from its
        // bean's click flag.
        mFlowlayout.removeAllViews();
        for (int i = 0; i < mTagsBeans.size(); i++) {
            //  获取自定义--content
            View view = LayoutInflater.from(this).inflate(R.layout.item_view_label_send_express, null);
            //  添加整一行
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlt_content_label);
            //  标签
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_label);
            if (mTagsBeans.get(i).getClick()) {
                mTvContent.setBackgroundResource(R.drawable.bg_tv_send_express);
                mTvContent.setTextColor(getResources().getColor(R.color.colorAgreement));
            } else {
                mTvContent.setBackgroundResource(R.drawable.bg_tv_send_express_gray);
                mTvContent.setTextColor(getResources().getColor(R.color.colorContent));
            }
            //  添加标签
            mTvContent.setTag(i);
            mTvContent.setText(mTagsBeans.get(i).getTag_name());
            // The chip's list index is stored as its tag, and the listener reads it back to find
            // the bean to toggle.
            relativeLayout.setOnClickListener(new OnClickListener(mTvContent));

            mFlowlayout.addView(view);
        }
    }

    /**
     * 判断标签最多为：2个
     *
     * @param tagsBeans
     */
    private Boolean isMax(List<TagsBean> tagsBeans) {
        // Returns false and shows a toast once a second clicked tag is found. With zero or one
        // clicked tag it returns true: flags [true, false, true] reach a count of 2 at the third
        // entry and return false.
        int number = 0;
        Boolean b = true;
        for (int i = 0; i < tagsBeans.size(); i++) {
            if (tagsBeans.get(i).getClick()) {
                number = number + 1;
                if (number > 1) {
                    showToast(getString(R.string.app_choose_lable_max));
                    b = false;
                    break;
                }
            }
        }
        return b;
    }

    private class OnClickListener implements View.OnClickListener {
        private View view;

        public OnClickListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Recovers the list index stored by initChildViews.
            int position = (Integer) view.getTag();
            switch (v.getId()) {
                case R.id.rlt_content_label:
                    // If no more than one tag is selected, the tapped chip toggles, so {A} plus a
                    // tap on B gives {A, B}. With two selected, a tap can only clear a chip:
                    // tapping C leaves it off, while tapping A clears A.
                    if (isMax(mTagsBeans)) {
                        if (mTagsBeans.get(position).getClick()) {
                            mTagsBeans.get(position).setClick(false);
                        } else {
                            mTagsBeans.get(position).setClick(true);
                        }
                        initChildViews();
                    } else {
                        if (mTagsBeans.get(position).getClick()) {
                            mTagsBeans.get(position).setClick(false);
                        }
                        initChildViews();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
