/*
 * Collects the first page of a supply or demand listing. Fields backed by choices (category,
 * origin, province, delivery place, delivery way and price type) are filled by launching
 * ChooseActivity for a result. Free-text fields are typed, and the validity date is picked from a
 * bottom popup of year, month and day scroll pickers. onActivityResult maps each request code to a
 * label and an id field. The popup's confirm button sets mCurrentTime and its seconds value. The
 * right toolbar button runs isEmpty, which checks the fields in a fixed order, fills
 * ReleaseSupplyBean and passes it in a Bundle to ReleaseSupply2Activity.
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
import android.text.format.DateFormat;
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

public class ReleaseSupply11Activity extends BaseActivity {

    /**
     * Request codes for the ChooseActivity launches. onActivityResult switches on them to decide
     * which label and id a returned ChooseBean fills, so each value must stay distinct.
     */
    private static final int RESULT_DATA_CATEGORY = 101;
    private static final int RESULT_DATA_ORIGIN = 102;
    private static final int RESULT_DATA_LOCAL = 103;
    private static final int RESULT_DATA_MODE = 104;
    private static final int RESULT_DATA_PRICE = 105;
    private static final int RESULT_DATA_PROV = 106;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_supply_information)
    TextView mTvSupplyInformation;
    @BindView(R.id.tv_right)
    TextView mTvRight;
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
    @BindView(R.id.tv_specific_origin)
    EditText mTvSpecificOrigin;
    @BindView(R.id.tv_over_local)
    TextView mTvOverLocal;
    @BindView(R.id.rlt_over_local)
    RelativeLayout mRltOverLocal;
    @BindView(R.id.tv_specific_over_local)
    EditText mTvSpecificOverLocal;
    @BindView(R.id.tv_delivery_mode)
    TextView mTvDeliveryMode;
    @BindView(R.id.rlt_delivery_mode)
    RelativeLayout mRltDeliveryMode;
    @BindView(R.id.tv_tonnage)
    EditText mTvTonnage;
    @BindView(R.id.rlt_tonnage)
    RelativeLayout mRltTonnage;
    @BindView(R.id.tv_supply_unit)
    EditText mTvSupplyUnit;
    @BindView(R.id.rlt_supply_unit)
    RelativeLayout mRltSupplyUnit;
    @BindView(R.id.tv_reference_price)
    EditText mTvReferencePrice;
    @BindView(R.id.rlt_reference_price)
    RelativeLayout mRltReferencePrice;
    @BindView(R.id.tv_pricetype)
    TextView mTvPricetype;
    @BindView(R.id.rlt_pricetype)
    RelativeLayout mRltPricetype;
    @BindView(R.id.tv_term_of_validity)
    TextView mTvTermOfValidity;
    @BindView(R.id.rlt_term_of_validity)
    RelativeLayout mRltTermOfValidity;
    @BindView(R.id.tv_supplement_message)
    TextView mTvSupplementMessage;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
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
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Created in initData and filled only after isEmpty passes every check, then serialized into
     * the Bundle for the next screen.
     */
    ReleaseSupplyBean mReleaseSupplyBean;
    @BindView(R.id.rlt_place_of_prov)
    RelativeLayout mRltPlaceOfProv;
    @BindView(R.id.tv_place_of_prov)
    TextView mTvPlaceOfProv;
    @BindView(R.id.tv_detailed_indicators)
    TextView mTvDetailedIndicators;
    @BindView(R.id.rlt_specific_origin)
    RelativeLayout mRltSpecificOrigin;
    @BindView(R.id.rlt_specific_category)
    RelativeLayout mRltSpecificCategory;
    @BindView(R.id.rlt_specific_over_local)
    RelativeLayout mRltSpecificOverLocal;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    /**
     * Ids of the chosen entries, kept as strings and concatenated into the bean; they stay null
     * until the matching choice returns, and isEmpty checks the visible labels rather than these
     * fields.
     */
    private String Info_coal_class_id;
    private String Info_delivery_place_id;
    private String Info_delivery_way;
    private String Info_price_class;
    /**
     * Origin id. It is also sent as the parent id when the province chooser is launched; the
     * province id is reset to 0 whenever a non-China origin is picked.
     */
    private int Info_production_place_id;
    private int Info_production_place_prov_id;
    /**
     * Chosen validity date as yyyy-MM-dd. It stays empty until a date is confirmed, which is what
     * isEmpty tests, and mCurrentTimeNumber holds the same date in seconds.
     */
    private String mCurrentTime = "";
    private long mCurrentTimeNumber;
    /**
     * Rows for the three scroll pickers, built once in initTimeSelector.
     */
    private List<Pickers> mYears;
    private List<Pickers> mMonth;
    private List<Pickers> mDay;
    /**
     * Current picker selection, seeded with today's date and replaced by each picker's onSelect;
     * month and day are zero-padded so the joined string fits yyyy-MM-dd.
     */
    private String mYearStr;
    private String mMonthStr;
    private String mDayStr;
    /**
     * Date popup and its inflated content, created in initTimeSelector; widgetClick shows it
     * without a null check, so initData must have run first.
     */
    private PopupWindow mPopupWindow;
    private View mContentView;
    private RelativeLayout mRltYear;
    private RelativeLayout mRltMonth;
    private RelativeLayout mRltDay;
    /**
     * Sensitive-word filter, set up by InitializationWork in initToolbar; isEmpty treats a true
     * result from filterInfo as grounds to reject the text.
     */
    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();

    /**
     * No presenter is used on this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_supply11;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // An app_type of 1 selects the demand title; any other value, including the default 0,
        // selects the supply title. initData stores the same extra as the bean's info type.
        int type = getIntent().getIntExtra("app_type", 0);
        if (type == 1) {
            mTvTitle.setText(getString(R.string.app_send_demand));
        } else {
            mTvTitle.setText(getString(R.string.app_send_supply));
        }
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvRight.setText(getString(R.string.app_next));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
        mTvSupplyInformation.setTextColor(getResources().getColor(R.color.colorAgreement));

        // Colours the required-field marker in each label.
        initWord();

        /******************************************************************************************************************************
         * 敏感词培训
         *******************************************************************************************************************************/
        fsw.InitializationWork(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Every registered view is handled in widgetClick by its id; for the validity date the
        // TextView itself is the target rather than its row.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRltCategory.setOnClickListener(this);
        mRltPlaceOfOrigin.setOnClickListener(this);
        mRltPlaceOfProv.setOnClickListener(this);
        mRltOverLocal.setOnClickListener(this);
        mRltDeliveryMode.setOnClickListener(this);
        mRltPricetype.setOnClickListener(this);
        mTvTermOfValidity.setOnClickListener(this);

        /**
         * 吨数
         */
        mTvTonnage.addTextChangedListener(mTextWatcher1);
        /**
         * 货值
         */
        mTvReferencePrice.addTextChangedListener(mTextWatcher2);

    }

    @Override
    protected void initData() {
        mReleaseSupplyBean = new ReleaseSupplyBean();

        // The numeric app_type is stored as a string, e.g. 1 becomes "1".
        mReleaseSupplyBean.setInfo_type("" + getIntent().getIntExtra("app_type", 0));

        // Builds the date popup here so it is ready before the validity field can be tapped.
        initTimeSelector();
    }


    @Override
    public void widgetClick(View v) {
        // Each chooser launch passes a kind number from 1 to 5, a parent id that is 0 except for
        // the province, a title and the request code that onActivityResult switches on.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_term_of_validity:
                // The keyboard is hidden before the popup appears at the bottom; the dim mask
                // shown next is hidden again by the popup's dismiss listener.
                KeyBoardUtils.hideInputForce(this);

                mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_right:
                //下一步
                isEmpty();
                break;
            case R.id.rlt_category:
                //品类
                ChooseActivity.startActivityForResult(this, 1, 0, getString(R.string.app_choose_category), RESULT_DATA_CATEGORY);
                break;
            case R.id.rlt_place_of_origin:
                //产地
                ChooseActivity.startActivityForResult(this, 2, 0, getString(R.string.app_origin_input_2), RESULT_DATA_ORIGIN);
                break;

            case R.id.rlt_place_of_prov: {
                //省
                if (TextUtils.isEmpty(mTvPlaceOfOrigin.getText().toString().trim())) {
                    showToast(getString(R.string.app_origin_input));
                    return;
                }

                ChooseActivity.startActivityForResult(this, 2, Info_production_place_id, getString(R.string.app_choose_3), RESULT_DATA_PROV);
            }
            break;

            case R.id.rlt_over_local:
                //交货地点
                ChooseActivity.startActivityForResult(this, 3, 0, getString(R.string.app_local_input_2), RESULT_DATA_LOCAL);
                break;
            case R.id.rlt_delivery_mode:
                //交货方式
                ChooseActivity.startActivityForResult(this, 4, 0, getString(R.string.app_mode_input_2), RESULT_DATA_MODE);
                break;
            case R.id.rlt_pricetype:
                //价格类型
                ChooseActivity.startActivityForResult(this, 5, 0, getString(R.string.app_pricetyp), RESULT_DATA_PRICE);
                break;

        }
    }


    /**
     * Runs the checks in the order the user sees them and stops at the first failure with a toast.
     * Only when all checks pass does it fill the bean and move on, so nothing is sent on a failed
     * check.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mTvCategory.getText().toString().trim())) {
            showToast(getString(R.string.app_category_input));
            return;
        }
        // The sensitive-word filter runs only on non-empty text, so a blank specific category
        // passes.
        if (!TextUtils.isEmpty(mTvSpecificCategory.getText().toString().trim()) && fsw.filterInfo(mTvSpecificCategory.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
            return;
        }

        if (TextUtils.isEmpty(mTvPlaceOfOrigin.getText().toString().trim())) {
            showToast(getString(R.string.app_origin_input));
            return;
        }

        // A province is required only when the origin label equals the app_china string, the same
        // case in which onActivityResult shows the province row.
        if (mTvPlaceOfOrigin.getText().toString().trim().equals(getString(R.string.app_china)) && StringUtils.isEmpty(mTvPlaceOfProv.getText().toString().trim())) {
            ToastUtils.showToast(this, R.string.app_choose_3);
            return;
        }

        if (!TextUtils.isEmpty(mTvSpecificOrigin.getText().toString().trim()) && fsw.filterInfo(mTvSpecificOrigin.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
            return;
        }


        if (TextUtils.isEmpty(mTvOverLocal.getText().toString().trim())) {
            showToast(getString(R.string.app_local_input));
            return;
        }
        if (!TextUtils.isEmpty(mTvSpecificOverLocal.getText().toString().trim()) && fsw.filterInfo(mTvSpecificOverLocal.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
            return;
        }

        if (TextUtils.isEmpty(mTvDeliveryMode.getText().toString().trim())) {
            showToast(getString(R.string.app_mode_input));
            return;
        }
        // Reference price and supply unit are not checked, so an empty reference price goes into
        // the bean as an empty string.
        if (TextUtils.isEmpty(mTvTonnage.getText().toString().trim())) {
            showToast(getString(R.string.app_tonnage_input));
            return;
        }

        // A tonnage of only "." is turned into "0." by mTextWatcher1, so this rejects it. Trace:
        // the user types ".", the watcher writes "0.", and this test fails with the tonnage toast.
        if (mTvTonnage.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_tonnage_input));
            return;
        }

        if (TextUtils.isEmpty(mTvPricetype.getText().toString().trim())) {
            showToast(getString(R.string.app_money_input));
            return;
        }

        // mCurrentTime is set only when a date is confirmed, so this blocks until the popup's
        // confirm button has been pressed.
        if (TextUtils.isEmpty(mCurrentTime)) {
            showToast(getString(R.string.app_choose_term_of_validity));
            return;
        }



        // A chosen province overrides the origin. With origin id 5 and no province the bean gets
        // "5"; with province 12 chosen it gets "12". The province label is cleared whenever the
        // origin changes away from China.
        String tempPlaceId = "";
        if (mTvPlaceOfProv.getText().toString().trim().equals("")) {
            tempPlaceId = "" + Info_production_place_id;
        } else {
            tempPlaceId = "" + Info_production_place_prov_id;
        }

        // Arguments go in the order category id, specific category, place id, specific origin,
        // delivery place id, its text, delivery way, price class, reference price, tonnage and the
        // validity date in seconds; the first argument is passed empty.
        mReleaseSupplyBean.Release1("", "" + Info_coal_class_id
                , "" + mTvSpecificCategory.getText().toString().trim(), "" + tempPlaceId
                , "" + mTvSpecificOrigin.getText().toString().trim()
                , "" + Info_delivery_place_id, "" + mTvSpecificOverLocal.getText().toString().trim()
                , "" + Info_delivery_way, "" + Info_price_class
                , "" + mTvReferencePrice.getText().toString().trim()
                , "" + mTvTonnage.getText().toString().trim()
                , "" + mCurrentTimeNumber);


        // The remaining bean groups are set to empty strings before the bean is handed on.
        mReleaseSupplyBean.Release2("", "", "", "", "", "", "", "");
        mReleaseSupplyBean.Release3("", "", "", "");


        Bundle bundle = new Bundle();
        bundle.putSerializable("ReleaseSupplyBean", mReleaseSupplyBean);
        // The bean travels to ReleaseSupply2Activity under the key "ReleaseSupplyBean", which the
        // next screen must read with that exact name.
        IntentUtil.getIntent(this, ReleaseSupply2Activity.class, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled chooser leaves the field as it was; on success
        // the result is expected under "result_data".
        if (resultCode == RESULT_OK) {
            ChooseBean chooseBean = (ChooseBean) data.getSerializableExtra("result_data");
            switch (requestCode) {
                case RESULT_DATA_CATEGORY:
                    //品类
                    mTvCategory.setText(chooseBean.getInfo_coal_class_name());
                    // The id is kept as a string because it is only ever concatenated into the
                    // bean.
                    Info_coal_class_id = "" + chooseBean.getId();
                    break;
                case RESULT_DATA_ORIGIN:
                    //产地
                    mTvPlaceOfOrigin.setText(chooseBean.getInfo_production_place_name());
                    Info_production_place_id = chooseBean.getId();

                    // The province row appears only for the China origin; for any other origin it
                    // is hidden and the province is cleared, so isEmpty falls back to the origin
                    // id.
                    if (mTvPlaceOfOrigin.getText().toString().trim().equals(getString(R.string.app_china))) {
                        mRltPlaceOfProv.setVisibility(View.VISIBLE);
                    } else {
                        mRltPlaceOfProv.setVisibility(View.GONE);
                        mTvPlaceOfProv.setText("");
                        Info_production_place_prov_id = 0;
                    }

                    break;
                case RESULT_DATA_LOCAL:
                    //交货地点
                    mTvOverLocal.setText(chooseBean.getInfo_delivery_place_name());
                    Info_delivery_place_id = "" + chooseBean.getId();
                    break;
                case RESULT_DATA_MODE:
                    //交货方式
                    mTvDeliveryMode.setText(chooseBean.getInfo_delivery_way_name());
                    Info_delivery_way = "" + chooseBean.getId();
                    break;
                case RESULT_DATA_PRICE:
                    //价格类型
                    mTvPricetype.setText(chooseBean.getInfo_price_class_name());
                    Info_price_class = "" + chooseBean.getId();
                    break;
                case RESULT_DATA_PROV:
                    // The province id replaces the origin id in isEmpty whenever this label is not
                    // empty.
                    mTvPlaceOfProv.setText(chooseBean.getInfo_production_place_name());
                    Info_production_place_prov_id = chooseBean.getId();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout.
        ButterKnife.bind(this);
    }


    //EditView输入不合法
    private TextWatcher mTextWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the whole trimmed text is ".", it writes "0." back and puts the cursor after it
            // at index 2. The setText call runs this watcher again, but "0." no longer matches, so
            // it does not loop; substring(0) returns the whole string.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                mTvTonnage.setText(s);
                mTvTonnage.setSelection(2);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //EditView输入不合法
    private TextWatcher mTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as the tonnage watcher, applied to the reference price: a lone "." becomes
            // "0." with the cursor at index 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                mTvReferencePrice.setText(s);
                mTvReferencePrice.setSelection(2);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int[] hideSoftByEditViewIds() {
        // The six EditText ids handed to the base class through this override; they match the
        // views returned by filterViewByIds, in the same order.
        int[] ids = {R.id.tv_supply_unit, R.id.tv_specific_category, R.id.tv_specific_origin
                , R.id.tv_specific_over_local, R.id.tv_reference_price, R.id.tv_tonnage};
        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        // The same six editable fields as view objects, in the same order as their ids above.
        View[] views = {mTvSupplyUnit, mTvSpecificCategory
                , mTvSpecificOrigin, mTvSpecificOverLocal
                , mTvReferencePrice, mTvTonnage};
        return views;
    }


    /**
     * For each of seven labels it finds the first occurrence of the app_email_star text and
     * colours it with colorMain. Each label resource must contain that text, since indexOf gives
     * -1 otherwise and setSpan needs a non-negative start.
     */
    private void initWord() {
        String myText2 = getString(R.string.app_category);
        int dayStart2 = myText2.indexOf(getString(R.string.app_email_star));
        int dayEnd2 = dayStart2 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style2 = new SpannableStringBuilder(myText2);
        // SPAN_EXCLUSIVE_INCLUSIVE keeps text inserted right after the marker inside the colour,
        // but not text inserted before it.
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
     * 日期选择器
     */
    private void showDateDialog() {
        // Opens the system date dialog on today's date. On confirm it stores the date string and
        // its seconds value; showDate keeps the current time of day, so that value is not at
        // midnight.
        final Calendar showDate = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                showDate.set(Calendar.YEAR, year);
                // DatePicker reports a zero-based month and Calendar.MONTH is also zero-based, so
                // it is passed through unchanged.
                showDate.set(Calendar.MONTH, monthOfYear);
                showDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                mCurrentTime = "" + DateFormat.format("yyyy-MM-dd", showDate);
                // Calendar gives milliseconds; dividing by 1000 gives the seconds value that goes
                // into the bean.
                mCurrentTimeNumber = (showDate.getTimeInMillis() / 1000);

                mTvTermOfValidity.setText(mCurrentTime);

            }
        }, showDate.get(Calendar.YEAR), showDate.get(Calendar.MONTH), showDate.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * Builds the year, month and day rows, inflates the popup, wires the pickers and buttons and
     * selects today. Months and days are added inside the year loop, so their lists hold at most
     * YEAR_NUMBER entries each.
     */
    private void initTimeSelector() {
        mYears = new ArrayList<>();
        mMonth = new ArrayList<>();
        mDay = new ArrayList<>();


        // Today's year, month and day, formatted as "yyyy", "MM" and "dd", seed both the selection
        // strings and the starting picker positions.
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        Date curDate = new Date(System.currentTimeMillis());
        String currentYear = formatterYear.format(curDate);
        mYearStr = currentYear;
        String currentMonth = formatterMonth.format(curDate);
        mMonthStr = currentMonth;
        String currentDay = formatterDay.format(curDate);
        mDayStr = currentDay;


        for (int i = 0; i < BaseContent.YEAR_NUMBER; i++) {
            // Each row keeps its index i as the show id. The year label is YEAR_START plus i,
            // added as numbers before the suffix, so with YEAR_START 2015 row 3 reads 2018.
            mYears.add(new Pickers(BaseContent.YEAR_START + i + getString(R.string.app_year1), i));
            if (i < BaseContent.MONTH_NUMBER) {
                // Under the "zh" language months are numbered 1 to 12; other languages take their
                // label from BaseContent.MonthContent at the same index.
                if (AppUMS.getmLanguage().equals("zh")) {
                    mMonth.add(new Pickers((i + 1) + getString(R.string.app_month1), i));
                } else {
                    mMonth.add(new Pickers(BaseContent.MonthContent[i] + getString(R.string.app_month1), i));
                }
            }
            if (i < BaseContent.DAY_NUMBER) {
                mDay.add(new Pickers(BaseContent.DAY_START + i + getString(R.string.app_day1), i));
            }
        }
        mContentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout, null);
        // The last constructor argument makes the popup focusable, and with outside touch enabled
        // a tap outside closes it and runs the dismiss listener.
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
                // Turns the row index back into a year by adding YEAR_START, mirroring how the
                // label was built.
                mYearStr = "" + (pickers.getShowId() + BaseContent.YEAR_START);
            }
        });
        tiemMonth.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Month index 0 to 11 becomes "01" to "12"; index 8 gives 9, which is below 10, so
                // "09".
                if ((pickers.getShowId() + 1) < 10) {
                    mMonthStr = "0" + (pickers.getShowId() + 1);
                } else {
                    mMonthStr = "" + (pickers.getShowId() + 1);
                }
            }
        });
        tiemDay.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // The stored day is index + 1 while the label shows DAY_START + index; the two
                // agree when DAY_START is 1. Index 4 gives "05".
                if ((pickers.getShowId() + 1) < 10) {
                    mDayStr = "0" + (pickers.getShowId() + 1);
                } else {
                    mDayStr = "" + (pickers.getShowId() + 1);
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the current year, month and day. The seconds value comes from parsing that
                // same string with the yyyy-MM-dd pattern and dividing TimeUtils' result by 1000.
                mCurrentTime = currentTimeStr();
                mCurrentTimeNumber = TimeUtils.getTimeStamp(currentTimeStr(), "yyyy-MM-dd") / 1000;

                mTvTermOfValidity.setText(mCurrentTime);
                // Logs the chosen date string and its seconds value.
                L.e("时间1=" + mCurrentTime);
                L.e("时间2=" + mCurrentTimeNumber);

                // Closing the popup also runs the dismiss listener, which hides the mask.
                mPopupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup without touching mCurrentTime, so an earlier confirmed
                // date is kept.
                mPopupWindow.dismiss();
            }
        });
        timeYear.setData(mYears);
        tiemMonth.setData(mMonth);
        tiemDay.setData(mDay);
        // The starting position is value minus start, e.g. month "07" selects row 7 - MONTH_START,
        // which is row 6 when MONTH_START is 1.
        timeYear.setSelected(Integer.valueOf(currentYear) - BaseContent.YEAR_START);
        tiemMonth.setSelected(Integer.valueOf(currentMonth) - BaseContent.MONTH_START);
        tiemDay.setSelected(Integer.valueOf(currentDay) - BaseContent.DAY_START);


        // A fully transparent background drawable, set together with outside touch so that tapping
        // outside the popup dismisses it.
        ColorDrawable dw = new ColorDrawable(0x0);
        mPopupWindow.setBackgroundDrawable(dw);

        //弹窗消失的监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //隐藏背景遮罩
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from the buttons or an outside tap, so the mask
                // never outlasts the popup.
                mViewPopBg.setVisibility(View.GONE);
            }
        });


        // The returned string is discarded; the call only makes the three picker rows visible.
        currentTimeStr();
    }


    /**
     * 显示年月日选择并返回当前选择的日期
     */
    private String currentTimeStr() {
        // Shows all three picker rows, then joins the selection strings without validating them,
        // so a day beyond the month's length passes through as it stands.
        mRltYear.setVisibility(View.VISIBLE);
        mRltMonth.setVisibility(View.VISIBLE);
        mRltDay.setVisibility(View.VISIBLE);

        return mYearStr + "-" + mMonthStr + "-" + mDayStr;
    }


}
