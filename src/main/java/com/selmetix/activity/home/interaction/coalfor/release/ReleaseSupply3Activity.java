/*
 * Collects the last step of a supply or demand listing (contact name, phone number, an optional
 * remark capped at 300 characters and up to three images) and submits it through the presenter.
 * The listing bean from earlier screens arrives as an intent extra and gets the contact fields in
 * isEmpty. Its fields are then passed one by one to infoAdd, with the images sent as multipart
 * parts. mImages holds the chosen image paths: the picker and preview screens replace it through
 * onActivityResult, and the grid adapter shows it and deletes from it. Permission requests gate
 * the camera, album, preview and contact picker, and a successful submit closes this screen and
 * several earlier release screens.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.FilterSensitiveWordsUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.PhoneContactUtils;
import com.selmetix.utils.RetrofitUtil;
import com.selmetix.utils.StatusBarUtil;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ReleaseSupply3Activity extends BaseActivity<ReleaseSupplyPresenter> implements ReleaseImageAdapter.ItemDeleteClickListener,
        AdapterView.OnItemClickListener, ReleaseSupplyView {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_supply_information)
    TextView mTvSupplyInformation;
    @BindView(R.id.tv_detailed_indicators)
    TextView mTvDetailedIndicators;
    @BindView(R.id.tv_supplement_message)
    TextView mTvSupplementMessage;
    @BindView(R.id.tv_01)
    TextView mTv01;
    @BindView(R.id.tv_contacts)
    EditText mTvContacts;//联系人
    @BindView(R.id.tv_tongxunlu)
    ImageView mTvTongxunlu;//通讯录
    @BindView(R.id.tv_02)
    TextView mTv02;
    @BindView(R.id.tv_ash_content)
    EditText mTvAshContent;//联系电话
    @BindView(R.id.tv_beizhu)
    TextView mTvBeizhu;
    @BindView(R.id.ty_content)
    EditText mTyContent;//备注
    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R.id.iv_choose_photo)
    ImageView mIvChoosePhoto;//图片
    @BindView(R.id.gv_picture)
    MyGridview mGvPicture;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    /**
     * Listing data from the previous step; the launching intent must carry it under
     * "ReleaseSupplyBean", because initToolbar reads its info_type straight away.
     */
    private ReleaseSupplyBean mReleaseSupplyBean;
    /**
     * Remark length limit, enforced by mTextWatcher and shown in mTvNumber as (n/300).
     */
    private int maxNumber = 300;
    /**
     * Sensitive word filter, loaded in initToolbar and checked in isEmpty against the contact name
     * and the remark.
     */
    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();
    /**
     * 图片展示GridView的选择图片Position
     */
    private int mPos;
    /**
     * 获取图片回调标示
     */
    private static final int REQUEST_CAMERA_CODE = 1001;
    /**
     * Request code for the preview screen; camera and album picks both return under
     * REQUEST_CAMERA_CODE.
     */
    private static final int REQUEST_PREVIEW_CODE = 1002;
    /**
     * 发布图片
     */
    private ReleaseImageAdapter mReleaseImageAdapter;
    /**
     * Selected image paths, at most three; created once in initData and only edited in place
     * afterwards, so the instance handed to the adapter stays the one being changed.
     */
    private ArrayList<String> mImages;

    @Override
    protected ReleaseSupplyPresenter createPresenter() {
        return new ReleaseSupplyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_supply3;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mReleaseSupplyBean = (ReleaseSupplyBean) getIntent().getSerializableExtra("ReleaseSupplyBean");
        // Info type "1" shows the demand title; any other value shows the supply title.
        if (mReleaseSupplyBean.getInfo_type().equals("1")) {
            mTvTitle.setText(getString(R.string.app_send_demand));
        } else {
            mTvTitle.setText(getString(R.string.app_send_supply));
        }
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvRight.setText(getString(R.string.app_release));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        // Clears the compound drawables so the right toolbar label shows only the release text.
        mTvRight.setCompoundDrawables(null, null, null, null);
        mTvSupplementMessage.setTextColor(getResources().getColor(R.color.colorAgreement));
        initWord();
        //加载敏感词库
        fsw.InitializationWork(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvTongxunlu.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
        mIvChoosePhoto.setOnClickListener(this);
        mTyContent.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        // The list must exist before the adapter is built from it on the next lines.
        mImages = new ArrayList<>();
        mGvPicture.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mReleaseImageAdapter = new ReleaseImageAdapter(this, mImages, R.layout.item_release_image);
        mReleaseImageAdapter.setOnItemDeleteClickListener(this);
        mGvPicture.setOnItemClickListener(this);
        mGvPicture.setAdapter(mReleaseImageAdapter);
        // 初始化输入框检测
        mTvNumber.setText("(" + "0" + "/" + maxNumber + ")");
    }

    @Override
    public void widgetClick(View v) {
        // Routes clicks by view id: back closes the screen, the contacts icon opens the contact
        // picker, the camera icon is refused once three images are chosen, the album icon always
        // opens the picker, and the release label validates and submits.
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_tongxunlu://通讯录
                takePhone();
                break;
            case R.id.iv_take_photo://拍照
                // 打开相机
                if (mImages.size() < 3) {
                    takePhoto();
                } else {
                    ToastUtils.showToast(this, R.string.msg_amount_limit);
                }
                break;
            case R.id.iv_choose_photo://从相册选择
                //从相册选择
                choosePhoto();
                break;
            case R.id.tv_right://发布
                isEmpty();
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The subscriber gets true only when all three permissions are granted, so a partial grant
        // still shows the disabled-permission toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Code 100 opens the picker with the camera; mPos is passed, but only
                            // the preview branch of selectImage uses it.
                            selectImage(mPos, 100);
                        } else {
                            Toast.makeText(ReleaseSupply3Activity.this, getString(R.string.app_permission_disable), Toast
                                    .LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Same permission gate as takePhoto but opens the album-only picker with code 101. There is no
     * size check here; the picker itself caps the total at three.
     */
    private void choosePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 从相册选择
                            selectImage(mPos, 101);
                        } else {
                            Toast.makeText(ReleaseSupply3Activity.this, getString(R.string.app_permission_disable), Toast
                                    .LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Requests contacts and phone state, then opens the system contact picker with request code 0.
     * onActivityResult handles that code by filling the name and phone fields.
     */
    private void takePhone() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Uri uri = ContactsContract.Contacts.CONTENT_URI;
                            //跳转到调用系统通信录的界面
                            Intent intent = new Intent(Intent.ACTION_PICK, uri);
                            startActivityForResult(intent, 0);
                        } else {
                            Toast.makeText(ReleaseSupply3Activity.this, getString(R.string.app_permission_disable), Toast
                                    .LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * 选择图片
     *
     * @param position 位置
     */
    private void selectImage(int position, int who) {
        // The screens get a copy of the current selection, so mImages changes only when their
        // result comes back in onActivityResult.
        ArrayList<String> mImagesClone = new ArrayList<>();
        mImagesClone.addAll(mImages);
        // who picks the screen: 100 opens the multi picker with the camera, 101 the album only,
        // and any other value (onItemClick passes 0) the preview at the given position.
        if (who == 100) {//拍照
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setOpenCarema(true);
            intent.setShowCarema(true); // 是否显示拍照
            intent.setMaxTotal(3); // 最多选择照片数量
            intent.setSelectedPaths(mImagesClone); // 已选中的照片地址， 用于回显选中状态
            // Both picker modes share REQUEST_CAMERA_CODE, so one result branch handles either.
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else if (who == 101) {//从相册选择
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(false); // 是否显示拍照
            intent.setMaxTotal(3); // 最多选择照片数量
            intent.setSelectedPaths(mImagesClone);// 已选中的照片地址， 用于回显选中状态
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            intent.setCurrentItem(position);
            intent.setPhotoPaths(mImagesClone);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the fields and images as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        Uri uri = data.getData();
                        String[] contacts = PhoneContactUtils.getPhoneContacts(this, uri);
                        // Element 0 of the returned array fills the contact name and element 1 the
                        // phone number.
                        mTvContacts.setText(contacts[0]);
                        mTvAshContent.setText(contacts[1]);
                    }
                    break;
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    // The picker got the previous paths as preselected, so its result is the whole
                    // new selection; for example, [a, b] with c added comes back as [a, b, c].
                    // Clearing and refilling keeps the list instance the adapter was built with.
                    mImages.clear();
                    for (int i = 0; i < pictures.size(); i++) {
                        mImages.add(pictures.get(i));
                    }
                    L.e("数据==" + mImages);
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> picture = data.getStringArrayListExtra("preview_result");
                    // The preview returns its own path list, which replaces the selection the same
                    // way.
                    mImages.clear();
                    for (int i = 0; i < picture.size(); i++) {
                        mImages.add(picture.get(i));
                    }
                    mReleaseImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The order is:
     * contact name missing, contact name containing a sensitive word, phone missing, then a
     * non-empty remark containing a sensitive word. An empty remark passes.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mTvContacts.getText().toString().trim())) {
            showToast(getString(R.string.app_contacts_input));
        } else if (fsw.filterInfo(mTvContacts.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
        } else if (TextUtils.isEmpty(mTvAshContent.getText().toString().trim())) {
            showToast(getString(R.string.app_phone_input));
        } else if (!TextUtils.isEmpty(mTyContent.getText().toString().trim())
                && fsw.filterInfo(mTyContent.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
        } else {
            // Passes the trimmed contact, phone and remark, plus an empty string, to the bean's
            // Release3 before the bean's fields are read for the request below.
            mReleaseSupplyBean.Release3("" + mTvContacts.getText().toString().trim(),
                    "" + mTvAshContent.getText().toString().trim(),
                    "" + mTyContent.getText().toString().trim(),
                    "");
            // Sends every listing field from the bean; the paths in mImages are converted by
            // RetrofitUtil and sent as multipart parts named "img[]".
            mPresenter.infoAdd(
                    mReleaseSupplyBean.getCompany(),
                    mReleaseSupplyBean.getCoal_class_id(),
                    mReleaseSupplyBean.getConcrete_class(),
                    mReleaseSupplyBean.getProduction_place_id(),
                    mReleaseSupplyBean.getConcrete_place(),
                    mReleaseSupplyBean.getDelivery_place_id(),
                    mReleaseSupplyBean.getConcrete_delivery_place(),
                    mReleaseSupplyBean.getDelivery_way_id(),
                    mReleaseSupplyBean.getPrice_class_id(),
                    mReleaseSupplyBean.getPrice(),
                    mReleaseSupplyBean.getTunnage(),
                    mReleaseSupplyBean.getValidity_time(),
                    mReleaseSupplyBean.getHeat_value(),
                    mReleaseSupplyBean.getWater_value(),
                    mReleaseSupplyBean.getAsh_value(),
                    mReleaseSupplyBean.getSulfur_value(),
                    mReleaseSupplyBean.getVolatilization_value(),
                    mReleaseSupplyBean.getG_value(),
                    mReleaseSupplyBean.getY_value(),
                    mReleaseSupplyBean.getMelt_value(),
                    mReleaseSupplyBean.getLink_man(),
                    mReleaseSupplyBean.getLink_tel(),
                    mReleaseSupplyBean.getRemarks(),
                    mReleaseSupplyBean.getInfo_type(),
                    RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(mImages), "img[]")
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // The same three input fields that filterViewByIds returns as view objects: phone, contact
        // name and remark.
        return new int[]{R.id.tv_ash_content, R.id.tv_contacts, R.id.ty_content};
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mTvAshContent, mTvContacts, mTyContent};
        return views;
    }

    /**
     * Colours the star marker in the contact and phone labels. Each span starts where the star
     * string first occurs and runs for its length; for example, a one-character star at index 0
     * colours [0, 1). SPAN_EXCLUSIVE_INCLUSIVE extends the colour to text inserted right after the
     * star.
     */
    private void initWord() {
        String myText1 = getString(R.string.app_contacts);
        int dayStart1 = myText1.indexOf(getString(R.string.app_email_star));
        int dayEnd1 = dayStart1 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style1 = new SpannableStringBuilder(myText1);
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart1, dayEnd1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv01.setText(style1);

        String myText2 = getString(R.string.app_telephone);
        int dayStart2 = myText2.indexOf(getString(R.string.app_email_star));
        int dayEnd2 = dayStart2 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style2 = new SpannableStringBuilder(myText2);
        style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart2, dayEnd2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv02.setText(style2);

    }

    @Override
    public void ItemDeleteClickListener(View view, int position) {
        mImages.remove(position);
        mReleaseImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Kept in a field so the asynchronous permission callback opens the preview at the tapped
        // position.
        mPos = position;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Code 0 falls to the preview branch of selectImage.
                            selectImage(mPos, 0);
                        } else {
                            Toast.makeText(ReleaseSupply3Activity.this, getString(R.string.app_permission_disable), Toast
                                    .LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Enforces the 300-character remark limit and keeps the counter label current.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Over the limit, say after a paste that makes the remark 305 characters, the remark
            // is cut to its first 300 characters. The cursor moves to the end, the counter is
            // fixed at (300/300) and a toast appears. setText fires this watcher again with length
            // 300, which then takes the else branch.
            if (s.length() > maxNumber) {
                mTyContent.setText(s.toString().substring(0, maxNumber));
                mTyContent.setSelection(maxNumber);
                mTvNumber.setText("(" + maxNumber + "/" + maxNumber + ")");
                showToast(getString(R.string.app_content_max));
            } else {
                mTvNumber.setText("(" + s.length() + "/" + maxNumber + ")");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onInfoAddSuccess(BaseModel<Object> o) {
        // Shows the server message, then closes this screen and the ReleaseSupply2, ReleaseSupply1
        // and ReleaseSupply11 activities through AppManager.
        showToast(o.getErrmsg());
        finish();
        AppManager.getAppManager().finishActivity(ReleaseSupply2Activity.class);
        AppManager.getAppManager().finishActivity(ReleaseSupply1Activity.class);
        AppManager.getAppManager().finishActivity(ReleaseSupply11Activity.class);
    }
}
