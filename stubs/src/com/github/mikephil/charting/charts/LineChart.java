/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served by any
 * registry): a view that keeps the LineData, axes, legend and settings the app gives it and
 * draws the lines in onDraw, with y labels on the left and right, x labels from the x axis
 * formatter, grid lines and an optional legend. Touch, drag and zoom settings are kept; this
 * stand-in has no gestures. Without data it shows the no-data text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

public class LineChart extends View {

    private LineData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private float mExtraBottomOffset;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final Path mPath = new Path();
    private final DecimalFormat mNumberFormat = new DecimalFormat("#.##");

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mTextPaint.setTextSize(dp(10));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ---- settings ------------------------------------------------------------------------

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Fills the plotting area with light grey. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Extra space, in dp, below the x labels. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
        invalidate();
    }

    /** Text shown while the chart has no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
        invalidate();
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** Recomputes the ranges from the data and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    // ---- drawing -------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            drawNoData(canvas);
            return;
        }
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        float xMax = Math.max(mData.getXMax(), xMin);
        if (xMax - xMin == 0f) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float yPad = (yMax - yMin) * 0.1f;
        if (yPad == 0f) {
            yPad = Math.max(1f, Math.abs(yMax) * 0.1f);
        }
        yMin -= yPad;
        yMax += yPad;

        int yLabelCount = mAxisLeft.getLabelCount();
        float[] yValues = new float[yLabelCount];
        String[] leftLabels = new String[yLabelCount];
        String[] rightLabels = new String[yLabelCount];
        float leftWidth = 0f;
        float rightWidth = 0f;
        for (int i = 0; i < yLabelCount; i++) {
            yValues[i] = yMin + (yMax - yMin) * i / (yLabelCount - 1);
            leftLabels[i] = mAxisLeft.getValueFormatter().getFormattedValue(yValues[i]);
            rightLabels[i] = mAxisRight.getValueFormatter().getFormattedValue(yValues[i]);
            if (leftLabels[i] != null) {
                leftWidth = Math.max(leftWidth, mTextPaint.measureText(leftLabels[i]));
            }
            if (rightLabels[i] != null) {
                rightWidth = Math.max(rightWidth, mTextPaint.measureText(rightLabels[i]));
            }
        }
        float textHeight = mTextPaint.getTextSize();
        float legendHeight = mLegend.isEnabled() ? textHeight + dp(8) : 0f;
        float left = getPaddingLeft() + dp(4)
                + (mAxisLeft.isEnabled() ? leftWidth + dp(mAxisLeft.getXOffset()) : 0f);
        float right = getWidth() - getPaddingRight() - dp(4)
                - (mAxisRight.isEnabled() ? rightWidth + dp(mAxisRight.getXOffset()) : 0f);
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float xLabelSpace = mXAxis.isEnabled() ? textHeight + dp(6) : 0f;
        float top = getPaddingTop() + dp(8) + (xOnTop ? xLabelSpace : 0f);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottomOffset) - legendHeight
                - (xOnTop ? dp(4) : xLabelSpace);
        if (right <= left || bottom <= top) {
            return;
        }
        mContent.set(left, top, right, bottom);

        if (mDrawGridBackground) {
            mFillPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mFillPaint);
        }
        drawYAxes(canvas, yValues, leftLabels, rightLabels, yMin, yMax);
        drawXAxis(canvas, xMin, xMax, xOnTop);

        canvas.save();
        canvas.clipRect(mContent.left - dp(6), mContent.top - dp(6), mContent.right + dp(6), mContent.bottom);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, xMin, xMax, yMin, yMax);
        }
        canvas.restore();

        if (mLegend.isEnabled()) {
            drawLegend(canvas, getHeight() - getPaddingBottom() - dp(mExtraBottomOffset) - dp(4));
        }
    }

    private void drawNoData(Canvas canvas) {
        if (mNoDataText == null || mNoDataText.isEmpty()) {
            return;
        }
        mTextPaint.setColor(mNoDataTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private float px(float x, float xMin, float xMax) {
        return mContent.left + (x - xMin) / (xMax - xMin) * mContent.width();
    }

    private float py(float y, float yMin, float yMax) {
        return mContent.bottom - (y - yMin) / (yMax - yMin) * mContent.height();
    }

    private void drawYAxes(Canvas canvas, float[] values, String[] leftLabels, String[] rightLabels,
                           float yMin, float yMax) {
        float half = mTextPaint.getTextSize() / 2.5f;
        mGridPaint.setStrokeWidth(dp(0.5f));
        for (int i = 0; i < values.length; i++) {
            float y = py(values[i], yMin, yMax);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
            }
            if (mAxisLeft.isEnabled() && leftLabels[i] != null) {
                mTextPaint.setColor(mAxisLeft.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(leftLabels[i], mContent.left - dp(mAxisLeft.getXOffset()), y + half, mTextPaint);
            }
            if (mAxisRight.isEnabled() && rightLabels[i] != null) {
                mTextPaint.setColor(mAxisRight.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(rightLabels[i], mContent.right + dp(mAxisRight.getXOffset()), y + half, mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mGridPaint.setStrokeWidth(dp(1));
        mGridPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mGridPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mGridPaint);
        }
    }

    /**
     * Forced labels: exactly the label count, evenly spread from the axis start to the end.
     * Otherwise one label per step, the step being the granularity (or 1) widened until the
     * labels fit the label count.
     */
    private void drawXAxis(Canvas canvas, float xMin, float xMax, boolean onTop) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        ValueFormatter formatter = mXAxis.getValueFormatter();
        float labelY = onTop ? mContent.top - dp(6) : mContent.bottom + dp(4) + mTextPaint.getTextSize();
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mGridPaint.setStrokeWidth(dp(0.5f));
        mGridPaint.setColor(Color.LTGRAY);
        int count = mXAxis.getLabelCount();
        if (mXAxis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                drawXLabel(canvas, formatter, xMin + (xMax - xMin) * i / (count - 1), xMin, xMax, labelY);
            }
        } else {
            float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
            while ((xMax - xMin) / step > count) {
                step *= 2f;
            }
            float first = (float) Math.ceil(xMin / step) * step;
            for (float x = first; x <= xMax + step / 1000f; x += step) {
                drawXLabel(canvas, formatter, x, xMin, xMax, labelY);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setStrokeWidth(dp(1));
            mGridPaint.setColor(Color.GRAY);
            float y = onTop ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
        }
    }

    private void drawXLabel(Canvas canvas, ValueFormatter formatter, float value, float xMin, float xMax,
                            float labelY) {
        float x = px(value, xMin, xMax);
        if (mXAxis.isDrawGridLinesEnabled()) {
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
        }
        String label = formatter.getFormattedValue(value);
        if (label != null) {
            canvas.drawText(label, x, labelY, mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float xMin, float xMax, float yMin, float yMax) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            Entry entry = set.getEntryForIndex(i);
            xs[i] = px(entry.getX(), xMin, xMax);
            ys[i] = py(entry.getY(), yMin, yMax);
        }
        mPath.reset();
        mPath.moveTo(xs[0], ys[0]);
        if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER && n > 2) {
            // Each segment is a cubic curve whose end tangents are the slopes through the
            // neighbouring points, so the curve passes through every point smoothly.
            for (int i = 1; i < n; i++) {
                float dx = (xs[i] - xs[i - 1]) / 3f;
                float c1x = xs[i - 1] + dx;
                float c1y = ys[i - 1] + slope(xs, ys, i - 1) * dx;
                float c2x = xs[i] - dx;
                float c2y = ys[i] - slope(xs, ys, i) * dx;
                mPath.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
            }
        } else {
            for (int i = 1; i < n; i++) {
                mPath.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(xs[n - 1], mContent.bottom);
            fill.lineTo(xs[0], mContent.bottom);
            fill.close();
            mFillPaint.setColor(set.getColor());
            mFillPaint.setAlpha(65);
            canvas.drawPath(fill, mFillPaint);
            mFillPaint.setAlpha(255);
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mLinePaint);

        if (set.isDrawCirclesEnabled()) {
            mFillPaint.setColor(set.getColor());
            for (int i = 0; i < n; i++) {
                canvas.drawCircle(xs[i], ys[i], dp(4), mFillPaint);
            }
            if (set.isDrawCircleHoleEnabled()) {
                mFillPaint.setColor(Color.WHITE);
                for (int i = 0; i < n; i++) {
                    canvas.drawCircle(xs[i], ys[i], dp(2), mFillPaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setColor(set.getColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                canvas.drawText(mNumberFormat.format(set.getEntryForIndex(i).getY()), xs[i], ys[i] - dp(6), mTextPaint);
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setTextSize(dp(10));
        }
    }

    /** Slope at point i in pixels: through both neighbours, or one-sided at the ends. */
    private static float slope(float[] xs, float[] ys, int i) {
        int a = Math.max(0, i - 1);
        int b = Math.min(xs.length - 1, i + 1);
        float dx = xs[b] - xs[a];
        return dx == 0f ? 0f : (ys[b] - ys[a]) / dx;
    }

    private void drawLegend(Canvas canvas, float baseline) {
        float x = mContent.left;
        float box = mTextPaint.getTextSize();
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            mFillPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, mFillPaint);
            x += box + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(12);
        }
    }
}
