/*
 * Lets the user enter a title and body and attach up to three pictures, then moves on to
 * SendDataExpress3Activity. Pictures are kept in mImages, which backs the grid adapter. The picker
 * and preview screens open through selectImage after a storage and camera permission request, and
 * onActivityResult replaces mImages with the list they return. On the next button, isEmpty checks
 * the fields in turn. If every check passes, it packs the fields into a SendExpressBean and
 * forwards the bean with the table and block names from this screen's intent.
 */
package com.selmetix.activity.home.interaction.dataExpress.send;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.selmetix.R;
import com.selmetix.adapter.ReleaseImageAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.FilterSensitiveWordsUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.StatusBarUtil;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @describe: 发布迅销快讯（下一步）
 */

public class SendDataExpress2Activity extends BaseActivity implements ReleaseImageAdapter.ItemDeleteClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_context)
    EditText mEtContext;
    @BindView(R.id.gv_picture)
    MyGridview mGvPicture;
    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R.id.iv_choose_photo)
    ImageView mIvChoosePhoto;
    private ReleaseImageAdapter mReleaseImageAdapter;
    private ArrayList<String> mImages;
    /**
     * Both picker modes return under REQUEST_CAMERA_CODE; only the preview uses
     * REQUEST_PREVIEW_CODE.
     */
    private static final int REQUEST_CAMERA_CODE = 1001;
    private static final int REQUEST_PREVIEW_CODE = 1002;
    /**
     * Grid position last tapped; selectImage uses it only for the preview.
     */
    private int mPos;
    /**
     * Word filter whose InitializationWork runs in initToolbar, before the filterInfo calls in
     * isEmpty.
     */
    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_express2;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvRight.setText(getString(R.string.app_next));
        // The title is the release label followed by the block name passed in the intent.
        mTvTitle.setText(getString(R.string.app_release) + getIntent().getStringExtra("block_name"));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
        fsw.InitializationWork(this);

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
        mIvChoosePhoto.setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));
    }

    @Override
    protected void initData() {
        mImages = new ArrayList<>();
        // A transparent ColorDrawable removes the grid's default press highlight.
        mGvPicture.setSelector(new ColorDrawable(0));
        mReleaseImageAdapter = new ReleaseImageAdapter(this, mImages, R.layout.item_release_image);
        mReleaseImageAdapter.setOnItemDeleteClickListener(this);
        mGvPicture.setOnItemClickListener(this);
        mGvPicture.setAdapter(mReleaseImageAdapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_photo:
                choosePhoto();
                break;
            case R.id.iv_take_photo:
                // Taking a photo is refused once three pictures are attached. Choosing from the
                // gallery relies on the picker's own limit of three.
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

    private void takePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits a single Boolean that is true only when all three permissions are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Code 100 opens the picker with the camera started; the position is
                            // ignored in this mode.
                            selectImage(mPos, 100);
                        } else {
                            Toast.makeText(SendDataExpress2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void choosePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            selectImage(mPos, 101);
                        } else {
                            Toast.makeText(SendDataExpress2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void selectImage(int position, int who) {
        // Works on a copy, so the entry "000000" can be left out of what the picker sees without
        // touching mImages. remove drops only its first occurrence.
        ArrayList<String> mImagesClone = new ArrayList<>();
        mImagesClone.addAll(mImages);
        mImagesClone.remove("000000");
        // A value of 100 opens the multi-select picker with the camera shown and opened. A value
        // of 101 opens the same picker without a camera, and any other value opens the preview at
        // position. The current pictures are passed in so they appear already selected.
        if (who == 100) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setOpenCarema(true);
            intent.setShowCarema(true);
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

    private void isEmpty() {
        // Checks run in order: empty title, empty body, sensitive word in the title, then in the
        // body. The first failing check shows its message and stops. Trimmed text is both checked
        // and sent, so a title of only spaces counts as empty.
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            showToast(getString(R.string.app_sd_title_input));
        } else if (TextUtils.isEmpty(mEtContext.getText().toString().trim())) {
            showToast(getString(R.string.app_sd_content_input));
        } else if (fsw.filterInfo(mEtTitle.getText().toString().trim())) {
            showToast(getString(R.string.app_title_sensitiveword));
        } else if (fsw.filterInfo(mEtContext.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
        } else {
            SendExpressBean sendExpressBean = new SendExpressBean();
            // The bean receives the mImages list as it stands; the values for the later step are
            // set to empty strings here.
            sendExpressBean.SendExpress1(mEtTitle.getText().toString().trim(), mEtContext.getText().toString().trim(), mImages);
            sendExpressBean.SendExpress2("", "");
            Bundle bundle = new Bundle();
            bundle.putSerializable("sendExpressBean", sendExpressBean);
            bundle.putString("table_name", getIntent().getStringExtra("table_name"));
            bundle.putString("block_name", getIntent().getStringExtra("block_name"));
            IntentUtil.getIntent(this, SendDataExpress3Activity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Ids of the title and body fields, handed to the base class.
        return new int[]{R.id.et_title, R.id.et_context};
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mEtTitle, mEtContext};
        return views;
    }

    @Override
    public void ItemDeleteClickListener(View view, int position) {
        // Removes by grid position and redraws the grid, so later pictures shift up. For example,
        // removing position 0 from [a, b, c] leaves [b, c].
        mImages.remove(position);
        mReleaseImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the tapped position for the permission callback, which opens the preview at that
        // position.
        mPos = position;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            selectImage(mPos, 0);
                        } else {
                            Toast.makeText(SendDataExpress2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the pictures unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker's result replaces the whole list rather than adding to it, since
                    // the current paths were passed in as already selected.
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    mImages.clear();
                    for (int i = 0; i < pictures.size(); i++) {
                        mImages.add(pictures.get(i));
                    }
                    L.e("数据==" + mImages);
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview returns the list it ends with, which also replaces mImages, so
                    // removals made there carry over.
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
}
