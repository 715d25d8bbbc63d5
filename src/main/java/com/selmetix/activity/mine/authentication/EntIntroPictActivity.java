/*
 * Collects an enterprise profile, main products, up to four product images and one single picture,
 * then submits the whole registration carried over in an EntBean. Image state lives in two fields:
 * mImages, a four-slot list that the grid adapter shows, padded with "000000" placeholders, and
 * mUrl, the single picture path, or "000000" when none is chosen. Taps ask for storage and camera
 * permissions through RxPermissions, then open the photo picker or preview screen. Their results
 * come back in onActivityResult, keyed by four request codes. isEmpty strips the placeholders,
 * fills the bean and calls EntPresenter.companyRegister; onLogoutSuccess then opens
 * EntSuccessActivity.
 */
package com.selmetix.activity.mine.authentication;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.selmetix.R;
import com.selmetix.adapter.EntImageAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.StatusBarUtil;
import com.selmetix.view.MyGridview;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

public class EntIntroPictActivity extends BaseActivity<EntPresenter> implements EntImageAdapter.ItemDeleteClickListener
        , AdapterView.OnItemClickListener, EntView {
    /**
     * Codes 1001 and 1002 belong to the product-image grid; 1003 and 1004 belong to the single
     * picture in mIvPicture.
     */
    private static final int REQUEST_CAMERA_CODE = 1001;
    private static final int REQUEST_PREVIEW_CODE = 1002;
    private static final int REQUEST_CAMERA_CODE_2 = 1003;
    private static final int REQUEST_PREVIEW_CODE_2 = 1004;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.main_product)
    EditText mMainProduct;
    @BindView(R.id.enterprise_profile)
    EditText mEnterpriseProfile;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.gv_picture)
    MyGridview mGvPicture;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Filled by earlier screens and read from the intent extra "EntBean"; isEmpty adds this
     * screen's values before submitting.
     */
    private EntBean mEntBean;
    private EntImageAdapter mReleaseImageAdapter;
    /**
     * Always padded back to four entries after a change, with real paths first and "000000"
     * placeholders after them.
     */
    private ArrayList<String> mImages;
    /**
     * Kept in a field because the permission callback runs later and needs the tapped grid
     * position.
     */
    private int mPos;
    private String mUrl;
    @Override
    protected EntPresenter createPresenter() {
        return new EntPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorBlack));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ent_intro_pict;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_contacts_message));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvRight.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mIvPicture.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mEntBean = (EntBean) getIntent().getSerializableExtra("EntBean");
        mImages = new ArrayList<>();
        // Starts with no single picture, and the padding call gives the grid four empty slots
        // before the adapter receives the list.
        mUrl="000000";
        initMorenPicture();
        // A transparent selector removes the grid's default highlight on pressed cells.
        mGvPicture.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mReleaseImageAdapter = new EntImageAdapter(this, mImages, R.layout.item_ent_image);
        // Later changes to mImages are followed by notifyDataSetChanged so the grid redraws.
        mReleaseImageAdapter.setOnItemDeleteClickListener(this);/*设置删除图片的回调*/
        mGvPicture.setOnItemClickListener(this);
        mGvPicture.setAdapter(mReleaseImageAdapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                finish();
                break;
            case R.id.btn_next:
                isEmpty();
                break;
            case R.id.iv_picture:
               selectPic();
                break;
            case R.id.iv_delete:
                // With mUrl reset to the placeholder, the first branch runs: it shows the default
                // image and hides the delete icon.
                mUrl = "000000";
                if (mUrl.equals("000000")) {
                    GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Checks the profile and then the main product, and shows the message for the first blank one.
     * Submission happens only when both are non-blank after trimming.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mEnterpriseProfile.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_10));
        } else if (TextUtils.isEmpty(mMainProduct.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_11));
        } else {

            //从ArrayList<String>中移除“000000”
            ArrayList<String> mImagesClone = new ArrayList<>();
            // Works on a copy so that mImages keeps its padding for the grid. For example, [a, b,
            // "000000", "000000"] becomes [a, b] for product_img.
            mImagesClone.addAll(mImages);

            for (Iterator<String> stuIter = mImagesClone.iterator(); stuIter.hasNext(); ) {
                String student = stuIter.next();
                if ("000000".equals(student)) {
                    stuIter.remove();
                }
            }
            mEntBean.setProduct_img(mImagesClone);
            // mUrl can still be "000000" here if no single picture was picked.
            mEntBean.EntBean3(mEnterpriseProfile.getText().toString().trim(), mMainProduct.getText().toString().trim(),mUrl);
            // The business license and the logo are each wrapped in a one-element list because
            // companyRegister takes lists for them.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(mEntBean.getBusiness_license());
            ArrayList<String> arrayListlogo = new ArrayList<>();
            arrayListlogo.add(mEntBean.getLogo());
            mPresenter.companyRegister(mEntBean.getCompanyName(), mEntBean.getIndustry(), mEntBean.getCountry(), mEntBean.getProvince(), mEntBean.getCity()
                    , mEntBean.getAddress(), mEntBean.getTelephone(), mEntBean.getFax(), mEntBean.getPostcode(), mEntBean.getRealName(), mEntBean.getGender()
                    , mEntBean.getLink_tel(), mEntBean.getMobile(), mEntBean.getEmail(), mEntBean.getPosition(), mEntBean.getEnterprise_profile()
                    , mEntBean.getMain_product(), arrayListlogo, mEntBean.getProduct_img(), arrayList);
        }
    }

    private void selectPic() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The subscriber gets one boolean, which is true only if all three permissions are
        // granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            selectImage2();
                        } else {
                            Toast.makeText(EntIntroPictActivity.this, getString(R.string.app_permission_disable),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds a list holding the current single picture, or nothing. With no picture it opens the
     * picker capped at one image; otherwise it previews that picture.
     */
    private void selectImage2() {
        ArrayList<String> mImagesClone = new ArrayList<>();
        if (!TextUtils.isEmpty(mUrl) && !"000000".equals(mUrl)) {
            mImagesClone.add(mUrl);
        }
        if (mUrl.equals("000000")) {
            //去启动图片选择器
            PhotoPickerIntent intent = new PhotoPickerIntent(EntIntroPictActivity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true);
            intent.setMaxTotal(1);
            intent.setSelectedPaths(mImagesClone);//添加已经选择的图片
            startActivityForResult(intent, REQUEST_CAMERA_CODE_2);
        } else {
            //去启动图片预览器
            PhotoPreviewIntent intent = new PhotoPreviewIntent(EntIntroPictActivity.this);
            intent.setCurrentItem(0);
            intent.setPhotoPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE_2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.enterprise_profile, R.id.main_product};//隐藏软键盘
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mEnterpriseProfile, mMainProduct};//点击除以上EditText意外的View
        return views;
    }

    /**
     * 回调  删除图片
     */
    @Override
    public void ItemDeleteClickListener(View view, int position) {
        // Removes the tapped entry, strips every placeholder and pads again, so the real images
        // close the gap. For example, deleting index 1 of [a, b, c, "000000"] gives [a, c], then
        // [a, c, "000000", "000000"].
        mImages.remove(position);
        //从ArrayList<String>中移除“000000”
        for (Iterator<String> stuIter = mImages.iterator(); stuIter.hasNext(); ) {
            String student = stuIter.next();
            if ("000000".equals(student)) {
                stuIter.remove();
            }
        }
        initMorenPicture();
        mReleaseImageAdapter.notifyDataSetChanged();
    }

    /**
     * 回调  点击图片
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPos = position;
        choosePhoto();
    }

    /**
     * 选择图片
     */
    private void choosePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            selectImage(mPos);
                        } else {
                            Toast.makeText(EntIntroPictActivity.this, getString(R.string.app_permission_disable),
                                    Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * 选择图片
     */
    private void selectImage(int position) {
        // The placeholder-free copy serves as the picker's preselected paths and as the preview
        // list. Real paths always sit at the front of mImages, so a real image's position is the
        // same in the copy.
        ArrayList<String> mImagesClone = new ArrayList<>();
        mImagesClone.addAll(mImages);
        //从ArrayList<String>中移除“000000”
        for (Iterator<String> stuIter = mImagesClone.iterator(); stuIter.hasNext(); ) {
            String student = stuIter.next();
            if ("000000".equals(student)) {
                stuIter.remove();
            }
        }
        if (mImages.get(position).equals("000000")) {
            //去启动图片选择器
            PhotoPickerIntent intent = new PhotoPickerIntent(EntIntroPictActivity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true);
            // The cap of four counts the preselected images, which keeps the total within the
            // grid's four slots.
            intent.setMaxTotal(4);
            intent.setSelectedPaths(mImagesClone);//添加已经选择的图片
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            //去启动图片预览器
            PhotoPreviewIntent intent = new PhotoPreviewIntent(EntIntroPictActivity.this);
            intent.setCurrentItem(position);
            intent.setPhotoPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave mImages and mUrl unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE://选择图片
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    // The returned list replaces the grid contents instead of being appended, and
                    // is then padded back to four.
                    mImages.clear();
                    for (int i = 0; i < pictures.size(); i++) {
                        mImages.add(pictures.get(i));
                    }
                    //补充 +号
                    initMorenPicture();
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_PREVIEW_CODE://预览图片
                    ArrayList<String> picture = data.getStringArrayListExtra("preview_result");
                    // Preview results also replace the list, so paths absent from the returned
                    // list drop out of the grid.
                    mImages.clear();
                    for (int i = 0; i < picture.size(); i++) {
                        mImages.add(picture.get(i));
                    }
                    //补充 +号
                    initMorenPicture();
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CAMERA_CODE_2://选择图片
                    ArrayList<String> pictures2 = data.getStringArrayListExtra("select_result");
                    // An empty selection means the single picture is cleared back to the
                    // placeholder, which shows the default image and hides the delete icon.
                    if (pictures2.size()>0){
                        mUrl=pictures2.get(0);
                    }else{
                        mUrl="000000";
                    }
                    if (mUrl.equals("000000")) {
                        GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                        mIvDelete.setVisibility(View.GONE);
                    } else {
                        GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                        mIvDelete.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_PREVIEW_CODE_2://预览图片
                    ArrayList<String> picture2 = data.getStringArrayListExtra("preview_result");
                    // Same handling as the picker result: the first returned path becomes the
                    // single picture, or the placeholder if none is returned.
                    if (picture2.size()>0){
                        mUrl=picture2.get(0);
                    }else {
                        mUrl="000000";
                    }
                    if (mUrl.equals("000000")) {
                        GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                        mIvDelete.setVisibility(View.GONE);
                    } else {
                        GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                        mIvDelete.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * mImages添加多余+号
     */
    private void initMorenPicture() {
        // Appends four minus the current size in placeholders; for example, one real image gets
        // three. A full list of four is left as it is.
        int allSize = 4;
        int currentSize = allSize - mImages.size();
        if (mImages.size() != 4) {
            for (int i = 0; i < currentSize; i++) {
                mImages.add("000000");
            }
        }
    }

    /**
     * Called through the EntView interface after registration. It shows the model's errmsg text
     * and then navigates to EntSuccessActivity.
     */
    @Override
    public void onLogoutSuccess(BaseModel<Object> model) {
        showError(model.getErrmsg());
        IntentUtil.getIntent(this, EntSuccessActivity.class, null);
    }
}
