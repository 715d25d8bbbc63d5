/*
 * Shows the photo whose path arrives in the "strUrl" extra and offers three actions: take a photo,
 * pick one from local storage, or cancel. Both photo actions first request storage and camera
 * permission through RxPermissions, then open the photo picker under one request code.
 * onActivityResult sends the first returned path to UCrop for a square crop, and a second pass
 * returns the cropped file's path to the caller as "result_data" before finishing. mPhoto is
 * shared along this path: it seeds the preview, becomes the single picker's preselection, and is
 * then replaced by the cropped path.
 */
package com.selmetix.activity.userhome;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.selmetix.R;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.PictureUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

/**
 * *****************************************************************************
 * 描    述：提供修改头像选项的用户头像操作 pop
 * <p>
 */

public class UserPhotoActivity extends Activity implements View.OnClickListener {


    /**
     * Both picker modes use this code, so onActivityResult cannot tell camera results from gallery
     * results and handles them the same way.
     */
    private static final int REQUEST_CAMERA_CODE = 1001;

    /**
     * Holds the incoming "strUrl" value until a crop succeeds, then the cropped file path that is
     * sent back.
     */
    private String mPhoto;
    private ImageView mIvChoosePhoto;
    private TextView mTvTakePhtot;
    private TextView mTvChoosePicture;
    private TextView mTvQx;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_window_user_photo);


        // getStringExtra gives null when the caller leaves out "strUrl", and that null then
        // reaches the preview load and the picker preselection.
        mPhoto = getIntent().getStringExtra("strUrl");

        mIvChoosePhoto = (ImageView) findViewById(R.id.iv_choose_photo);
        mTvTakePhtot = (TextView) findViewById(R.id.tv_take_phtot);
        mTvChoosePicture = (TextView) findViewById(R.id.tv_choose_picture);
        mTvQx = (TextView) findViewById(R.id.tv_qx);

        mTvTakePhtot.setOnClickListener(this);
        mTvChoosePicture.setOnClickListener(this);
        mTvQx.setOnClickListener(this);

        GlideUtil.getInstance().loadImage(this, mIvChoosePhoto, mPhoto, true);
    }


    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so the activity_close exit animation with no enter
        // animation replaces the default transition. Cancel and a successful crop both leave
        // through this method, so both use it.
        overridePendingTransition(0, R.anim.activity_close);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 拍照
            case R.id.tv_take_phtot:
                //请求权限，拍照
                RxPermissions rxPermissions = new RxPermissions(this);
                // RxPermissions emits one Boolean for the three permissions together, true only
                // when all are granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // 100 selects the camera branch of selectImage.
                                    selectImage(100);
                                } else {
                                    // On denial the popup stays open, so the user can tap again
                                    // and be asked again.
                                    Toast.makeText(UserPhotoActivity.this, UserPhotoActivity.this.getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            // 相册
            case R.id.tv_choose_picture:
                //请求权限,相册
                RxPermissions rxPermissions2 = new RxPermissions(this);
                rxPermissions2.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // 101 selects the single local-picture branch of selectImage.
                                    selectImage(101);
                                } else {
                                    Toast.makeText(UserPhotoActivity.this, UserPhotoActivity.this.getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            // 取消
            case R.id.tv_qx:
                finish();
                break;

            default:
                break;
        }

    }


    /**
     * who must be 100 or 101; any other value starts nothing. The list holding mPhoto is used only
     * by the 101 branch.
     */
    private void selectImage(int who) {

        ArrayList<String> mImagesClone = new ArrayList<>();
        mImagesClone.add(mPhoto);

        if (who == 100) {//CAMERA
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            // Camera mode allows several selections, but onActivityResult keeps only the first
            // path.
            intent.setSelectModel(SelectModel.MULTI);
            intent.setOpenCarema(true);
            intent.setShowCarema(true);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else if (who == 101) {//无拍照选择本地单张
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(false);
            // Marks the current photo as already selected when the picker opens.
            intent.setSelectedPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the popup stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CAMERA_CODE://选择单张本地图片 | 多选相册
                    // Only index 0 of "select_result" is used, so an empty list does nothing and
                    // extra picks are dropped.
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    if (pictures.size() > 0) {
                        String picturePath = pictures.get(0);
                        // The crop result comes back through this same method under
                        // UCrop.REQUEST_CROP.
                        startUCrop(Uri.fromFile(new File(picturePath)));
                    }
                    break;
                case UCrop.REQUEST_CROP://裁剪图片成功
                    final Uri croppedFileUri = UCrop.getOutput(data);
                    // Turns the crop's output Uri into a file path, because callers read a path
                    // and not a Uri.
                    mPhoto = PictureUtils.getFilePathByUri(this, croppedFileUri);
                    Intent it = new Intent();
                    it.putExtra("result_data", mPhoto);
                    setResult(RESULT_OK, it);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void startUCrop(Uri imageUri) {

        // The file name is fixed, so each crop overwrites the last one in the cache directory, and
        // the returned path always points at this file.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "myCroppedImage.jpg"));
        UCrop uCrop = UCrop.of(imageUri, destinationUri);

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(getResources().getColor(R.color.colorBlack));
        options.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        uCrop.withOptions(options);
        // The ratio is 1:1 and the output is capped at 200 by 200 pixels; for example, a 1000 by
        // 1000 crop comes out as 200 by 200.
        uCrop.withAspectRatio(1, 1)
                .withMaxResultSize(200, 200)
                .start(this);
    }
}
