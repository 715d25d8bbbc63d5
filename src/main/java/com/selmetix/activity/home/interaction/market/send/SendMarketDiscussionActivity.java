/*
 * Lets the user compose and publish a market discussion post with a title, body text, one block
 * chosen from radio buttons, one to three tags chosen from a flow of chips, and up to three
 * pictures. initData asks the presenter for blocks and tags, and the success callbacks build the
 * radio buttons and chips from the results. Picture paths go through the photo picker and preview
 * screens and come back in onActivityResult, which replaces mImages. The publish button runs the
 * checks in isEmpty, which then sends the post with or without a multipart image upload.
 * onMarketDiscussionAddSuccess closes the screen.
 */
package com.selmetix.activity.home.interaction.market.send;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.adapter.ReleaseImageAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.FilterSensitiveWordsUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.RetrofitUtil;
import com.selmetix.utils.StatusBarUtil;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyRadioGroup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SendMarketDiscussionActivity extends BaseActivity<SendMarketDiscussionPresenter> implements SendMarketDiscussionView, ReleaseImageAdapter.ItemDeleteClickListener, AdapterView.OnItemClickListener {
    //返回
    @BindView(R.id.tv_back)
    TextView mTvBack;
    //标题
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //发布
    @BindView(R.id.tv_right)
    TextView mTvRight;
    //根布局
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    //标题内容
    @BindView(R.id.et_title)
    EditText mEtTitle;
    //内容
    @BindView(R.id.et_context)
    EditText mEtContext;
    //选择标签
    @BindView(R.id.flowlayout)
    FlowLayout mFlowlayout;
    //单选
    @BindView(R.id.single_choice_category)
    MyRadioGroup mRadioGroup;
    //圖片
    @BindView(R.id.gv_picture)
    MyGridview mGvPicture;
    //拍摄
    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    //选择照片
    @BindView(R.id.iv_choose_photo)
    ImageView mIvChoosePhoto;
    /**
     * Blocks from the last successful blocks request, in the order their radio buttons were added.
     */
    private List<BlockBean> mBlockBeans;
    /**
     * Id of the checked block as a string; first set when the blocks arrive, then updated by the
     * radio group listener, and sent as the post's block.
     */
    private String blockId;
    /**
     * Picture paths for the post; this list is handed to the grid adapter and changed in place,
     * each time followed by notifyDataSetChanged.
     */
    private ArrayList<String> mImages;
    private ReleaseImageAdapter mReleaseImageAdapter;
    /**
     * Both picker modes use REQUEST_CAMERA_CODE, so onActivityResult handles camera and gallery
     * results the same way; previews use REQUEST_PREVIEW_CODE.
     */
    private static final int REQUEST_PREVIEW_CODE = 1002;
    private static final int REQUEST_CAMERA_CODE = 1001;
    /**
     * Tags from the server; each bean's click flag records whether the user has selected it, and
     * isEmpty and isMax read only that flag.
     */
    private List<TagsBean> mTagsBeans;
    /**
     * Its word list is loaded in initToolbar, and isEmpty uses it to reject a title or body that
     * contains a listed word.
     */
    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();
    //初始化presenter
    @Override
    protected SendMarketDiscussionPresenter createPresenter() {
        return new SendMarketDiscussionPresenter(this);
    }
    //获取布局id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_market_discussion;
    }
    //初始化头部信息
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvRight.setText(getString(R.string.app_release));
        mTvTitle.setText(getString(R.string.app_send_market_discussion));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
        fsw.InitializationWork(this);//初始化敏感词库
    }
    //添加监听事件
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
        mIvChoosePhoto.setOnClickListener(this);
    }
    //修改状态栏的颜色
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));
    }
    //初始化数据
    @Override
    protected void initData() {
        // The lists are created before the requests go out, so the success callbacks can clear and
        // fill them.
        mBlockBeans = new ArrayList<>();
        mPresenter.marketDiscussionBlocks();
        mTagsBeans = new ArrayList<>();
        mPresenter.marketDiscussionTags();
        mImages = new ArrayList<>();
        mGvPicture.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mReleaseImageAdapter = new ReleaseImageAdapter(this, mImages, R.layout.item_release_image);
        mReleaseImageAdapter.setOnItemDeleteClickListener(this);
        mGvPicture.setOnItemClickListener(this);
        mGvPicture.setAdapter(mReleaseImageAdapter);
    }

    /**
     * Routes clicks for the views registered in initListeners.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_photo:
                choosePhoto();
                break;
            case R.id.iv_take_photo:
                // The camera is offered only while fewer than three pictures are held; the gallery
                // path has no check here because the picker itself caps the total at three.
                if (mImages.size() < 3) {
                    takePhoto();
                } else {
                    ToastUtils.showToast(this, R.string.msg_amount_limit);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                isEmpty();
                break;
        }
    }
    /**
     * Validates the form in a fixed order and shows the first failure: empty title, empty body, a
     * sensitive word in the title, then in the body, then no tag selected. If all checks pass, it
     * sends the post. For example, selected tags with ids 4 and 7 give strings ["4","7"] and
     * mTagId "4,7"; the bean receives mTagId, while the presenter receives the strings list. The
     * multipart call is used only when the bean holds at least one image path.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            showToast(getString(R.string.app_send_market_discussion_title));
        } else if (TextUtils.isEmpty(mEtContext.getText().toString().trim())) {
            showToast(getString(R.string.app_send_market_discussion_content));
        } else if (fsw.filterInfo(mEtTitle.getText().toString().trim())){
            showToast(getString(R.string.app_title_sensitiveword));
        } else if (fsw.filterInfo(mEtContext.getText().toString().trim())){
            showToast(getString(R.string.app_content_sensitiveword));
        } else {
            List<String> strings = new ArrayList<>();
            String mTagId = "";
            int number = 0;
            // Collects the ids of selected tags in list order; number ends equal to
            // strings.size().
            for (int i = 0; i < mTagsBeans.size(); i++) {
                if (mTagsBeans.get(i).getClick()) {
                    number++;
                    strings.add(mTagsBeans.get(i).getId() + "");
                }
            }
            if (number == 0) {
                showToast(getString(R.string.app_choose_labe_more_three));
            } else {
                for (int j = 0; j < strings.size(); j++) {
                    if (j == 0) {
                        mTagId = strings.get(j);
                    } else {
                        mTagId += "," + strings.get(j);
                    }
                }
                SendMarketDiscussionBean mSendMarketDiscussionBean = new SendMarketDiscussionBean();
                mSendMarketDiscussionBean.SendMarketDiscussion(mEtTitle.getText().toString().trim(), mEtContext.getText().toString().trim(), mTagId, blockId, mImages);
                if (mSendMarketDiscussionBean.getImg().size() > 0) {
                    mPresenter.marketDiscussionAddWithImg(mSendMarketDiscussionBean.getTitle() + "",
                            mSendMarketDiscussionBean.getContent() + "",
                            strings,
                            mSendMarketDiscussionBean.getBlock_id() + "",
                            RetrofitUtil.filesToMultipartBodyParts(initImages(mSendMarketDiscussionBean.getImg()), "img[]"));
                } else {
                    mPresenter.marketDiscussionAddWithoutImg(mSendMarketDiscussionBean.getTitle() + "",
                            mSendMarketDiscussionBean.getContent() + "",
                            strings,
                            mSendMarketDiscussionBean.getBlock_id() + "");
                }
            }
        }
    }

    /**
     * Builds a File for each path, in order, skipping entries equal to the literal "000000"; a
     * list holding only that entry yields an empty result.
     */
    private List<File> initImages(ArrayList<String> mImages) {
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
     * Asks for storage and camera permissions first; once granted, it opens the picker with the
     * camera shown (mode 100). A refusal only shows a toast.
     */
    private void takePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            selectImage(mPos, 100);
                        } else {
                            Toast.makeText(SendMarketDiscussionActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Same permission request as takePhoto, but it opens the picker in gallery-only mode (101).
     */
    private void choosePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            selectImage(mPos, 101);
                        } else {
                            Toast.makeText(SendMarketDiscussionActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * who picks the screen: 100 opens the multi-select picker with the camera, 101 opens it
     * without the camera, and any other value opens the preview at position. Each screen gets a
     * copy of the current paths, so mImages stays unchanged until a result arrives.
     */
    private void selectImage(int position, int who) {
        //为避免影响已有添加的数据，得先备份
        ArrayList<String> mImagesClone = new ArrayList<>();
        mImagesClone.addAll(mImages);
        // remove(Object) drops only the first "000000" entry from the copy.
        mImagesClone.remove("000000");
        if (who == 100) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setOpenCarema(true);
            intent.setShowCarema(true);
            // Three is the overall cap, counting the paths already passed in setSelectedPaths.
            intent.setMaxTotal(3);
            intent.setSelectedPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else if (who == 101) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(false);
            intent.setMaxTotal(3);
            intent.setSelectedPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            intent.setCurrentItem(position);
            intent.setPhotoPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }

    /**
     * Called by the adapter's delete control; position indexes mImages directly.
     */
    @Override
    public void ItemDeleteClickListener(View view, int position) {
        mImages.remove(position);
        mReleaseImageAdapter.notifyDataSetChanged();
    }

    /**
     * Grid position of the last tapped picture, kept in a field so the asynchronous permission
     * callbacks can read it.
     */
    private int mPos;

    /**
     * Tapping a picture in the grid opens it in the preview screen (mode 0) once the permissions
     * are granted.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPos = position;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            selectImage(mPos, 0);
                        } else {
                            Toast.makeText(SendMarketDiscussionActivity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave mImages as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    // The returned list is the full selection, since the picker was seeded with
                    // the current paths, so it replaces mImages rather than adding to it.
                    mImages.clear();
                    for (int i = 0; i < pictures.size(); i++) {
                        mImages.add(pictures.get(i));
                    }
                    L.e("数据==" + mImages);
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview screen returns the paths that remain after the user's changes
                    // there, and those replace the current set.
                    ArrayList<String> picture = data.getStringArrayListExtra("preview_result");
                    mImages.clear();
                    for (int i = 0; i < picture.size(); i++) {
                        mImages.add(picture.get(i));
                    }
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated
        // SendMarketDiscussionActivity_ViewBinding, after the base activity's onCreate has run.
        ButterKnife.bind(this);
    }
    //该方法返回id不进行关闭输入法
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_title, R.id.et_context};
    }
    //点击输入框不进行关闭输入法，该方法返回输入框
    @Override
    public View[] filterViewByIds() {
        View[] views={mEtTitle,mEtContext};
        return views;
    }

    /**
     * 板块数据请求成功
     */
    @Override
    public void onMarketDiscussionBlocksSuccess(BaseModel<List<BlockBean>> model) {
        // Adds one radio button per block. Each button's view id is the block's id, which lets the
        // listener read the block id back from the checked view.
        mBlockBeans.clear();
        mBlockBeans.addAll(model.getData());
        for (int i = 0; i < mBlockBeans.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup
                    .LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 10, 10);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setButtonDrawable(R.drawable.selector_sex_checkbox_green);
            radioButton.setPadding(8, 0, 20, 0);
            radioButton.setText(mBlockBeans.get(i).getBlock_name());
            radioButton.setId(mBlockBeans.get(i).getId());
            radioButton.setGravity(Gravity.CENTER);
            // The first block is checked by default and blockId is set by hand, because the change
            // listener is attached only after all buttons are added.
            if (i == 0) {
                radioButton.setChecked(true);
                blockId = "" + mBlockBeans.get(i).getId();
            }
            mRadioGroup.addView(radioButton);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                // The looked-up button's id is the same as checkedId, so blockId becomes the
                // checked block's id as a string.
                blockId = "" + radioButton.getId();
            }
        });
    }

    @Override
    public void onMarketDiscussionTagsSuccess(BaseModel<List<TagsBean>> model) {
        mTagsBeans.clear();
        mTagsBeans.addAll(model.getData());
        // Rebuilds the chip views from the new list; tags arrive with the click state the server
        // gives them.
        initChildViews();
    }

    @Override
    public void onMarketDiscussionAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        // After showing the server's message, the screen is closed through the app's activity
        // manager.
        AppManager.getAppManager().finishActivity(SendMarketDiscussionActivity.class);
    }

    /**
     * Clears and redraws every chip from mTagsBeans, so any change to a click flag shows only
     * after this runs. Each chip's TextView carries its list index as a tag, which its click
     * listener reads.
     */
    private void initChildViews() {
        mFlowlayout.removeAllViews();
        for (int i = 0; i < mTagsBeans.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_label_send_market_discussion, null);
            RelativeLayout relativeLayout = view.findViewById(R.id.rlt_content_label);
            TextView mTvContent = view.findViewById(R.id.tv_content_label);
            if (mTagsBeans.get(i).getClick()) {
                mTvContent.setBackgroundResource(R.drawable.bg_tv_send_express);
                mTvContent.setTextColor(getResources().getColor(R.color.colorAgreement));
            } else {
                mTvContent.setBackgroundResource(R.drawable.bg_tv_send_express_gray);
                mTvContent.setTextColor(getResources().getColor(R.color.colorContent));
            }
            mTvContent.setTag(i);
            mTvContent.setText(mTagsBeans.get(i).getTag_name());
            // The click target is the chip's outer layout, while the listener holds the inner
            // TextView so it can read the index stored on it.
            relativeLayout.setOnClickListener(new OnClickListener(mTvContent));
            mFlowlayout.addView(view);
        }
    }

    /**
     * Toggles the tapped tag within the three-tag limit and then redraws all chips.
     */
    private class OnClickListener implements View.OnClickListener {
        private View view;

        public OnClickListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            int position = (int) view.getTag();
            switch (v.getId()) {
                case R.id.rlt_content_label:
                    // While two or fewer tags are selected, a tap toggles the tag. Once three are
                    // selected, isMax shows a toast and returns false, so only deselecting is
                    // allowed; for example, a tap on a fourth, unselected tag changes nothing.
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
            }
        }
    }

    /**
     * Counts selected tags and returns false as soon as the count goes past two, showing the limit
     * toast at that point. With 0, 1 or 2 selected it returns true, and with 3 it returns false.
     */
    private Boolean isMax(List<TagsBean> tagsBeans) {
        Boolean mBoolean = true;
        int number = 0;
        for (int i = 0; i < tagsBeans.size(); i++) {
            if (tagsBeans.get(i).getClick()) {
                number++;
                if (number > 2) {
                    showToast(getString(R.string.app_choose_lable_max));
                    mBoolean = false;
                    break;
                }
            }
        }
        return mBoolean;
    }

}
