/*
 * First step of a two-step posting flow: collects a title, body text and up to three image paths,
 * checks them, and hands them on to SendExpress3Activity. The image path list mImages is shared by
 * the grid adapter, the picker launch and the result handler. The picker and preview screens
 * receive a copy of it, and on return the list is replaced with their result. Each of the three
 * image entry points (camera button, gallery button, tapping a grid item) first asks for storage
 * and camera permissions through RxPermissions and then calls selectImage with a different source
 * code.
 */
package com.selmetix.activity.home.interaction.express.send;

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
 * Implements the adapter's delete callback and grid item clicks, so image removal and preview both
 * come back into this activity.
 */
public class SendExpress2Activity extends BaseActivity implements ReleaseImageAdapter.ItemDeleteClickListener, AdapterView.OnItemClickListener {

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

    //相机REQUEST_CODE
    private static final int REQUEST_CAMERA_CODE = 1001;
    //查看大图REQUEST_CODE
    private static final int REQUEST_PREVIEW_CODE = 1002;
    //图片
    private ArrayList<String> mImages;
    //GridView中的位置
    private int mPos;
    /**
     * Built over the same list instance as mImages, so changing mImages in place and then calling
     * notifyDataSetChanged is enough to redraw the grid.
     */
    private ReleaseImageAdapter mReleaseImageAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no network calls and only passes data forward.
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
        mTvTitle.setText(getString(R.string.app_send_sd));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
        // Prepares the sensitive-word filter here, before isEmpty calls filterInfo on submit.
        fsw.InitializationWork(this);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The activity is the click listener for all four views, and their clicks are handled in
        // widgetClick by view id.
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
        // The list is created before the adapter, because the adapter is built over this exact
        // list.
        mImages = new ArrayList<>();
        // A transparent selector hides the grid's default press highlight on image cells.
        mGvPicture.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mReleaseImageAdapter = new ReleaseImageAdapter(this, mImages, R.layout.item_release_image);
        mReleaseImageAdapter.setOnItemDeleteClickListener(this);
        mGvPicture.setOnItemClickListener(this);
        mGvPicture.setAdapter(mReleaseImageAdapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_take_photo:
                // The camera path is refused once three images are held. The gallery path has no
                // such check, but the picker's setMaxTotal(3) still caps the selection.
                if (mImages.size() < 3) {
                    takePhoto();
                } else {
                    ToastUtils.showToast(this, R.string.msg_amount_limit);
                }
                break;
            case R.id.iv_choose_photo:
                choosePhoto();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Runs the validation chain and, if every check passes, moves to the next screen.
                isEmpty();
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean, which is true only when all three permissions are
        // granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Source code 100 selects the camera branch of selectImage. mPos is
                            // passed along but only the preview branch reads it.
                            selectImage(mPos, 100);
                        } else {
                            Toast.makeText(SendExpress2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void choosePhoto() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Source code 101 selects the gallery branch, which hides the camera
                            // button.
                            selectImage(mPos, 101);
                        } else {
                            Toast.makeText(SendExpress2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 选择图片
     *
     * @param position   GridView中的位置
     * @param who        来源
     */
    private void selectImage(int position, int who) {
        // The picker works on a copy, so mImages only changes when a result actually comes back in
        // onActivityResult.
        ArrayList<String> mImagesClone = new ArrayList<>();
        mImagesClone.addAll(mImages);

        // List.remove(Object) drops only the first entry equal to "000000", and does nothing if
        // there is none.
        mImagesClone.remove("000000");
        //  相机--拍照
        if (who == 100) {
            // Camera mode opens the camera at once in multi-select mode. The cap of 3 counts the
            // paths already passed in through setSelectedPaths.
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setOpenCarema(true);
            intent.setShowCarema(true);
            intent.setMaxTotal(3);
            intent.setSelectedPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else if (who == 101) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            //  设置显示方式
            intent.setSelectModel(SelectModel.MULTI);
            //  是否显示拍照按钮
            intent.setShowCarema(false);
            //  选择图片最大数
            intent.setMaxTotal(3);
            //  选中图片--集合
            intent.setSelectedPaths(mImagesClone);
            // Both picker branches share REQUEST_CAMERA_CODE, so onActivityResult handles their
            // results the same way.
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            // Any other source code, such as the 0 sent by a grid tap, opens the preview at the
            // tapped position over the same filtered copy.
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            //  当前位置
            intent.setCurrentItem(position);
            intent.setPhotoPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }

    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();

    //  判空
    private void isEmpty() {
        // Checks run in order: empty title, empty body, sensitive title, sensitive body. Only the
        // first failure shows its toast. Text that is only whitespace counts as empty because it
        // is trimmed first.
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
            // The bean receives the trimmed texts and the mImages list itself. Tag and block are
            // set to empty strings here and are filled in by SendExpress3Activity.
            sendExpressBean.SendExpress1(mEtTitle.getText().toString().trim(), mEtContext.getText().toString().trim(), mImages);
            sendExpressBean.SendExpress2("", "");

            Bundle bundle = new Bundle();
            bundle.putSerializable("sendExpressBean", sendExpressBean);
            // This activity is not finished here, so Back returns to the filled-in form.
            // SendExpress3Activity finishes it after a successful post.
            IntentUtil.getIntent(this, SendExpress3Activity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through SendExpress2Activity_ViewBinding, which fills every @BindView field
        // from the window's views.
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class the ids of both input fields for its soft-keyboard handling.
        return new int[]{R.id.et_title, R.id.et_context};
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = new View[]{mEtTitle, mEtContext};
        return views;
    }

    @Override
    public void ItemDeleteClickListener(View view, int position) {
        // Position is the adapter index, which matches the mImages index because the adapter shows
        // this same list.
        mImages.remove(position);
        mReleaseImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //  选中--项
        mPos = position;
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Source code 0 falls into selectImage's preview branch.
                            selectImage(mPos, 0);
                        } else {
                            Toast.makeText(SendExpress2Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //  处理RESULT_OK
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    //  图片选择返回
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    mImages.clear();
                    for (int i = 0; i < pictures.size(); i++)
                        mImages.add(pictures.get(i));
                    L.e("数据==" + mImages);
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview returns the paths that remain, so removals made in the preview
                    // replace the list here as well.
                    ArrayList<String> picture = data.getStringArrayListExtra("preview_result");
                    mImages.clear();
                    for (int i = 0; i < picture.size(); i++)
                        mImages.add(picture.get(i));
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
}
