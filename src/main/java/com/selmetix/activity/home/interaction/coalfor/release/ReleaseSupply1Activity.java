/*
 * Runs the first step of publishing a supply or demand listing: it collects typed fields, picks
 * from ChooseActivity and a validity date, then hands a filled ReleaseSupplyBean to
 * ReleaseSupply2Activity. Each list pick goes out through ChooseActivity with its own request
 * code. onActivityResult writes the chosen name into a TextView and the chosen id into one of the
 * Info_* int fields. The date comes from a bottom popup of three PickerScrollViews whose listeners
 * update mYearStr, mMonthStr and mDayStr until Sure copies them into mCurrentTime and
 * mCurrentTimeNumber. Tapping Next runs isEmpty(), which toasts the first failed check or, when
 * all pass, builds the bean from the text fields and the stored ids.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseActivity;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.FilterSensitiveWordsUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.KeyBoardUtils;
import com.selmetix.utils.L;
import com.selmetix.utils.StatusBarUtil;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.pickerview.PickerScrollView;
import com.selmetix.view.pickerview.Pickers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布供应/需求   填写信息1
 */

public class ReleaseSupply1Activity extends BaseActivity {

    /**
     * Request codes sent to ChooseActivity and matched in onActivityResult. Each must stay
     * distinct, because the code alone decides which TextView and Info_* field receive the
     * returned ChooseBean.
     */
    private static final int RESULT_DATA_CATEGORY = 101;
    private static final int RESULT_DATA_ORIGIN = 102;
    private static final int RESULT_DATA_LOCAL = 103;
    private static final int RESULT_DATA_MODE = 104;
    private static final int RESULT_DATA_PRICE = 105;
    /**
     * Used for the province list. It opens the same list kind as RESULT_DATA_ORIGIN but needs its
     * own code so the answer lands in the province fields, not the origin fields.
     */
    private static final int RESULT_DATA_PROV = 106;

    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_supply_information)
    TextView mTvSupplyInformation;
    @BindView(R.id.tv_detailed_indicators)
    TextView mTvDetailedIndicators;
    @BindView(R.id.tv_supplement_message)
    TextView mTvSupplementMessage;
    @BindView(R.id.tv_01)
    TextView mTv01;
    @BindView(R.id.tv_02)
    TextView mTv02;
    @BindView(R.id.tv_03)
    TextView mTv03;
    @BindView(R.id.tv_04)
    TextView mTv04;
    @BindView(R.id.tv_041)
    TextView mTv041;
    @BindView(R.id.tv_05)
    TextView mTv05;
    @BindView(R.id.tv_06)
    TextView mTv06;
    @BindView(R.id.tv_07)
    TextView mTv07;
    @BindView(R.id.tv_08)
    TextView mTv08;
    @BindView(R.id.tv_09)
    TextView mTv09;
    @BindView(R.id.tv_10)
    TextView mTv10;
    @BindView(R.id.tv_11)
    TextView mTv11;
    @BindView(R.id.tv_12)
    TextView mTv12;
    @BindView(R.id.tv_supply_unit)
    EditText mTvSupplyUnit;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.rlt_category)
    RelativeLayout mRltCategory;
    @BindView(R.id.tv_specific_category)
    EditText mTvSpecificCategory;
    @BindView(R.id.tv_place_of_origin)
    TextView mTvPlaceOfOrigin;
    @BindView(R.id.rlt_place_of_origin)
    RelativeLayout mRltPlaceOfOrigin;
    @BindView(R.id.rlt_place_of_prov)
    RelativeLayout mRltPlaceOfProv;
    @BindView(R.id.tv_specific_origin)
    EditText mTvSpecificOrigin;
    @BindView(R.id.tv_over_local)
    TextView mTvOverLocal;
    @BindView(R.id.tv_place_of_prov)
    TextView mTvPlaceOfProv;
    @BindView(R.id.rlt_over_local)
    RelativeLayout mRltOverLocal;
    @BindView(R.id.tv_specific_over_local)
    EditText mTvSpecificOverLocal;
    @BindView(R.id.tv_delivery_mode)
    TextView mTvDeliveryMode;
    @BindView(R.id.rlt_delivery_mode)
    RelativeLayout mRltDeliveryMode;
    @BindView(R.id.tv_reference_price)
    EditText mTvReferencePrice;

    @BindView(R.id.tv_pricetype)
    TextView mTvPricetype;
    @BindView(R.id.rlt_pricetype)
    RelativeLayout mRltPricetype;
    @BindView(R.id.tv_tonnage)
    EditText mTvTonnage;
    @BindView(R.id.tv_term_of_validity)
    TextView mTvTermOfValidity;
    @BindView(R.id.rlt_term_of_validity)
    RelativeLayout mRltTermOfValidity;
    @BindView(R.id.rlt_reference_price)
    RelativeLayout mRltReferencePrice;
    @BindView(R.id.rlt_specific_category)
    RelativeLayout mRltSpecificCategory;
    @BindView(R.id.rlt_specific_origin)
    RelativeLayout mRltSpecificOrigin;
    @BindView(R.id.rlt_specific_over_local)
    RelativeLayout mRltSpecificOverLocal;
    @BindView(R.id.rlt_supply_unit)
    RelativeLayout mRltSupplyUnit;
    @BindView(R.id.rlt_tonnage)
    RelativeLayout mRltTonnage;

    /**
     * The inflated popup layout. It is both the popup's content and the anchor view passed to
     * showAtLocation in widgetClick.
     */
    private View mContentView;
    /**
     * Built once in initTimeSelector, which must have run before the validity field is tapped,
     * because widgetClick shows this popup without a null check.
     */
    private PopupWindow mPopupWindow;
    /**
     * The Info_* ids stay 0 until a selection returns. isEmpty checks the displayed names, not
     * these ids, so a set name is what proves an id was chosen.
     */
    private int Info_coal_class_id;
    private int Info_production_place_id;
    /**
     * Reset to 0 whenever the chosen origin is not China, so isEmpty falls back to the origin id.
     */
    private int Info_production_place_prov_id;
    private int Info_delivery_place_id;
    private int Info_delivery_way;
    private int Info_price_class;
    /**
     * Stays empty until a date is confirmed, and isEmpty refuses to continue while it is empty.
     */
    private String mCurrentTime = "";
    /**
     * Label lists for the three picker columns. They are built in initTimeSelector and passed to
     * the PickerScrollViews with setData.
     */
    private List<Pickers> mYears, mMonth, mDay;

    /**
     * The date parts last chosen in the popup, kept as strings. They start as today's values from
     * SimpleDateFormat, so month and day already have two digits.
     */
    private String mYearStr, mMonthStr, mDayStr;
    /**
     * The confirmed validity date in seconds since the epoch, which is the unit passed to the
     * bean.
     */
    private long mCurrentTimeNumber;

    /**
     * Set up by InitializationWork in initToolbar. isEmpty treats a true result from filterInfo as
     * a sensitive word and blocks the step.
     */
    FilterSensitiveWordsUtil fsw=new FilterSensitiveWordsUtil();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_supply1;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // An app_type extra of 1 gives the demand title. Any other value, including a missing
        // extra (default 0), gives the supply title.
        if (getIntent().getIntExtra("app_type", 0) == 1) {
            mTvTitle.setText(getString(R.string.app_send_demand));
        } else {
            mTvTitle.setText(getString(R.string.app_send_supply));
        }
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvRight.setText(getString(R.string.app_next));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        // Clears any compound drawables so the right-hand toolbar slot shows only the "next" text.
        mTvRight.setCompoundDrawables(null, null, null, null);
        mTvSupplyInformation.setTextColor(getResources().getColor(R.color.colorAgreement));
        // Colours the required-field star in each label before the screen is first shown.
        initWord();
        fsw.InitializationWork(ReleaseSupply1Activity.this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRltCategory.setOnClickListener(this);
        mRltPlaceOfOrigin.setOnClickListener(this);
        mRltPlaceOfProv.setOnClickListener(this);
        mRltOverLocal.setOnClickListener(this);
        mRltDeliveryMode.setOnClickListener(this);
        mRltPricetype.setOnClickListener(this);
        mTvTermOfValidity.setOnClickListener(this);

        // Both numeric fields get watchers that turn a lone "." into "0.".
        mTvTonnage.addTextChangedListener(mTextWatcher1);
        mTvReferencePrice.addTextChangedListener(mTextWatcher2);

    }

    /**
     * Created in initData. It is filled only when isEmpty passes, then sent to the next step.
     */
    ReleaseSupplyBean mReleaseSupplyBean;

    @Override
    protected void initData() {
        mReleaseSupplyBean = new ReleaseSupplyBean();
        // Stores app_type as a string, so the default 0 becomes "0" and a demand becomes "1".
        mReleaseSupplyBean.setInfo_type(getIntent().getIntExtra("app_type", 0) + "");
        // Builds the date popup here, once per activity, rather than on each tap.
        initTimeSelector();
    }

    private TextWatcher mTextWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // substring(0) returns the whole trimmed text, so this matches only when the entire
            // content is one dot. Typing "." gives "0." with the cursor placed after the dot at
            // index 2. The setText call fires this watcher again, but "0." is not "." so it does
            // not loop.
            String subSequence = s.toString().trim().substring(0);
            if (subSequence.equals(".")) {
                String substring = "0" + "" + s;
                mTvTonnage.setText(substring);
                mTvTonnage.setSelection(2);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher mTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as the tonnage watcher: a lone "." becomes "0.", and the cursor moves to
            // just after the dot.
            String subSequence = s.toString().trim().substring(0);
            if (subSequence.equals(".")) {
                String substring = "0" + "" + s;
                mTvReferencePrice.setText(substring);
                mTvReferencePrice.setSelection(2);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Routes taps to the handlers set up in initListeners. Each list row opens ChooseActivity with
     * a list kind, a parent id, a title and the request code that onActivityResult will match.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Despite its name, isEmpty validates the whole form and, if every check passes,
                // goes on to the next step.
                isEmpty();
                break;
            case R.id.rlt_category:
                ChooseActivity.startActivityForResult(this, 1, 0, getString(R.string.app_choose_category), RESULT_DATA_CATEGORY);//煤种
                break;
            case R.id.rlt_place_of_origin:
                ChooseActivity.startActivityForResult(this, 2, 0, getString(R.string.app_origin_input_2), RESULT_DATA_ORIGIN);//产地
                break;
            case R.id.rlt_place_of_prov:
                // The province list needs a chosen origin first. Its id is passed as the third
                // argument, where every other row passes 0.
                if (TextUtils.isEmpty(mTvPlaceOfOrigin.getText().toString().trim())) {
                    showToast(getString(R.string.app_origin_input));
                } else {
                    ChooseActivity.startActivityForResult(this, 2, Info_production_place_id, getString(R.string.app_choose_3), RESULT_DATA_PROV);//产地
                }
                break;
            case R.id.rlt_over_local:
                ChooseActivity.startActivityForResult(this, 3, 0, getString(R.string.app_local_input_2), RESULT_DATA_LOCAL);//交货地
                break;
            case R.id.rlt_pricetype:
                ChooseActivity.startActivityForResult(this, 5, 0, getString(R.string.app_pricetyp), RESULT_DATA_PRICE);//价格种类
                break;
            case R.id.rlt_delivery_mode:
                ChooseActivity.startActivityForResult(this, 4, 0, getString(R.string.app_mode_input_2), RESULT_DATA_MODE);//交货方式
                break;
            case R.id.tv_term_of_validity:
                // Hides the keyboard so it does not cover the bottom popup. It also shows the dim
                // backdrop view, which the popup's dismiss listener hides again.
                KeyBoardUtils.hideInputForce(this);
                mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its toast. Required:
     * supply unit, category, origin, a province when the origin is China, delivery place, delivery
     * mode, price type, reference price, tonnage and validity date. The three detail fields are
     * optional and only screened for sensitive words when not empty, while the supply unit is
     * always screened.
     */
    private void isEmpty() {
        String ghdw = mTvSupplyUnit.getText().toString().trim();//供货单位
        String gy = mTvCategory.getText().toString().trim();//煤种
        String zjgy = mTvSpecificCategory.getText().toString().trim();//煤种细分
        String cd = mTvPlaceOfOrigin.getText().toString().trim();//原产地
        String zjcd = mTvSpecificOrigin.getText().toString().trim();//原产地细分
        String jhd = mTvOverLocal.getText().toString().trim();//交货地
        String zjjhd = mTvSpecificOverLocal.getText().toString().trim();//交货地细分
        String jhfs = mTvDeliveryMode.getText().toString().trim();//交货方式
        String jglx = mTvPricetype.getText().toString().trim();//价格类型
        String ckjg = mTvReferencePrice.getText().toString().trim();//参考价格
        String dj = mTvTonnage.getText().toString().trim();//吨级
        if (TextUtils.isEmpty(ghdw)) {
            showToast(getString(R.string.app_supply_unit_input));
        } else if (fsw.filterInfo(mTvSupplyUnit.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
        } else if (TextUtils.isEmpty(gy)) {
            showToast(getString(R.string.app_category_input));
        } else if (!TextUtils.isEmpty(zjgy)&&fsw.filterInfo(mTvSpecificCategory.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
        } else if (TextUtils.isEmpty(cd)) {
            showToast(getString(R.string.app_origin_input));
        }else if (mTvPlaceOfOrigin.getText().toString().trim().equals(getString(R.string.app_china)) && StringUtils.isEmpty(mTvPlaceOfProv.getText().toString().trim())) {
            ToastUtils.showToast(this, R.string.app_choose_3);
        }  else if (!TextUtils.isEmpty(zjcd)&&fsw.filterInfo(mTvSpecificOrigin.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
        } else if (TextUtils.isEmpty(jhd)) {
            showToast(getString(R.string.app_local_input));
        } else if (!TextUtils.isEmpty(zjjhd)&&fsw.filterInfo(mTvSpecificOverLocal.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
        } else if (TextUtils.isEmpty(jhfs)) {
            showToast(getString(R.string.app_mode_input));
        } else if (TextUtils.isEmpty(jglx)) {
            showToast(getString(R.string.app_money_input));
        } else if (TextUtils.isEmpty(ckjg)) {
            showToast(getString(R.string.app_consult_price_input));
        } else if (mTvReferencePrice.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_consult_price_input));
        } else if (TextUtils.isEmpty(dj)) {
            showToast(getString(R.string.app_tonnage_input));
        } else if (mTvTonnage.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_tonnage_input));
        } else if (TextUtils.isEmpty(mCurrentTime)) {
            showToast(getString(R.string.app_choose_term_of_validity));
        } else {
            String tempPlaceId = "";
            // An empty province sends the origin id, otherwise the province id. Example: origin
            // China with a province chosen sends the province id, while any other origin has its
            // province text cleared and sends the origin id.
            if (mTvPlaceOfProv.getText().toString().trim().equals("")) {
                tempPlaceId = Info_production_place_id + "";
            } else {
                tempPlaceId = Info_production_place_prov_id + "";
            }

            // Every argument is turned into a string. The ids come from the last selections and
            // the date is mCurrentTimeNumber in seconds.
            mReleaseSupplyBean.Release1(ghdw + "",//供应单位
                    Info_coal_class_id + "",//煤种
                    zjgy + "",//精确成分
                    tempPlaceId + "",//原产地
                    zjcd + "",//精确产地
                    Info_delivery_place_id + "",//交货地
                    zjjhd + "",//精确交货地
                    Info_delivery_way + "",//交货方式
                    Info_price_class + "",//价格类型
                    ckjg + "",//参考价格
                    dj + "",//吨级
                    mCurrentTimeNumber + "");//报出日至
            // The other two sections of the bean are set to empty strings at this step.
            mReleaseSupplyBean.Release2("", "", "", "", "", "", "", "");
            mReleaseSupplyBean.Release3("", "", "", "");
            Bundle bundle = new Bundle();
            // The bean travels as a Serializable under the key "ReleaseSupplyBean", which whoever
            // reads this bundle must use.
            bundle.putSerializable("ReleaseSupplyBean", mReleaseSupplyBean);
            IntentUtil.getIntent(this, ReleaseSupply2Activity.class,bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Cancelled picks are ignored, and data is only read in this
        // case.
        if (resultCode == -1) {
            ChooseBean chooseBean = (ChooseBean) data.getSerializableExtra("result_data");
            switch (requestCode) {
                case RESULT_DATA_CATEGORY:
                    mTvCategory.setText(chooseBean.getInfo_coal_class_name());
                    Info_coal_class_id = chooseBean.getId();
                    break;
                case RESULT_DATA_ORIGIN:
                    mTvPlaceOfOrigin.setText(chooseBean.getInfo_production_place_name());
                    Info_production_place_id = chooseBean.getId();
                    // Picking China shows the province row. Any other origin hides the row and
                    // clears both the province text and its id, so isEmpty and the place-id choice
                    // fall back to the origin.
                    if (mTvPlaceOfOrigin.getText().toString().trim().equals(getString(R.string.app_china))) {
                        mRltPlaceOfProv.setVisibility(View.VISIBLE);
                    } else {
                        mRltPlaceOfProv.setVisibility(View.GONE);
                        mTvPlaceOfProv.setText("");
                        Info_production_place_prov_id = 0;
                    }
                    break;
                case RESULT_DATA_PROV:
                    mTvPlaceOfProv.setText(chooseBean.getInfo_production_place_name());
                    Info_production_place_prov_id = chooseBean.getId();
                    break;
                case RESULT_DATA_LOCAL:
                    mTvOverLocal.setText(chooseBean.getInfo_delivery_place_name());
                    Info_delivery_place_id = chooseBean.getId();
                    break;
                case RESULT_DATA_PRICE:
                    mTvPricetype.setText(chooseBean.getInfo_price_class_name());
                    Info_price_class = chooseBean.getId();
                    break;
                case RESULT_DATA_MODE:
                    mTvDeliveryMode.setText(chooseBean.getInfo_delivery_way_name());
                    Info_delivery_way = chooseBean.getId();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this layout, after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 软键盘中需要输入的View的Id数组，如果需要点击软键盘以外的区域时
     * 软键盘中需要输入的View
     * @return 返回null时代表整个软键盘，返回view数组时代表软键盘中的某一些个控件。
     * 阻止事件分发的也是指定的这些控件
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists the same six edit fields as filterViewByIds below, so the two must be changed
        // together.
        return new int[]{
                R.id.tv_supply_unit,
                R.id.tv_specific_category, R.id.tv_specific_origin,
                R.id.tv_specific_over_local,R.id.tv_reference_price,
                R.id.tv_tonnage
        };
    }

    @Override
    public View[] filterViewByIds() {
        // Holds the view objects for the ids listed in hideSoftByEditViewIds, in the same order.
        View[] mView = {
                mTvSupplyUnit,
                mTvSpecificCategory, mTvSpecificOrigin,
                mTvSpecificOverLocal,mTvReferencePrice,
                mTvTonnage
        };
        return mView;
    }

    /**
     * For each required label, finds the star string and colours it with colorMain. Each label
     * string must contain the star. Otherwise indexOf returns -1, and setSpan with a negative
     * start throws IndexOutOfBoundsException. Example: a star of length 1 at index 0 gives a
     * coloured span from 0 to 1.
     */
    private void initWord() {
        String myText1 = getString(R.string.app_supply_unit);
        int dayStart1 = myText1.indexOf(getString(R.string.app_email_star));
        int dayEnd1 = dayStart1 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style1 = new SpannableStringBuilder(myText1);
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart1, dayEnd1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv01.setText(style1);

        String myText2 = getString(R.string.app_category);
        int dayStart2 = myText2.indexOf(getString(R.string.app_email_star));
        int dayEnd2 = dayStart2 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style2 = new SpannableStringBuilder(myText2);
        style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart2, dayEnd2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv02.setText(style2);

        String myText4 = getString(R.string.app_place_of_origin);
        int dayStart4 = myText4.indexOf(getString(R.string.app_email_star));
        int dayEnd4 = dayStart4 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style4 = new SpannableStringBuilder(myText4);
        style4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart4, dayEnd4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv04.setText(style4);

        String myText6 = getString(R.string.app_over_local);
        int dayStart6 = myText6.indexOf(getString(R.string.app_email_star));
        int dayEnd6 = dayStart6 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style6 = new SpannableStringBuilder(myText6);
        style6.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart6, dayEnd6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv06.setText(style6);

        String myText8 = getString(R.string.app_delivery_mode_x);
        int dayStart8 = myText8.indexOf(getString(R.string.app_email_star));
        int dayEnd8 = dayStart8 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style8 = new SpannableStringBuilder(myText8);
        style8.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart8, dayEnd8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv08.setText(style8);

        String myText9 = getString(R.string.app_pricetype);
        int dayStart9 = myText9.indexOf(getString(R.string.app_email_star));
        int dayEnd9 = dayStart9 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style9 = new SpannableStringBuilder(myText9);
        style9.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart9, dayEnd9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv09.setText(style9);

        String myText10 = getString(R.string.app_reference_price);
        int dayStart10 = myText10.indexOf(getString(R.string.app_email_star));
        int dayEnd10 = dayStart10 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style10 = new SpannableStringBuilder(myText10);
        style10.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart10, dayEnd10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv10.setText(style10);

        String myText11 = getString(R.string.app_tonnage);
        int dayStart11 = myText11.indexOf(getString(R.string.app_email_star));
        int dayEnd11 = dayStart11 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style11 = new SpannableStringBuilder(myText11);
        style11.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart11, dayEnd11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv11.setText(style11);

        String myText12 = getString(R.string.app_term_of_validity);
        int dayStart12 = myText12.indexOf(getString(R.string.app_email_star));
        int dayEnd12 = dayStart12 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style12 = new SpannableStringBuilder(myText12);
        style12.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart12, dayEnd12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv12.setText(style12);
    }

    /**
     * Offers a date through the system DatePickerDialog, which opens on today. The Calendar starts
     * at the current moment and only its date fields are replaced, so the stored seconds keep
     * today's time of day. Calendar months count from 0, and the "MM" pattern prints them from 01.
     */
    private void showDateDialog() {
        final Calendar showDate = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                showDate.set(Calendar.YEAR, year);
                showDate.set(Calendar.MONTH, monthOfYear);
                showDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Keeps the display string and the seconds value together, the same pair the
                // popup's Sure button writes.
                mCurrentTime = android.text.format.DateFormat.format("yyyy-MM-dd", showDate) + "";
                mCurrentTimeNumber = showDate.getTimeInMillis() / 1000;
                mTvTermOfValidity.setText(mCurrentTime);
            }
        }, showDate.get(Calendar.YEAR), showDate.get(Calendar.MONTH), showDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Fills the three picker columns and wires the popup. One loop runs YEAR_NUMBER times and adds
     * month and day labels only while the index is below MONTH_NUMBER and DAY_NUMBER. So each
     * column gets its full length only if YEAR_NUMBER is at least as large as the other two
     * counts.
     */
    private void initTimeSelector() {
        mYears = new ArrayList<>();
        mMonth = new ArrayList<>();
        mDay = new ArrayList<>();
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String currentYear = formatterYear.format(curDate);
        this.mYearStr = currentYear;
        String currentMonth = formatterMonth.format(curDate);
        this.mMonthStr = currentMonth;
        String currentDay = formatterDay.format(curDate);
        this.mDayStr = currentDay;
        for (int i = 0; i < BaseContent.YEAR_NUMBER; i++) {
            // i + YEAR_START is added as numbers before the suffix is joined, so index 2 shows as
            // YEAR_START + 2 followed by the year suffix.
            mYears.add(new Pickers((i + BaseContent.YEAR_START + getString(R.string.app_year1)), i));
            if (i < BaseContent.MONTH_NUMBER) {
                // With the "zh" language, months show as numbers 1 to 12 plus a suffix. Other
                // languages take names from BaseContent.MonthContent by the same index.
                if (AppUMS.getmLanguage().equals("zh")) {
                    mMonth.add(new Pickers((i + 1 + getString(R.string.app_month1)), i));
                } else {
                    mMonth.add(new Pickers((BaseContent.MonthContent[i] + getString(R.string.app_month1)), i));
                }
            }
            if (i < BaseContent.DAY_NUMBER) {
                mDay.add(new Pickers((i + BaseContent.DAY_START + getString(R.string.app_day1)), i));
            }
        }
        mContentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout, null);
        // The fourth argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.FallDownAnimBottom);
        PickerScrollView timeYear = (PickerScrollView) mContentView.findViewById(R.id.time_year);
        PickerScrollView tiemMonth = (PickerScrollView) mContentView.findViewById(R.id.time_month);
        PickerScrollView tiemDay = (PickerScrollView) mContentView.findViewById(R.id.time_day);
        mRltYear = (RelativeLayout) mContentView.findViewById(R.id.rlt_year);
        mRltMonth = (RelativeLayout) mContentView.findViewById(R.id.rlt_month);
        mRltDay = (RelativeLayout) mContentView.findViewById(R.id.rlt_day);
        Button btnCancel = (Button) mContentView.findViewById(R.id.btn_cancel);
        Button btnSure = (Button) mContentView.findViewById(R.id.btn_sure);
        timeYear.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // The selected index is turned back into a year by adding YEAR_START, the reverse
                // of how the label was built.
                mYearStr = (pickers.getShowId() + BaseContent.YEAR_START) + "";
            }
        });
        tiemMonth.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Zero-pads to two digits so the joined string matches the yyyy-MM-dd pattern.
                // Index 2 gives "03", and index 10 gives "11".
                if ((pickers.getShowId() + 1) < 10) {
                    mMonthStr = 0 + "" + (pickers.getShowId() + 1);
                } else {
                    mMonthStr = (pickers.getShowId() + 1) + "";
                }
            }
        });
        tiemDay.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Same padding as the month column. Index 6 gives "07".
                if ((pickers.getShowId() + 1) < 10) {
                    mDayStr = 0 + "" + (pickers.getShowId() + 1);
                } else {
                    mDayStr = (pickers.getShowId() + 1) + "";
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without any scrolling, the strings still hold today's parts, so confirming at
                // once picks today.
                mCurrentTime = currentTimeStr();
                // TimeUtils.getTimeStamp returns milliseconds here, and dividing by 1000 gives the
                // seconds unit the bean expects.
                mCurrentTimeNumber = TimeUtils.getTimeStamp(currentTimeStr(), "yyyy-MM-dd") / 1000;
                mTvTermOfValidity.setText(mCurrentTime + "");
                L.e("时间1=" + mCurrentTime);
                L.e("时间2=" + mCurrentTimeNumber);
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
        // Each column opens on today by turning today's value back into a list index. The year
        // index is the current year minus YEAR_START.
        timeYear.setSelected(Integer.valueOf(currentYear) - BaseContent.YEAR_START);
        tiemMonth.setSelected(Integer.valueOf(currentMonth) - BaseContent.MONTH_START);
        tiemDay.setSelected(Integer.valueOf(currentDay) - BaseContent.DAY_START);
        // A transparent background drawable lets touches outside the popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0);
        mPopupWindow.setBackgroundDrawable(dw);
        // However the popup closes, by Sure, Cancel or an outside tap, the backdrop shown in
        // widgetClick is hidden here.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
        // Called only for its side effect of making the three picker rows visible. The returned
        // string is not used.
        currentTimeStr();
    }

    /**
     * A dim backdrop behind the popup. It is shown in widgetClick and hidden by the dismiss
     * listener.
     */
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    /**
     * Row containers found inside the popup layout, not in the activity layout, so ButterKnife
     * does not bind them.
     */
    private RelativeLayout mRltYear, mRltMonth, mRltDay;

    /**
     * Joins the three parts with hyphens into the yyyy-MM-dd form that the Sure button parses. It
     * also makes the three picker rows visible each time it runs.
     */
    private String currentTimeStr() {
        mRltYear.setVisibility(View.VISIBLE);
        mRltMonth.setVisibility(View.VISIBLE);
        mRltDay.setVisibility(View.VISIBLE);
        return mYearStr + "-" + mMonthStr + "-" + mDayStr;
    }
}
