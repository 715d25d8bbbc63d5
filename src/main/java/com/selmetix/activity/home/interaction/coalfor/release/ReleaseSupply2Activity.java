/*
 * Second page of a multi-step supply or demand posting form. It receives a ReleaseSupplyBean
 * through the intent extra "ReleaseSupplyBean", collects eight indicator values in EditTexts, and
 * forwards the bean to ReleaseSupply3Activity. initToolbar reads the bean and sets the title,
 * initListeners wires the clicks and input watchers, and the Next button runs isEmpty. isEmpty
 * checks the fields in a fixed order and stops with a toast at the first failure. On success the
 * bean takes this page's values, its third-page values are blanked, and it moves on under the same
 * extra key.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.StatusBarUtil;
import com.selmetix.view.DianTextWatcher;

/**
 * 发布供求(第二页)
 */

public class ReleaseSupply2Activity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate through ReleaseSupply2Activity_ViewBinding, and set
     * back to null by its unbind.
     */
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
    @BindView(R.id.tv_supply_information)
    TextView mTvSupplyInformation;
    @BindView(R.id.tv_detailed_indicators)
    TextView mTvDetailedIndicators;
    @BindView(R.id.tv_supplement_message)
    TextView mTvSupplementMessage;
    /**
     * Fields come in groups of three per indicator: label mTvNN, input, then mTvRightN. Only
     * labels 02 to 05 are restyled, in initWord.
     */
    @BindView(R.id.tv_01)
    TextView mTv01;
    @BindView(R.id.tv_calorific_value)
    EditText mTvCalorificValue;
    @BindView(R.id.tv_right1)
    TextView mTvRight1;
    @BindView(R.id.tv_02)
    TextView mTv02;
    @BindView(R.id.tv_full_water)
    EditText mTvFullWater;
    @BindView(R.id.tv_right2)
    TextView mTvRight2;
    @BindView(R.id.tv_03)
    TextView mTv03;
    @BindView(R.id.tv_ash_content)
    EditText mTvAshContent;
    @BindView(R.id.tv_right3)
    TextView mTvRight3;
    @BindView(R.id.tv_04)
    TextView mTv04;
    @BindView(R.id.tv_total_sulphur)
    EditText mTvTotalSulphur;
    @BindView(R.id.tv_right4)
    TextView mTvRight4;
    @BindView(R.id.tv_05)
    TextView mTv05;
    @BindView(R.id.tv_volatiles)
    EditText mTvVolatiles;
    @BindView(R.id.tv_right5)
    TextView mTvRight5;
    @BindView(R.id.tv_06)
    TextView mTv06;
    @BindView(R.id.tv_g_value)
    EditText mTvGValue;
    @BindView(R.id.tv_right6)
    TextView mTvRight6;
    @BindView(R.id.tv_07)
    TextView mTv07;
    @BindView(R.id.tv_y_value)
    EditText mTvYValue;
    @BindView(R.id.tv_right7)
    TextView mTvRight7;
    @BindView(R.id.tv_08)
    TextView mTv08;
    @BindView(R.id.tv_ash_melting_point)
    EditText mTvAshMeltingPoint;
    @BindView(R.id.tv_right8)
    TextView mTvRight8;

    /**
     * 数据
     */
    private ReleaseSupplyBean mReleaseSupplyBean;

    /**
     * Returns null, so this page has no presenter. initData is also empty, so all work comes from
     * the views and the bean in the intent.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_supply2;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        // Precondition: the starting intent must carry this extra, because the next line calls a
        // method on it without a null check.
        mReleaseSupplyBean = (ReleaseSupplyBean) getIntent().getSerializableExtra("ReleaseSupplyBean");

        // An info type of exactly "1" gives the demand title and any other value gives the supply
        // title. getInfo_type must not return null, since equals is called on it.
        if (mReleaseSupplyBean.getInfo_type().equals("1")) {
            mTvTitle.setText(getString(R.string.app_send_demand));
        } else {
            mTvTitle.setText(getString(R.string.app_send_supply));
        }

        mRltBase.setBackgroundResource(R.mipmap.lv);
        // Turns the right toolbar view into a plain white Next label by removing all four compound
        // drawables.
        mTvRight.setText(getString(R.string.app_next));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);

        // Colours the detailed-indicators heading with colorAgreement.
        mTvDetailedIndicators.setTextColor(getResources().getColor(R.color.colorAgreement));

        initWord();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Each listener is this activity, so taps are routed to widgetClick and dispatched by view
        // id.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvDetailedIndicators.setOnClickListener(this);

        // Each input gets its own DianTextWatcher instance, built around that same field.
        mTvCalorificValue.addTextChangedListener(new DianTextWatcher(mTvCalorificValue));
        mTvFullWater.addTextChangedListener(new DianTextWatcher(mTvFullWater));
        mTvAshContent.addTextChangedListener(new DianTextWatcher(mTvAshContent));
        mTvTotalSulphur.addTextChangedListener(new DianTextWatcher(mTvTotalSulphur));
        mTvVolatiles.addTextChangedListener(new DianTextWatcher(mTvVolatiles));
        mTvGValue.addTextChangedListener(new DianTextWatcher(mTvGValue));
        mTvYValue.addTextChangedListener(new DianTextWatcher(mTvYValue));
        mTvAshMeltingPoint.addTextChangedListener(new DianTextWatcher(mTvAshMeltingPoint));

    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            // Next only starts validation. Building the bundle and leaving this page happen inside
            // isEmpty, and only when every check passes.
            case R.id.tv_right:

                //非空判断
                isEmpty();

                break;
        }
    }

    /**
     * 非空判断
     */
    private void isEmpty() {

        // Checks run top to bottom, and only the first failing field shows its toast. Full water,
        // ash, sulphur and volatiles must be non-empty after trim and must not read exactly "0.".
        // For example "0.5" passes, while "" or "0." stops here.
        if (TextUtils.isEmpty(mTvFullWater.getText().toString().trim())) {
            showToast(getString(R.string.app_full_water_input2));
        } else if (mTvFullWater.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_full_water_input2));
        } else if (TextUtils.isEmpty(mTvAshContent.getText().toString().trim())) {
            showToast(getString(R.string.app_ash_content_input2));
        } else if (mTvAshContent.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_ash_content_input2));
        } else if (TextUtils.isEmpty(mTvTotalSulphur.getText().toString().trim())) {
            showToast(getString(R.string.app_total_sulphur_input2));
        } else if (mTvTotalSulphur.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_total_sulphur_input2));
        } else if (TextUtils.isEmpty(mTvVolatiles.getText().toString().trim())) {
            showToast(getString(R.string.app_volatiles_input2));
        } else if (mTvVolatiles.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_volatiles_input2));
        } else if (mTvCalorificValue.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_calorific_value_input2));
        } else if (mTvGValue.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_g_value_input2));
        } else if (mTvYValue.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_y_value_input2));
        } else if (mTvAshMeltingPoint.getText().toString().trim().equals("0.")) {
            showToast(getString(R.string.app_ash_melting_point_input2));
        } else {
            //第二页数据
            mReleaseSupplyBean.Release2(mTvCalorificValue.getText().toString().trim() + "", mTvFullWater.getText().toString().trim() + "",
                    mTvAshContent.getText().toString().trim() + "", mTvTotalSulphur.getText().toString().trim() + "",
                    mTvVolatiles.getText().toString().trim() + "", mTvGValue.getText().toString().trim() + "",
                    mTvYValue.getText().toString().trim() + "", mTvAshMeltingPoint.getText().toString().trim() + "");

            //重置详细参数
            mReleaseSupplyBean.Release3("", "", "", "");

            //跳转至第三页
            Bundle bundle = new Bundle();
            // Stores the bean under the same key that initToolbar reads it from.
            bundle.putSerializable("ReleaseSupplyBean", mReleaseSupplyBean);
            IntentUtil.getIntent(ReleaseSupply2Activity.this, ReleaseSupply3Activity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and then ButterKnife.bind assigns every @BindView field. The
        // Unbinder that bind returns is not kept.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists the same eight inputs as filterViewByIds, as resource ids rather than views. Keep
        // both lists in step when adding a field.
        int[] ids = {R.id.tv_calorific_value, R.id.tv_full_water, R.id.tv_ash_content, R.id.tv_total_sulphur,
                R.id.tv_volatiles, R.id.tv_g_value, R.id.tv_y_value, R.id.tv_ash_melting_point};
        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        // An EditText[] can be returned as View[] because Java arrays are covariant.
        EditText[] ets = {mTvCalorificValue, mTvFullWater, mTvAshContent, mTvTotalSulphur, mTvVolatiles,
                mTvGValue, mTvYValue, mTvAshMeltingPoint};
        return ets;
    }

    /**
     * 对文字进行操作
     */
    private void initWord() {

        // For each starred label, the first occurrence of the app_email_star string is coloured
        // colorMain. If that string is one character long and sits at index 0, the span covers 0
        // to 1. Precondition: the label must contain the string, because indexOf would return -1
        // and setSpan rejects a negative start.
        String myText2 = getString(R.string.app_full_water);
        int dayStart2 = myText2.indexOf(getString(R.string.app_email_star));
        int dayEnd2 = dayStart2 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style2 = new SpannableStringBuilder(myText2);
        // EXCLUSIVE_INCLUSIVE means text typed at the span's end takes the colour, while text
        // inserted before its start does not.
        style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart2, dayEnd2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv02.setText(style2);


        // Same star colouring for the ash label. Labels 02 to 05 match the four inputs that
        // isEmpty requires to be non-empty.
        String myText3 = getString(R.string.app_ash_content);
        int dayStart3 = myText3.indexOf(getString(R.string.app_email_star));
        int dayEnd3 = dayStart3 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style3 = new SpannableStringBuilder(myText3);
        style3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart3, dayEnd3,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv03.setText(style3);


        String myText4 = getString(R.string.app_total_sulphur);
        int dayStart4 = myText4.indexOf(getString(R.string.app_email_star));
        int dayEnd4 = dayStart4 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style4 = new SpannableStringBuilder(myText4);
        style4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart4, dayEnd4,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv04.setText(style4);


        // Volatiles label, styled the same way as the three above.
        String myText5 = getString(R.string.app_volatiles);
        int dayStart5 = myText5.indexOf(getString(R.string.app_email_star));
        int dayEnd5 = dayStart5 + getString(R.string.app_email_star).length();
        SpannableStringBuilder style5 = new SpannableStringBuilder(myText5);
        style5.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart5, dayEnd5,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTv05.setText(style5);

    }
}
