/*
 * Shows a price detail screen by asking the presenter for one item's chart series, date range,
 * access flags and an HTML table, then drawing the chart, filling the date labels, showing or
 * hiding a prompt and loading the table into a web view. A request goes out from initData, again
 * whenever a LoginBean event is posted, and again after the user confirms a date in the bottom
 * popup built by initTimeSelector. Each response returns through onIndexCategoryDetailData, which
 * has to run initChart before setChartData because the x label count depends on xAxisLen. The
 * picker callbacks and the popup's confirm button share the year, month and day string fields: the
 * callbacks write them and the button reads them.
 */
package com.selmetix.activity.price.list.detail;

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

public class PriceNewDetailActivity extends BaseActivity<PriceNewDetailPresenter> implements PriceNewDetailView {
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    @BindView(R.id.chart)
    LineChart mChart;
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
    @BindView(R.id.tv_endtime_picker)
    TextView mTvEndtimePicker;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_price_middle)
    TextView mTvPriceMiddle;
    @BindView(R.id.tv_starttime_picker)
    TextView mTvStarttimePicker;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.ll_promot_layout)
    LinearLayout mLlPromotLayout;
    @BindView(R.id.tv_price_detail_promot)
    TextView mTvPriceDetailPromot;
    @BindView(R.id.tv_price_detail_promot_phone)
    TextView mTvPriceDetailPromotPhone;
    @BindView(R.id.webview)
    WebView mWebview;

    /**
     * Item id, type and source table, read from intent extras in initData and sent unchanged with
     * every request.
     */
    private String id = "";

    private String type = "";
    private String tableName = "";
    /**
     * Date range sent by initDatas; nothing in this class assigns these, so event-driven reloads
     * send them empty, while popup confirmations send the text view contents instead.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Number of x labels in the latest response, stored before initChart so it can choose how many
     * labels to force.
     */
    int xAxisLen = 0;
    //popView上面的年月日
    private RelativeLayout mEndRltYear, mEndRltMonth, mEndRltDay,
            mStartRltYear, mStartRltMonth, mStartRltDay;
    /**
     * Selected date parts as strings, reset to today by initTimeSelector and overwritten by the
     * picker callbacks; month and day are kept at two digits.
     */
    private String mEndYearStr, mEndMonthStr, mEndDayStr;
    private String mStartYearStr, mStartMonthStr, mStartDayStr;

    /**
     * Items for each picker wheel, rebuilt every time the popup opens; only the lists for the side
     * being edited are handed to the wheels.
     */
    private List<Pickers> mEndYears;
    private List<Pickers> mEndMonth;
    private List<Pickers> mEndDay;
    private List<Pickers> mStartYears;
    private List<Pickers> mStartMonth;
    private List<Pickers> mStartDay;
    /**
     * Popup and its inflated content, replaced each time a date label is tapped.
     */
    private PopupWindow mPopupWindow;
    private View mContentView;

    @Override
    protected PriceNewDetailPresenter createPresenter() {
        return new PriceNewDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_new_detail;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.hong);
        // The title comes straight from the launching intent's app_message extra.
        mTvTitle.setText(getIntent().getStringExtra("app_message"));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvStarttimePicker.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndtimePicker.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mTvPriceDetailPromotPhone.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // These three extras must be read before initDatas runs, because the request uses them.
        id = getIntent().getStringExtra("app_newsId");
        type = getIntent().getStringExtra("app_type");
        tableName = getIntent().getStringExtra("app_come_from");
        initDatas(null);
    }

    /**
     * Runs on the main thread when a LoginBean is posted, so a completed login reloads the detail
     * under the new session; initData also calls it directly with null, and the body never reads
     * the argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        mPresenter.indexCategoryDetailData(id, type, tableName, startTime, endTime);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            // The end label and its picker icon open the same selector; the popup is rebuilt
            // first, so mPopupWindow is freshly created before it is shown, and the dim overlay
            // made visible here is hidden again by the popup's dismiss listener.
            case R.id.tv_endtime_picker:
            case R.id.tv_end_time:
                initTimeSelector("end");
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_start_time:
            case R.id.tv_starttime_picker:
                initTimeSelector("start");
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                mViewPopBg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_back:
                finish();
                break;
//                副标题登录
            case R.id.tv_price_detail_promot_phone:
                // The prompt button doubles as a login entry: it opens LoginActivity with app_type
                // true unless its text is the phone prompt, which onIndexCategoryDetailData sets
                // for logged-in users without access.
                if (!mTvPriceDetailPromotPhone.getText().equals(getString(R.string.app_price_promot_phone))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("app_type", true);
                    IntentUtil.getIntent(mContext, LoginActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets initDatas receive LoginBean events; onDestroy unregisters only if
        // registration is still in place.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds a new date popup for one side, where "start" means the start date and any other value
     * means the end date. Both the start and end strings are reset to today's year, month and day,
     * so confirming without scrolling writes today's date. Year items are labelled YEAR_START + i,
     * months by number in Chinese or by MonthContent name otherwise, and days DAY_START + i; each
     * item's show id is its index i.
     */
    private void initTimeSelector(final String startOrEnd) {
        mStartYears = new ArrayList<Pickers>();
        mStartMonth = new ArrayList<Pickers>();
        mStartDay = new ArrayList<Pickers>();
        mEndYears = new ArrayList<Pickers>();
        mEndMonth = new ArrayList<Pickers>();
        mEndDay = new ArrayList<Pickers>();
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        Date curDate = new Date(System.currentTimeMillis());
        String currentYear = formatterYear.format(curDate);
        mStartYearStr = currentYear;
        mEndYearStr = currentYear;
        String currentMonth = formatterMonth.format(curDate);
        mStartMonthStr = currentMonth;
        mEndMonthStr = currentMonth;
        String currentDay = formatterDay.format(curDate);
        mStartDayStr = currentDay;
        mEndDayStr = currentDay;
        // One loop fills all three lists: years get YEAR_NUMBER entries, while months and days
        // stop early at MONTH_NUMBER and DAY_NUMBER, so this relies on YEAR_NUMBER being the
        // largest of the three.
        for (int i = 0; i < BaseContent.YEAR_NUMBER; i++) {
            mStartYears.add(new Pickers((BaseContent.YEAR_START + i) + getString(R.string.app_year1), i));
            mEndYears.add(new Pickers((BaseContent.YEAR_START + i) + getString(R.string.app_year1), i));
            if (i < BaseContent.MONTH_NUMBER) {
                if (AppUMS.getmLanguage().equals("zh")) {
                    mStartMonth.add(new Pickers((i + 1) + getString(R.string.app_month1), i));
                    mEndMonth.add(new Pickers((i + 1) + getString(R.string.app_month1), i));
                } else {
                    mStartMonth.add(new Pickers(BaseContent.MonthContent[i] + getString(R.string.app_month1), i));
                    mEndMonth.add(new Pickers(BaseContent.MonthContent[i] + getString(R.string.app_month1), i));
                }
            }
            if (i < BaseContent.DAY_NUMBER) {
                mStartDay.add(new Pickers((BaseContent.DAY_START + i) + getString(R.string.app_day1), i));
                mEndDay.add(new Pickers((BaseContent.DAY_START + i) + getString(R.string.app_day1), i));
            }
        }

        mContentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout, null);
        // Focusable popup that fills the width and wraps its content's height; with outside touch
        // enabled, a tap outside dismisses it.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.FallDownAnimBottom);
        PickerScrollView timeYear = (PickerScrollView) mContentView.findViewById(R.id.time_year);
        PickerScrollView tiemMonth = (PickerScrollView) mContentView.findViewById(R.id.time_month);
        PickerScrollView tiemDay = (PickerScrollView) mContentView.findViewById(R.id.time_day);

        mStartRltYear = (RelativeLayout) mContentView.findViewById(R.id.rlt_year);
        mStartRltMonth = (RelativeLayout) mContentView.findViewById(R.id.rlt_month);
        mStartRltDay = (RelativeLayout) mContentView.findViewById(R.id.rlt_day);
        mEndRltYear = (RelativeLayout) mContentView.findViewById(R.id.rlt_year);
        mEndRltMonth = (RelativeLayout) mContentView.findViewById(R.id.rlt_month);
        mEndRltDay = (RelativeLayout) mContentView.findViewById(R.id.rlt_day);

        Button btn_cancel = (Button) mContentView.findViewById(R.id.btn_cancel);

        Button btn_sure = (Button) mContentView.findViewById(R.id.btn_sure);

        timeYear.setOnSelectListener(new PickerScrollView.onSelectListener() {

            @Override
            public void onSelect(Pickers pickers) {
                if (startOrEnd.equals("start")) {
                    // Turns the index back into a year: show id i maps to YEAR_START + i,
                    // mirroring the item labels.
                    mStartYearStr = "" + (pickers.getShowId() + BaseContent.YEAR_START);
                } else {
                    mEndYearStr = "" + (pickers.getShowId() + BaseContent.YEAR_START);
                }

            }
        });
        tiemMonth.setOnSelectListener(new PickerScrollView.onSelectListener() {

            @Override
            public void onSelect(Pickers pickers) {
                // Turns the index into a one-based month padded to two digits: show id 2 gives
                // "03" and show id 10 gives "11".
                if ((pickers.getShowId() + 1) < 10) {
                    if (startOrEnd.equals("start")) {
                        mStartMonthStr = "0" + (pickers.getShowId() + 1);
                    } else {
                        mEndMonthStr = "0" + (pickers.getShowId() + 1);
                    }
                } else {
                    if (startOrEnd.equals("start")) {
                        mStartMonthStr = "" + (pickers.getShowId() + 1);
                    } else {
                        mEndMonthStr = "" + (pickers.getShowId() + 1);
                    }
                }

            }
        });
        tiemDay.setOnSelectListener(new PickerScrollView.onSelectListener() {

            @Override
            public void onSelect(Pickers pickers) {
                // Day strings use the same rule, show id + 1 padded to two digits: show id 4 gives
                // "05".
                if ((pickers.getShowId() + 1) < 10) {
                    if (startOrEnd.equals("start")) {
                        mStartDayStr = "0" + (pickers.getShowId() + 1);
                    } else {
                        mEndDayStr = "0" + (pickers.getShowId() + 1);
                    }
                } else {
                    if (startOrEnd.equals("start")) {
                        mStartDayStr = "" + (pickers.getShowId() + 1);
                    } else {
                        mEndDayStr = "" + (pickers.getShowId() + 1);
                    }

                }

            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the edited side's label changes, but the request reads both labels, so the
                // other side keeps whatever date was last shown there, such as the range the
                // server returned; both values are trimmed before sending.
                if (startOrEnd.equals("start")) {
                    mTvStartTime.setText(mStartYearStr + "-" + mStartMonthStr + "-" + mStartDayStr);
                } else {
                    mTvEndTime.setText(mEndYearStr + "-" + mEndMonthStr + "-" + mEndDayStr);
                }
                mPresenter.indexCategoryDetailData(id, type, tableName, mTvStartTime.getText().toString().trim(), mTvEndTime.getText().toString().trim());
                mPopupWindow.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

            }
        });

        if (startOrEnd.equals("start")) {
            timeYear.setData(mStartYears);
            tiemMonth.setData(mStartMonth);
            tiemDay.setData(mStartDay);
        } else {
            timeYear.setData(mEndYears);
            tiemMonth.setData(mEndMonth);
            tiemDay.setData(mEndDay);
        }

        // Preselects today by subtracting each start constant, which turns the current value into
        // a list index that matches labels of the form START + i.
        timeYear.setSelected(Integer.valueOf(currentYear) - BaseContent.YEAR_START);
        tiemMonth.setSelected(Integer.valueOf(currentMonth) - BaseContent.MONTH_START);
        tiemDay.setSelected(Integer.valueOf(currentDay) - BaseContent.DAY_START);
        // Gives the popup window a transparent background.
        ColorDrawable dw = new ColorDrawable(0x0000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Hides the dim overlay however the popup closes, whether by confirm, cancel or an
                // outside tap.
                mViewPopBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onIndexCategoryDetailData(BaseModel<PriceNewDetailBean> o) {
        // The label count is stored first because initChart reads xAxisLen to decide how many x
        // labels to force.
        xAxisLen = o.getData().getLineChart().getX().size();
        initChart();
        // The labels show the range the server reports, and later popup confirmations send these
        // texts back.
        mTvStartTime.setText(o.getData().getStartTime());
        mTvEndTime.setText(o.getData().getEndTime());
        setChartData(o.getData().getLineChart().getX(), o.getData().getLineChart().getY());
        // There are three prompt states. Logged in with access hides the prompt. Logged out shows
        // a login prompt whose button reads app_login. Logged in without access shows the phone
        // prompt, and widgetClick does not open login for that text.
        if (o.getData().isLogin() && o.getData().isHasRight()) {
            mLlPromotLayout.setVisibility(View.GONE);
        } else if (!o.getData().isLogin()) {
            mTvPriceDetailPromot.setText(getString(R.string.app_price_promot_login));
            mTvPriceDetailPromotPhone.setText(getString(R.string.app_login));
            mLlPromotLayout.setVisibility(View.VISIBLE);
        } else if (o.getData().isLogin() && !o.getData().isHasRight()) {
            mTvPriceDetailPromot.setText(getString(R.string.app_price_promot_all));
            mTvPriceDetailPromotPhone.setText(getString(R.string.app_price_promot_phone));
            mLlPromotLayout.setVisibility(View.VISIBLE);
        }
        // The table field is rendered as an HTML page; with a null base URL the web view uses
        // about:blank as its base.
        mWebview.loadDataWithBaseURL(null, o.getData().getTable(), "text/html", "UTF-8", null);


    }

//        折线图

    private void initChart() {
        // background color
        mChart.setBackgroundColor(Color.WHITE);
        // disable description text
        mChart.getDescription().setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);

        // The x axis sits at the bottom without grid lines; a granularity of 1 keeps labels on
        // whole indices when zoomed in.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);// 设置轴的最小间隔
        // Starting the axis at -0.5 leaves half a step of room before the first point at x = 0.
        xAxis.setAxisMinimum(-0.5f);


        // With more than five points, exactly five evenly spaced labels are forced; with five or
        // fewer, the current count is kept without forcing.
        if (xAxisLen > 5) {
            xAxis.setLabelCount(5, true);
        } else {
            xAxis.setLabelCount(xAxis.getLabelCount(), false);
        }

        YAxis yAxisr = mChart.getAxisRight();
        yAxisr.setDrawAxisLine(false);
        // Right-axis labels are white on the white background, so they take up space without being
        // seen.
        yAxisr.setTextColor(Color.WHITE);
        yAxisr.setXOffset(5f);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.setExtraBottomOffset(10f);

    }

    /**
     * xx holds category labels and yy holds numeric strings; point i is plotted at (i, yy[i]). For
     * example, yy values "1.5" and "2" give the entries (0, 1.5) and (1, 2). Float.parseFloat
     * throws NumberFormatException on a non-numeric y value before anything is drawn.
     */
    private void setChartData(final List<String> xx, final List<String> yy) {
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an axis value back to an index: 1.0 gives xx[1], and values at or past
                // xx.size() get no label. The cast truncates toward zero, so -0.5 reads as index 0
                // while the list is non-empty.
                return value < xx.size() ? xx.get((int) value) : null;
            }
        };
        XAxis xAxis = mChart.getXAxis();
        xAxis.setValueFormatter(formatter);
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < yy.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(yy.get(i))));
        }
        // An empty series clears the chart so that the red no-data text is shown instead.
        if (yy.size() <= 0) {
            mChart.setNoDataText(getString(R.string.app_nodata_text));
            mChart.setNoDataTextColor(Color.RED);
            mChart.clear();
        } else {
            LineDataSet set1;
            // If the chart already holds a dataset, its values are swapped in place and the
            // dataset, the data and the chart are each notified before the redraw, which keeps the
            // earlier styling; otherwise a new dataset is built.
            if (mChart.getData() != null &&
                    ((LineData) mChart.getData()).getDataSetCount() > 0) {
                set1 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(0);
                set1.setValues(values);
                set1.setDrawValues(false);
                set1.notifyDataSetChanged();
                ((LineData) mChart.getData()).notifyDataChanged();
                mChart.notifyDataSetChanged();
                mChart.invalidate();
            } else {
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "DataSet 1");

                // On the first response the line is drawn blue, width 2, smoothed as a cubic
                // curve, without circles, fill or value labels.
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(Color.BLUE);
                set1.setDrawCircles(false);
                set1.setLineWidth(2f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);
                set1.setDrawFilled(false);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the datasets
                // create a data object with the datasets
                LineData data = new LineData(dataSets);
                // set data
                mChart.setData(data);

            }
        }

    }

}
