/*
 * Collects the first page of an entry form: company name, industry, scale, type, a year-month and
 * an optional single picture. It then passes them to SendYellow2Activity inside a SenBean.
 * Industry, scale and type are picked in other activities started for result; onActivityResult
 * writes each returned name into its TextView and keeps the id in a String field. The year-month
 * comes from a bottom PopupWindow built once in initTimeSelector, where picker listeners update
 * mYearStr and mMonthStr and the confirm button writes both the shown text and a seconds
 * timestamp. The picture flow asks for runtime permissions, opens a picker or a preview, and
 * tracks the chosen path in mUrl, with "000000" meaning no picture.
 */
package com.selmetix.activity.mine.yellow;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.login.entinfo.industry.TypeActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.mine.yellow.industry.Type2Activity;
import com.selmetix.activity.mine.yellow.industry.TypeBean2;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.FilterSensitiveWordsUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.StatusBarUtil;
import com.selmetix.utils.TimeUtils;
import com.selmetix.view.pickerview.PickerScrollView;
import com.selmetix.view.pickerview.Pickers;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SendYellow1Activity extends BaseActivity {
    /**
     * Request codes for the photo picker and the preview; they differ from the codes 1 to 3 used
     * by the type pickers, so onActivityResult can tell all five results apart.
     */
    private static final int REQUEST_CAMERA_CODE = 1001;
    private static final int REQUEST_PREVIEW_CODE = 1002;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.llt_01)
    LinearLayout mLlt01;
    @BindView(R.id.companyName)
    EditText mCompanyName;
    @BindView(R.id.llt_02)
    LinearLayout mLlt02;
    @BindView(R.id.industry)
    TextView mIndustry;
    @BindView(R.id.llt_03)
    LinearLayout mLlt03;
    @BindView(R.id.guimo)
    TextView mGuimo;
    @BindView(R.id.llt_04)
    LinearLayout mLlt04;
    @BindView(R.id.leixing)
    TextView mLeixing;
    @BindView(R.id.llt_05)
    LinearLayout mLlt05;
    @BindView(R.id.tv_shijian1)
    TextView mTvShijian1;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Request code for the industry list; the next two codes are used for the scale and type lists
     * respectively, as onActivityResult shows.
     */
    private static final int USER_DATA_INDUSTRY = 1;
    private static final int USER_DATA_COUNTRY = 2;
    private static final int USER_DATA_PROVINCE = 3;
    /**
     * Ids returned by the three pickers, kept as strings and sent in SenBean; they stay empty
     * until a result arrives.
     */
    private String mIndustryId = "";
    private String mGuimoId = "";
    private String mLeixingId = "";
    /**
     * Chosen year-month as seconds since the epoch in decimal text, set by the popup's confirm
     * button.
     */
    private String shijian1 = "";

    private PopupWindow mPopupWindow;
    private View mContentView;
    private RelativeLayout mRltDay;
    private RelativeLayout mRltMonth;
    private RelativeLayout mRltYear;
    /**
     * Current picker selections; they start as today's year, two-digit month and day, and the
     * onSelect listeners overwrite them.
     */
    private String mYearStr;
    private String mMonthStr;
    private String mDayStr;
    private List<Pickers> mYears;
    private List<Pickers> mMonth;
    private List<Pickers> mDay;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    /**
     * Path of the chosen picture, or the sentinel "000000" when there is none; initData and the
     * delete button set the sentinel, and isEmpty turns it into an empty string before sending.
     */
    private String mUrl="";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_yellow;
    }


    @Override
    protected void setStatusBar() {
        // Colors the status bar with colorTitleShort.
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));


    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_send_yellow_page));
        mRltBase.setBackgroundResource(R.mipmap.lv);
        // Prepares fsw, whose filterInfo check isEmpty runs on the company name.
        fsw.InitializationWork(this);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mIndustry.setOnClickListener(this);
        mTvShijian1.setOnClickListener(this);
        mIndustry.setOnClickListener(this);
        mGuimo.setOnClickListener(this);
        mLeixing.setOnClickListener(this);
        mIvPicture.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        /** 时间选择器 */
        initTimeSelector();
        // The page starts with no picture selected, so selectImage opens the picker rather than
        // the preview.
        mUrl = "000000";
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.btn_next:
                //下一步
                isEmpty();
                break;
            case R.id.industry:
                // Opens the industry list with request code USER_DATA_INDUSTRY; the reply is read
                // in onActivityResult.
                TypeActivity.startActivityForResult(this, 6, "", getString(R.string.app_industry_classification), USER_DATA_INDUSTRY);
                break;
            case R.id.tv_shijian1:
                // Shows the time popup at the bottom together with the dimming view; the popup's
                // dismiss listener hides that view again.
                mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);
                break;
            case R.id.guimo:
                // Scale and type both open Type2Activity, told apart by the first argument and the
                // request code; onActivityResult reads getScale_name for one and getType_name for
                // the other.
                Type2Activity.startActivityForResult(this, 1, "", getString(R.string.app_ent_scale), USER_DATA_COUNTRY);
                break;
            case R.id.leixing:
                Type2Activity.startActivityForResult(this, 2, "0", getString(R.string.app_type_enter), USER_DATA_PROVINCE);
                break;
            case R.id.iv_picture:
                choosePhoto();
                break;

            case R.id.iv_delete:
                // Clears the picture: with mUrl back at the sentinel, the placeholder image shows
                // and the delete icon is hidden.
                mUrl="000000";
                if(mUrl.equals("000000")) {
                    GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                    mIvDelete.setVisibility(View.GONE);
                }
                else {
                    GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Created with the activity object, so it already exists when initToolbar calls
     * InitializationWork.
     */
    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();

    /**
     * Checks the fields in order and shows a toast for the first one that fails, stopping there.
     * The checks are: name present, no filtered word, industry, scale, type, time. Only when all
     * pass does it build SenBean and open the next page. It tests the visible texts, not the
     * stored ids.
     */
    private void isEmpty() {

        if (TextUtils.isEmpty(mCompanyName.getText().toString().trim())) {
            showToast(getString(R.string.app_com_name_empty));
        }
        else if(fsw.filterInfo(mCompanyName.getText().toString().trim())){
            showToast(getString(R.string.app_content_sensitiveword));
        }
         else if (TextUtils.isEmpty(mIndustry.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_industry));
        } else if (TextUtils.isEmpty(mGuimo.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_guimo) );
        } else if (TextUtils.isEmpty(mLeixing.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_type));
        } else if (TextUtils.isEmpty(mTvShijian1.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_time));
         }
        else {
            String url = mUrl;
            // The sentinel is never sent; an empty string stands for "no picture".
            if(mUrl.equals("000000"))
                url="";
            SenBean senBean=new SenBean();
            // Only this page's values are real here; the SenBean2 and SenBean3 calls below fill
            // the remaining fields with empty strings.
            senBean.SenBean1(mCompanyName.getText().toString().trim(),mIndustryId,mGuimoId,mLeixingId,shijian1,url);
            senBean.SenBean2("","","","","","","");
            senBean.SenBean3("","");
            Bundle bundle = new Bundle();
            // SendYellow2Activity receives the bean under the key "SenBean".
            bundle.putSerializable("SenBean", senBean);
            IntentUtil.getIntent(this, SendYellow2Activity.class, bundle);

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case USER_DATA_INDUSTRY:   //行业
                    TypeBean typeBean = (TypeBean) data.getSerializableExtra("result_data");
                    mIndustry.setText(typeBean.getName());
                    // The code becomes a string by concatenation, e.g. code 12 becomes "12".
                    mIndustryId=typeBean.getCode() + "";
                    break;
                case USER_DATA_COUNTRY:     //规模
                    TypeBean2 typeBean2 = (TypeBean2) data.getSerializableExtra("result_data");
                    mGuimo.setText(typeBean2.getScale_name());
                    mGuimoId=typeBean2.getId() + "";
                    break;
                case USER_DATA_PROVINCE:   //类型
                    TypeBean2 typeBean3 = (TypeBean2) data.getSerializableExtra("result_data");
                    mLeixing.setText(typeBean3.getType_name());
                    mLeixingId=typeBean3.getId() + "";
                    break;
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    // Only the first path is kept, matching the picker's limit of one; an empty
                    // list resets mUrl to the sentinel and shows the placeholder.
                    if(pictures.size()>0)mUrl = pictures.get(0);
                    else mUrl="000000";
                    if(mUrl.equals("000000")) {
                        GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                        mIvDelete.setVisibility(View.GONE);
                    }
                    else {
                        GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                        mIvDelete.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> picture = data.getStringArrayListExtra("preview_result");
                    // The preview returns the paths the user kept; if the picture was removed, the
                    // list is empty and the sentinel is restored.
                    if(picture.size()>0)mUrl = picture.get(0);
                    else mUrl="000000";
                    if(mUrl.equals("000000")) {
                        GlideUtil.getInstance().displayImage(mContext, mIvPicture, R.mipmap.shangchuan1);
                        mIvDelete.setVisibility(View.GONE);
                    }
                    else {
                        GlideUtil.getInstance().displayImage2(mContext, mIvPicture, mUrl);
                        mIvDelete.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests storage and camera permissions at runtime. RxPermissions' request emits one
     * Boolean, true only when all three are granted, and only then is the picker opened; otherwise
     * a toast is shown.
     */
    private void choosePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            selectImage();
                        } else {
                            Toast.makeText(SendYellow1Activity.this, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * With no picture, opens the picker capped at one photo and offering the camera. With a
     * picture, opens a preview of that one path instead, so a new photo can only be chosen after
     * removing the current one. The two request codes let onActivityResult read the matching
     * extra.
     */
    private void selectImage() {
        ArrayList<String> mImagesClone = new ArrayList<>();
        if (!mUrl.equals("000000")) mImagesClone.add(mUrl);
        if (mUrl.equals("000000")) {
            PhotoPickerIntent intent = new PhotoPickerIntent(SendYellow1Activity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true); // 是否显示拍照
            intent.setMaxTotal(1); // 最多选择照片数量
            intent.setSelectedPaths(mImagesClone); // 已选中的照片地址， 用于回显选中状态
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {// 预览照片
            PhotoPreviewIntent intent = new PhotoPreviewIntent(SendYellow1Activity.this);
            intent.setCurrentItem(0); // 当前要显示要第几张照片
            intent.setPhotoPaths(mImagesClone); // 已选中的照片地址， 用以预览时已选中
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SendYellow1Activity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void showDateDialog() {
        final Calendar showDate = Calendar.getInstance();
        new DatePickerDialog(SendYellow1Activity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                showDate.set(Calendar.YEAR, year);
                showDate.set(Calendar.MONTH, monthOfYear);
                showDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mTvShijian1.setText(DateFormat.format("yyyy-MM-dd", showDate) + "");
                shijian1=(showDate.getTimeInMillis() / 1000L)+"";
                L.e("时间old="+shijian1);
            }
        }, showDate.get(Calendar.YEAR), showDate.get(Calendar.MONTH), showDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.companyName};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mCompanyName};
    }

    /**
     * 时间选择
     */
    private void initTimeSelector() {
        mYears = new ArrayList<Pickers>();
        mMonth = new ArrayList<Pickers>();
        mDay = new ArrayList<Pickers>();
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        // Today's values as strings, e.g. a month of "03", used both as the initial selection and
        // the initial mYearStr, mMonthStr and mDayStr.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String currentYear = formatterYear.format(curDate);
        mYearStr = currentYear;
        String currentMonth = formatterMonth.format(curDate);
        mMonthStr = currentMonth;
        String currentDay = formatterDay.format(curDate);
        mDayStr = currentDay;
        for (int i = 0; i < BaseContent.YEAR_NUMBER; i++) {
            // Each Pickers carries its label and the index i as showId, which the select listeners
            // turn back into values.
            mYears.add(new Pickers((BaseContent.YEAR_START + i)+getString(R.string.app_year1), i));
            if (i < BaseContent.MONTH_NUMBER) {
                if(AppUMS.getmLanguage().equals("zh")){
                    mMonth.add(new Pickers((i + 1)+getString(R.string.app_month1), i));
                }
                else {
                    mMonth.add(new Pickers(BaseContent.MonthContent[i]+getString(R.string.app_month1), i));
                }

            }
            if (i < BaseContent.DAY_NUMBER) {
                mDay.add(new Pickers((BaseContent.DAY_START + i)+getString(R.string.app_day1), i));
            }
        }
        mContentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout, null);
        // The last argument makes the popup focusable; together with setOutsideTouchable, a touch
        // outside closes it.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.FallDownAnimBottom);
        PickerScrollView timeYear = mContentView.findViewById(R.id.time_year);
        PickerScrollView tiemMonth = mContentView.findViewById(R.id.time_month);
        PickerScrollView tiemDay = mContentView.findViewById(R.id.time_day);
        mRltYear = mContentView.findViewById(R.id.rlt_year);
        mRltMonth = mContentView.findViewById(R.id.rlt_month);
        mRltDay = mContentView.findViewById(R.id.rlt_day);
        Button btnCancel = mContentView.findViewById(R.id.btn_cancel);
        Button btnSure = mContentView.findViewById(R.id.btn_sure);
        timeYear.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Maps the index back to a year, e.g. index 5 gives YEAR_START + 5.
                mYearStr = (pickers.getShowId() + BaseContent.YEAR_START) + "";
            }
        });
        tiemMonth.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // The index is zero-based, so 1 is added and the result padded to two digits:
                // index 2 gives "03", index 10 gives "11".
                if (pickers.getShowId() + 1 < 10) {
                    mMonthStr = "0" + (pickers.getShowId() + 1);
                } else {
                    mMonthStr = "" + (pickers.getShowId() + 1);
                }
            }
        });
        tiemDay.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Same padding for the day: index 0 gives "01", index 14 gives "15".
                if (pickers.getShowId() + 1 < 10) {
                    mDayStr = "0" + (pickers.getShowId() + 1);
                } else {
                    mDayStr = "" + (pickers.getShowId() + 1);
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text shows year-month. The timestamp parses the first day of that month:
                // "-01" is appended, the result is parsed with "yyyy-MM-dd", and the milliseconds
                // are divided by 1000 to give seconds.
                mTvShijian1.setText(currentTimeStr());
                shijian1=(TimeUtils.getTimeStamp(currentTimeStr()+"-01", "yyyy-MM-dd")/ 1000L)+"";
                L.e("时间==="+shijian1);
                mPopupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        timeYear.setData(mYears);
        tiemMonth.setData(mMonth);
        tiemDay.setData(mDay);
        // Preselects today: the index is the current year minus YEAR_START; month and day subtract
        // MONTH_START and DAY_START.
        timeYear.setSelected(Integer.valueOf(currentYear) - BaseContent.YEAR_START);
        tiemMonth.setSelected(Integer.valueOf(currentMonth) - BaseContent.MONTH_START);
        tiemDay.setSelected(Integer.valueOf(currentDay) - BaseContent.DAY_START);
        // Gives the popup a fully transparent background drawable.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
        // Called for its side effect: it shows the year and month columns and hides the day column
        // before the popup first appears; the returned text is ignored.
        currentTimeStr();

    }

    /**
     * Joins mYearStr and mMonthStr with a dash, e.g. the chosen year followed by "-03". On every
     * call it also re-applies the column visibility, so only year and month show; mDayStr never
     * enters the result.
     */
    private String currentTimeStr() {
        String time = "";
        mRltYear.setVisibility(View.VISIBLE);
        mRltMonth.setVisibility(View.VISIBLE);
        mRltDay.setVisibility(View.GONE);
        time = mYearStr + "-" + mMonthStr;
        return time;
    }


}
