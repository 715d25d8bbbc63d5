/*
 * Shows one data record as a line chart and an HTML table, with start and end date pickers that
 * query the presenter again. initData reads the record's id, type and source table from the intent
 * and asks the presenter for data. The same request runs again when a LoginBean event arrives
 * through EventBus, which onCreate registers and onDestroy unregisters. onRecordDetailDataSuccess
 * fills the date views, the chart, the login or permission prompt and the WebView. A date click
 * builds a new bottom popup of year, month and day wheels; confirming writes the chosen date into
 * one view and re-requests using the text of both views.
 */
package com.selmetix.activity.record.list.detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.event.LoginBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.view.pickerview.PickerScrollView;
import com.selmetix.view.pickerview.Pickers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行业数据  详情 chart + web
 * 需要登录
 */
public class RecordNewDetailActivity extends BaseActivity<RecordNewDetailPresenter> implements RecordNewDetailView {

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
    @BindView(R.id.tv_record_endtime_picker)
    TextView mTvRecordEndtimePicker;
    @BindView(R.id.tv_record_end_time)
    TextView mTvRecordEndTime;
    @BindView(R.id.tv_record_price_middle)
    TextView mTvRecordPriceMiddle;
    @BindView(R.id.tv_record_starttime_picker)
    TextView mTvRecordStarttimePicker;
    @BindView(R.id.tv_record_start_time)
    TextView mTvRecordStartTime;
    @BindView(R.id.record_chart)
    LineChart mRecordChart;
    @BindView(R.id.ll_record_promot_layout)
    LinearLayout mLlRecordPromotLayout;
    @BindView(R.id.tv_record_detail_promot)
    TextView mTvRecordDetailPromot;
    /**
     * This view's text depends on the last response: either the login label or the phone prompt
     * string. widgetClick reads that text to decide whether a tap opens the login screen.
     */
    @BindView(R.id.tv_record_detail_promot_phone)
    TextView mTvRecordDetailPromotPhone;
    @BindView(R.id.record_webview)
    WebView mRecordWebview;
    /**
     * Overlay made visible while the date popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;

    private View mContentView;
    private PopupWindow mPopupWindow;

    private RelativeLayout mStartRltYear, mStartRltMonth, mStartRltDay;
    private RelativeLayout mEndRltYear, mEndRltMonth, mEndRltDay;
    /**
     * Wheel contents, rebuilt on every popup open by initTimeSelector; the start lists and the end
     * lists are filled with identical items.
     */
    private List<Pickers> mStartYears, mStartMonth, mStartDay;
    private List<Pickers> mEndYears, mEndMonth, mEndDay;
    /**
     * Parts of the date currently picked on the wheels, held as zero-padded strings such as "03".
     * They are reset to today each time the popup is built.
     */
    private String mStartYearStr, mStartMonthStr, mStartDayStr;
    private String mEndYearStr, mEndMonthStr, mEndDayStr;

