/*
 * Second step of posting a help request: it takes the HelpBean passed in the launching Intent,
 * lets the user write text and attach up to three pictures, then hands the updated bean to
 * SendHelp3Activity. The picture buttons and taps on grid cells first ask for storage and camera
 * permissions through RxPermissions, then selectImage opens the photo picker or the previewer. The
 * chosen paths come back in onActivityResult and replace the contents of mImages, which the grid
 * adapter shows. Before moving on, the text is checked by FilterSensitiveWordsUtil, so its
 * InitializationWork has to run before the first check.
 */
package com.selmetix.activity.home.interaction.seekhelp.send;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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
import com.selmetix.bean.HelpBean;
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
 * Acts as the delete-click listener for the picture adapter and as the item-click listener for the
 * picture grid.
 */
public class SendHelp2Activity extends BaseActivity implements ReleaseImageAdapter.ItemDeleteClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.gv_picture)
    MyGridview mGvPicture;
    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R.id.iv_choose_photo)
    ImageView mIvChoosePhoto;


    private ReleaseImageAdapter mReleaseImageAdapter;
    /**
     * Paths of the attached pictures shown in the grid; refilled in place by onActivityResult and
     * shortened by the delete callback.
     */
    private ArrayList<String> mImages;
    /**
     * Grid position last tapped; the permission callback in onItemClick reads it later when it
     * opens the preview, and it starts at 0.
     */
    private int mPos;
    /**
     * Used for both the camera and the album picker, so a single result branch handles both.
     */
    private final static int REQUEST_CAMERA_CODE = 1001;  //拍照
    private final static int REQUEST_PREVIEW_CODE = 1002;//预览

    /**
     * Draft received from the previous step and passed on to the next one once the content and
     * pictures are added.
     */
    private HelpBean mHelpBean;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen only collects input and makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_help2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_help_content));
        mTvRight.setText(getString(R.string.app_next));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
        // The sensitive-word filter must be initialised before isEmpty calls filterInfo; fsw is
        // set by its field initializer when the activity is constructed, so it already exists here
        // even though it is declared at the end of the class.
        fsw.InitializationWork(this);  //先初始化
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
        mIvChoosePhoto.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The draft is read under the key "HelpBean", the same key isEmpty uses to pass it on.
        mHelpBean = (HelpBean) getIntent().getSerializableExtra("HelpBean");
        mImages = new ArrayList<>();
        mGvPicture.setSelector(new ColorDrawable(Color.TRANSPARENT));  //点击不变色
        mReleaseImageAdapter = new ReleaseImageAdapter(this, mImages, R.layout.item_release_image);
        mReleaseImageAdapter.setOnItemDeleteClickListener(this);
        mGvPicture.setOnItemClickListener(this);
        mGvPicture.setAdapter(mReleaseImageAdapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_photo:   //从本地相册选择照片
                choosePhoto();
                break;
            case R.id.iv_take_photo:    //拍照
                // The camera is offered only while fewer than three pictures are attached; the
                // album button is not checked here and depends on the picker's maximum of three.
                if (mImages.size() < 3) {
                    takePhoto();
                } else {
                    ToastUtils.showToast(this, R.string.msg_amount_limit);
                }
                break;
            case R.id.tv_back:                   //返回
                finish();
                break;
            case R.id.tv_right:            //下一步
                isEmpty();
                break;
        }
    }

    /**
     * Returns nothing despite its name: it stops on sensitive words, and otherwise stores the text
     * and pictures in mHelpBean and opens SendHelp3Activity with it.
     */
    private void isEmpty() {
        if (fsw.filterInfo(mEtContent.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
        } else {
            // Blank or whitespace-only text leaves whatever content the bean already had
            // unchanged.
            if (!TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                mHelpBean.setContent(mEtContent.getText().toString().trim());
            }
            // Called with an empty first argument and the current picture list each time the user
            // moves on.
            mHelpBean.HelpBea1("", mImages);
            Bundle bundle = new Bundle();
            bundle.putSerializable("HelpBean", mHelpBean);
            IntentUtil.getIntent(this, SendHelp3Activity.class, bundle);
        }

    }

    private void takePhoto() {//拍照
        // Storage and camera permissions are requested together; the consumer gets true only if
        // every one of them is granted.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // 100 makes selectImage open the picker straight into the camera; mPos has no
                    // effect in that mode.
                    selectImage(mPos, 100);
                } else {
                    // 用户拒绝了该权限
                    Toast.makeText(SendHelp2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void choosePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // 101 opens the album picker without a camera tile.
                    selectImage(mPos, 101);
                } else {
                    // 用户拒绝了该权限
                    Toast.makeText(SendHelp2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Opens the picker or the previewer with a copy of the current paths; who selects the mode:
     * 100 is camera, 101 is album, and any other value previews starting at position.
     */
    private void selectImage(int position, int who) {
        ArrayList<String> mImagesClone = new ArrayList<>();
        // A copy is passed so the picker gets a separate list, and any "000000" entry is removed
        // from the copy only.
        mImagesClone.addAll(mImages);
        mImagesClone.remove("000000");
        if (who == 100) {//直接打开相机
            PhotoPickerIntent intent = new PhotoPickerIntent(SendHelp2Activity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setOpenCarema(true);
            intent.setShowCarema(true);
            // The limit includes the paths passed in as already selected, so with two attached the
            // user can add one more.
            intent.setMaxTotal(3);
            intent.setSelectedPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else if (who == 101) {//打开相册
            PhotoPickerIntent intent = new PhotoPickerIntent(SendHelp2Activity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(false);
            intent.setMaxTotal(3);
            intent.setSelectedPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {//预览
            PhotoPreviewIntent intent = new PhotoPreviewIntent(SendHelp2Activity.this);
            intent.setCurrentItem(position);
            intent.setPhotoPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current pictures as they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker returns the whole selection, not only the new pictures, so the
                    // list is replaced rather than appended to.
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    // mImages is cleared and refilled instead of reassigned, so the list object
                    // given to the adapter in initData stays the same one.
                    mImages.clear();
                    for (int i = 0; i < pictures.size(); i++) {
                        mImages.add(pictures.get(i));
                    }
                    L.e("数据==" + mImages);
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The previewer returns the paths that remain after the user's changes, under
                    // its own key.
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

    @Override             //删除图片
    public void ItemDeleteClickListener(View view, int position) {
        mImages.remove(position);
        mReleaseImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Kept in a field because the permission result arrives later, in the callback below.
        mPos = position;
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // 0 falls through to the preview branch, which opens at the tapped picture.
                    selectImage(mPos, 0);
                } else {
                    // 用户拒绝了该权限
                    Toast.makeText(SendHelp2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = new int[]{R.id.et_content};
        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = new View[]{mEtContent};
        return views;
    }
    /**
     * Created together with the activity, before onCreate runs, so initToolbar can initialise it.
     */
    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();
}