    /**
     * Filled from the launching intent in initData and sent unchanged with every presenter
     * request.
     */
    private String id = "";
    private String type = "";
    private String tableName = "";
    /**
     * The shown code never assigns these, so the request made from initDatas carries empty start
     * and end times. The picker path sends the two time views' text instead.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected RecordNewDetailPresenter createPresenter() {
        return new RecordNewDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_new_detail;
    }

    @Override
    protected void initToolbar(final Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.hong);
        // The title comes from the "app_message" intent extra.
        mTvTitle.setText(getIntent().getStringExtra("app_message"));
    }

    @Override
    protected void initListeners(final Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRecordStarttimePicker.setOnClickListener(this);
        mTvRecordStartTime.setOnClickListener(this);
        mTvRecordEndtimePicker.setOnClickListener(this);
        mTvRecordEndTime.setOnClickListener(this);
        mTvRecordDetailPromotPhone.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("app_newsId");
        type = getIntent().getStringExtra("app_type");
        tableName = getIntent().getStringExtra("app_come_from");
        initDatas(null);
    }

    /**
     * Runs on the main thread both when a LoginBean is posted and when initData calls it directly
     * with null, so the record reloads after a login. The argument is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        mPresenter.recordDetailData(id, type, tableName, startTime, endTime);
    }

    @Override
    public void widgetClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_record_detail_promot_phone: //登录
                // Opens login only when the label is not the phone prompt, that is, when the last
                // response reported the user as not logged in and the text was set to the login
                // label.
                if (!mTvRecordDetailPromotPhone.getText().equals(getString(R.string.app_price_promot_phone))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("app_type", true);//跳转登录页
                    IntentUtil.getIntent(mContext, LoginActivity.class, bundle);
                }
                break;
            case R.id.tv_record_endtime_picker:
            case R.id.tv_record_end_time:
                // initTimeSelector must run before showAtLocation because it creates mPopupWindow;
                // on the first click the field is still null.
                initTimeSelector("end");
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_record_starttime_picker: //开始时间
            case R.id.tv_record_start_time:
                initTimeSelector("start");
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Registration lets initDatas receive LoginBean events for as long as the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks first so that unregister is only called for a subscriber that is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 时间选择器
     *
     * @param startOrEnd 开始或者结束时间
     */
    private void initTimeSelector(final String startOrEnd) {
        // All six lists are replaced on each call, so wheel items never accumulate across repeated
        // openings.
        mStartYears = new ArrayList<>();
        mStartMonth = new ArrayList<>();
        mStartDay = new ArrayList<>();
        mEndYears = new ArrayList<>();
        mEndMonth = new ArrayList<>();
        mEndDay = new ArrayList<>();

        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        // Today's year, month and day, taken as zero-padded strings, serve both as the default
        // selection and as the text used if the user confirms without scrolling.
        Date curDate = new Date(System.currentTimeMillis());

        String currentYear = formatterYear.format(curDate);  //获取当前的年月日
        String currentMonth = formatterMonth.format(curDate);
        String currentDay = formatterDay.format(curDate);

        //默认开始和结束时间为当前时间
        mStartYearStr = currentYear;
        mEndYearStr = currentYear;
        mStartMonthStr = currentMonth;
        mEndMonthStr = currentMonth;
        mStartDayStr = currentDay;
        mEndDayStr = currentDay;

        // One loop fills all three wheels. Years get YEAR_NUMBER items labelled YEAR_START + i.
        // Months and days are added only while i is below MONTH_NUMBER or DAY_NUMBER, so
        // YEAR_NUMBER must be at least as large as both or the month and day wheels come up short.
        for (int i = 0; i < BaseContent.YEAR_NUMBER; i++) {//设置年数
            mStartYears.add(new Pickers((BaseContent.YEAR_START + i) + getString(R.string.app_year1), i));
            mEndYears.add(new Pickers((BaseContent.YEAR_START + i) + getString(R.string.app_year1), i));
            if (i < BaseContent.MONTH_NUMBER) {//设置月数
                // For the "zh" language a month is labelled by its number (i + 1). Otherwise the
                // label comes from BaseContent.MonthContent[i].
                if (AppUMS.getmLanguage().equals("zh")) {
                    mStartMonth.add(new Pickers((i + 1) + getString(R.string.app_month1), i));
                    mEndMonth.add(new Pickers((i + 1) + getString(R.string.app_month1), i));
                } else {
                    mStartMonth.add(new Pickers(BaseContent.MonthContent[i] + getString(R.string.app_month1), i));
                    mEndMonth.add(new Pickers(BaseContent.MonthContent[i] + getString(R.string.app_month1), i));
                }
            }
            if (i < BaseContent.DAY_NUMBER) {//设置天数
                mStartDay.add(new Pickers((BaseContent.DAY_START + i) + getString(R.string.app_day1), i));
                mEndDay.add(new Pickers((BaseContent.DAY_START + i) + getString(R.string.app_day1), i));
            }
        }

        mContentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout, null);
        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.FallDownAnimBottom);             // 设置自定义动画

        PickerScrollView timeYear = mContentView.findViewById(R.id.time_year);
        PickerScrollView tiemMonth = mContentView.findViewById(R.id.time_month);
        PickerScrollView tiemDay = mContentView.findViewById(R.id.time_day);

        mStartRltYear = mContentView.findViewById(R.id.rlt_year);
        mStartRltMonth = mContentView.findViewById(R.id.rlt_month);
        mStartRltDay = mContentView.findViewById(R.id.rlt_day);

        mEndRltYear = mContentView.findViewById(R.id.rlt_year);
        mEndRltMonth = mContentView.findViewById(R.id.rlt_month);
        mEndRltDay = mContentView.findViewById(R.id.rlt_day);

        Button btnCancel = mContentView.findViewById(R.id.btn_cancel);
        Button btnSure = mContentView.findViewById(R.id.btn_sure);

        // 监听滚轮选择
        timeYear.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                if (startOrEnd.equals("start")) {
                    // The year is rebuilt from the item's index as index + YEAR_START. It matches
                    // the label only because each label was built as YEAR_START + i with showId i.
                    mStartYearStr = pickers.getShowId() + BaseContent.YEAR_START + "";
                } else {
                    mEndYearStr = pickers.getShowId() + BaseContent.YEAR_START + "";
                }
            }
        });
        tiemMonth.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Month index 0 to 11 becomes month 1 to 12, zero-padded below 10. For example,
                // index 2 gives "03" and index 10 gives "11".
                if (pickers.getShowId() + 1 < 10) {
                    if (startOrEnd.equals("start")) {
                        mStartMonthStr = "0" + (pickers.getShowId() + 1);
                    } else {
                        mEndMonthStr = "0" + (pickers.getShowId() + 1);
                    }
                } else {
                    if (startOrEnd.equals("start")) {
                        mStartMonthStr = pickers.getShowId() + 1 + "";
                    } else {
                        mEndMonthStr = pickers.getShowId() + 1 + "";
                    }
                }
            }
        });
        tiemDay.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // The same padding is applied to the day index: index 4 gives "05". The string is
                // index + 1, not DAY_START + index as in the label.
                if (pickers.getShowId() + 1 < 10) {
                    if (startOrEnd.equals("start")) {
                        mStartDayStr = "0" + (pickers.getShowId() + 1);
                    } else {
                        mEndDayStr = "0" + (pickers.getShowId() + 1);
                    }
                } else {
                    if (startOrEnd.equals("start")) {
                        mStartDayStr = pickers.getShowId() + 1 + "";
                    } else {
                        mEndDayStr = pickers.getShowId() + 1 + "";
                    }
                }
            }
        });
        // 监听确定选择按钮
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the side being edited is written to its view. The other view keeps its
                // existing text, from the last server response or an earlier confirm, and that
                // text is what gets sent for it.
                if (startOrEnd.equals("start")) {
                    mTvRecordStartTime.setText(mStartYearStr + "-"
                            + mStartMonthStr + "-"
                            + mStartDayStr);
                } else {
                    mTvRecordEndTime.setText(mEndYearStr + "-"
                            + mEndMonthStr + "-"
                            + mEndDayStr);
                }

                // The trimmed text of both date views is sent, in yyyy-MM-dd form once picked, so
                // the request always carries a full range.
                mPresenter.recordDetailData(id, type, tableName, mTvRecordStartTime.getText().toString().trim(), mTvRecordEndTime.getText().toString().trim());
                mPopupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        //默认选择
        if (startOrEnd.equals("start")) {//选择开始时间
            // Wheels must have their data before setSelected below, because the index refers into
            // these lists.
            timeYear.setData(mStartYears);
            tiemMonth.setData(mStartMonth);
            tiemDay.setData(mStartDay);
        } else {//选择结束时间
            timeYear.setData(mEndYears);
            tiemMonth.setData(mEndMonth);
            tiemDay.setData(mEndDay);
        }

        // Each preselected index is the inverse of the label arithmetic. For example, the current
        // year minus YEAR_START gives the index whose label is that year. Month and day subtract
        // MONTH_START and DAY_START in the same way.
        timeYear.setSelected(Integer.valueOf(currentYear) - BaseContent.YEAR_START);
        tiemMonth.setSelected(Integer.valueOf(currentMonth) - BaseContent.MONTH_START);
        tiemDay.setSelected(Integer.valueOf(currentDay) - BaseContent.DAY_START);

        // A fully transparent background drawable. On older platform versions a PopupWindow needs
        // a background for outside touches to dismiss it.
        ColorDrawable dw = new ColorDrawable(0x0);
        mPopupWindow.setBackgroundDrawable(dw);
        // Every way of closing the popup, including confirm, cancel and an outside touch, hides
        // the overlay through this listener.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRecordDetailDataSuccess(BaseModel<RecordNewDetailBean> o) {
        // xAxisLen has to be set before initChart, which reads it to pick the x-axis label count.
        xAxisLen = o.getData().getLineChart().getX().size();
        initChart();
        mTvRecordStartTime.setText(o.getData().getStartTime());
        mTvRecordEndTime.setText(o.getData().getEndTime());
        setChartData(o.getData().getLineChart().getX(), o.getData().getLineChart().getY());
        // Three cases. Logged in with rights hides the prompt. Not logged in shows the login
        // message with the login label. Logged in without rights shows the phone prompt, whose
        // text later keeps widgetClick from opening login.
        if (o.getData().isLogin() && o.getData().isHasRight()) {
            mLlRecordPromotLayout.setVisibility(View.GONE);
        } else if (!o.getData().isLogin()) {
            mTvRecordDetailPromot.setText(getString(R.string.app_price_promot_login));
            mTvRecordDetailPromotPhone.setText(getString(R.string.app_login));
            mLlRecordPromotLayout.setVisibility(View.VISIBLE);
        } else if (o.getData().isLogin() && !o.getData().isHasRight()) {
            mTvRecordDetailPromot.setText(getString(R.string.app_price_promot_all));
            mTvRecordDetailPromotPhone.setText(getString(R.string.app_price_promot_phone));
            mLlRecordPromotLayout.setVisibility(View.VISIBLE);
        }
        // The response's table field is loaded as HTML with no base URL.
        mRecordWebview.loadDataWithBaseURL(null, o.getData().getTable(), "text/html", "UTF-8", null);
    }

    /**
     * Number of x labels in the last response; it only controls label-count forcing in initChart.
     */
    int xAxisLen = 0;

    /**
     * 初始化chart
     *
     **/
    private void initChart() {
        mRecordChart.setBackgroundColor(Color.WHITE);
        // no description text
        mRecordChart.getDescription().setEnabled(false);
        // interaction
        mRecordChart.setTouchEnabled(true);
        mRecordChart.setDrawGridBackground(false);
        mRecordChart.setDragEnabled(true);
        mRecordChart.setScaleEnabled(true);
        mRecordChart.setPinchZoom(true);
        XAxis xAxis = mRecordChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 将XAxis放在底部，默认在顶部的
        xAxis.setGranularity(1f);
        // A granularity of 1 means one step per entry index. The minimum of -0.5 leaves half a
        // step of space before the first point at x = 0.
        xAxis.setAxisMinimum(-0.5f);
        // With more than 5 points, exactly 5 evenly spaced labels are forced. Otherwise the axis
        // keeps its current count without forcing.
        if (xAxisLen > 5) {
            xAxis.setLabelCount(5, true); // 强制显示5个标签
        } else {
            xAxis.setLabelCount(xAxis.getLabelCount(), false);
        }
        //表格布局  纵坐标
        YAxis yAxisr = mRecordChart.getAxisRight();
        yAxisr.setDrawAxisLine(false);
        // Right-axis labels are drawn white on the white chart background, so they do not show.
        yAxisr.setTextColor(Color.WHITE);
        yAxisr.setXOffset(5f);
        //图例
        final Legend l = mRecordChart.getLegend();
        l.setEnabled(false);

        mRecordChart.setExtraBottomOffset(10f);
    }

    private void setChartData(List<String> xx, List<String> yy) {
        // Turns an x position into its label by truncating to an index. For example, 2.0 and 2.7
        // both give xx.get(2), and -0.4 truncates to 0. Positions at or past xx.size() yield null.
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < xx.size()) {
                    return xx.get((int) value);
                }
                return null;
            }
        };
        XAxis xAxis = mRecordChart.getXAxis();
        xAxis.setValueFormatter(formatter);
        java.util.ArrayList<Entry> values = new java.util.ArrayList<Entry>();
        // Each y string becomes one entry at x = i. Float.parseFloat throws on a non-numeric
        // string, and x labels are matched to entries only by position.
        for (int i = 0; i < yy.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(yy.get(i))));
        }
        // With no y values the chart is cleared so that it shows the red no-data text.
        if (yy.size() <= 0) {
            mRecordChart.setNoDataText(getString(R.string.app_nodata_text));
            mRecordChart.setNoDataTextColor(Color.RED);
            mRecordChart.clear();
        } else {
            // If a dataset already exists it is reused: its values are swapped and the dataset,
            // the LineData and the chart are notified in turn, so axis ranges are recomputed
            // before the redraw.
            if (mRecordChart.getData() != null && ((LineData) mRecordChart.getData()).getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) ((LineData) mRecordChart.getData()).getDataSetByIndex(0);
                set1.setValues(values);
                set1.setDrawValues(false);
                set1.notifyDataSetChanged();
                ((LineData) mRecordChart.getData()).notifyDataChanged();
                mRecordChart.notifyDataSetChanged();
                mRecordChart.invalidate();
            } else {
                LineDataSet set1;
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "DataSet 1");
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                // set line data
                set1.setColor(Color.BLUE);
                set1.setDrawCircles(false);
                set1.setLineWidth(2.0f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);
                set1.setDrawFilled(false);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                LineData data = new LineData(dataSets);
                mRecordChart.setData(data);
            }
        }
    }
}
