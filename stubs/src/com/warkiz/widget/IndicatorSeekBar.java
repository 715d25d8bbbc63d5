/*
 * Stand-in for IndicatorSeekBar (not served by any registry): a horizontal seek bar between min
 * and max with optional ticks and tick texts. Built in code with IndicatorSeekBar.with(context)
 * ... build(). Dragging the thumb reports SeekParams to the OnSeekChangeListener; on release a
 * bar with ticks snaps to the nearest tick.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {

    private float mMin = 0f;
    private float mMax = 100f;
    private float mProgress = 0f;
    private int mTickCount = 0;
    private String[] mTickTexts;
    private int mTrackBackgroundColor = Color.LTGRAY;
    private float mTrackBackgroundSize;
    private int mTrackProgressColor = Color.DKGRAY;
    private float mTrackProgressSize;
    private boolean mTrackRoundedCorners;
    private boolean mShowTickTexts;
    private int mTickTextsColor = Color.GRAY;
    private float mTickTextsSize;
    private Typeface mTickTextsTypeface = Typeface.DEFAULT;
    private int mTickMarksType;
    private int mTickMarksColor = Color.GRAY;
    private float mTickMarksSize;
    private boolean mTickMarksEndsHide;
    private boolean mTickMarksSweptHide;
    private boolean mSeekSmoothly;
    private int mIndicatorType;
    private int mIndicatorColor = Color.DKGRAY;
    private int mIndicatorTextColor = Color.WHITE;
    private float mIndicatorTextSize;
    private int mThumbColor = Color.DKGRAY;
    private float mThumbSize;

    private OnSeekChangeListener mListener;
    private boolean mTracking;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackBackgroundSize = dp(2);
        mTrackProgressSize = dp(2);
        mTickTextsSize = sp(13);
        mTickMarksSize = dp(10);
        mIndicatorTextSize = sp(14);
        mThumbSize = dp(14);
    }

    /** Starts building a seek bar in code. */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    // ---- values --------------------------------------------------------------------------

    private float range() {
        return mMax > mMin ? mMax - mMin : 1f;
    }

    private float tickValue(int index) {
        return mMin + range() * index / (mTickCount - 1);
    }

    /** Index of the tick nearest to the current progress; 0 without ticks. */
    private int thumbPosition() {
        if (mTickCount < 2) {
            return 0;
        }
        int index = Math.round((mProgress - mMin) / range() * (mTickCount - 1));
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    private String tickText(int index) {
        if (mTickTexts != null && index >= 0 && index < mTickTexts.length && mTickTexts[index] != null) {
            return mTickTexts[index];
        }
        float value = mTickCount < 2 ? mProgress : tickValue(index);
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    private void setProgressInternal(float progress, boolean fromUser) {
        float clamped = Math.max(mMin, Math.min(mMax, progress));
        if (clamped == mProgress) {
            return;
        }
        mProgress = clamped;
        invalidate();
        if (mListener != null) {
            SeekParams params = new SeekParams(this);
            params.progressFloat = mProgress;
            params.progress = Math.round(mProgress);
            params.fromUser = fromUser;
            params.thumbPosition = thumbPosition();
            params.tickText = tickText(params.thumbPosition);
            mListener.onSeeking(params);
        }
    }

    // ---- geometry ------------------------------------------------------------------------

    private float thumbRadius() {
        return mThumbSize / 2f;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float xFor(float value) {
        return trackLeft() + (trackRight() - trackLeft()) * (value - mMin) / range();
    }

    private float valueFor(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0f) {
            return mProgress;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
        return mMin + fraction * range();
    }

    private float indicatorHeight() {
        return mIndicatorType == 0 ? 0f : mIndicatorTextSize + dp(12);
    }

    private float trackCenterY() {
        float barHeight = Math.max(mThumbSize, Math.max(mTrackBackgroundSize, mTickMarksSize));
        return getPaddingTop() + indicatorHeight() + barHeight / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = widthMode == MeasureSpec.UNSPECIFIED
                ? (int) dp(300) : MeasureSpec.getSize(widthMeasureSpec);
        float barHeight = Math.max(mThumbSize, Math.max(mTrackBackgroundSize, mTickMarksSize));
        float height = getPaddingTop() + indicatorHeight() + barHeight + getPaddingBottom();
        if (mShowTickTexts) {
            height += dp(6) + mTickTextsSize * 1.2f;
        }
        setMeasuredDimension(width, resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    // ---- drawing -------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = trackCenterY();
        float left = trackLeft();
        float right = trackRight();
        float thumbX = xFor(mProgress);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(mTrackRoundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        mPaint.setStrokeWidth(mTrackBackgroundSize);
        mPaint.setColor(mTrackBackgroundColor);
        canvas.drawLine(thumbX, cy, right, cy, mPaint);
        mPaint.setStrokeWidth(mTrackProgressSize);
        mPaint.setColor(mTrackProgressColor);
        canvas.drawLine(left, cy, thumbX, cy, mPaint);
        mPaint.setStyle(Paint.Style.FILL);

        if (mTickCount >= 2) {
            mTextPaint.setColor(mTickTextsColor);
            mTextPaint.setTextSize(mTickTextsSize);
            mTextPaint.setTypeface(mTickTextsTypeface);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < mTickCount; i++) {
                float x = xFor(tickValue(i));
                boolean end = i == 0 || i == mTickCount - 1;
                boolean swept = x <= thumbX;
                if (mTickMarksType != 0 && !(mTickMarksEndsHide && end) && !(mTickMarksSweptHide && swept)) {
                    drawTickMark(canvas, x, cy);
                }
                if (mShowTickTexts) {
                    float textY = cy + Math.max(mThumbSize, mTrackBackgroundSize) / 2f + dp(6)
                            + mTickTextsSize;
                    canvas.drawText(tickText(i), x, textY, mTextPaint);
                }
            }
        }

        mPaint.setColor(mThumbColor);
        canvas.drawCircle(thumbX, cy, thumbRadius(), mPaint);

        if (mIndicatorType != 0 && mTracking) {
            String text = mTickCount >= 2 ? tickText(thumbPosition()) : String.valueOf(Math.round(mProgress));
            mTextPaint.setColor(mIndicatorTextColor);
            mTextPaint.setTextSize(mIndicatorTextSize);
            mTextPaint.setTypeface(Typeface.DEFAULT);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float halfWidth = mTextPaint.measureText(text) / 2f + dp(6);
            float bottom = cy - thumbRadius() - dp(2);
            mRect.set(thumbX - halfWidth, bottom - indicatorHeight() + dp(2), thumbX + halfWidth, bottom);
            mPaint.setColor(mIndicatorColor);
            canvas.drawRoundRect(mRect, dp(4), dp(4), mPaint);
            canvas.drawText(text, thumbX, mRect.bottom - dp(6), mTextPaint);
        }
    }

    /** Type 1 draws a dot, 2 a square, any other non-zero type a short vertical bar. */
    private void drawTickMark(Canvas canvas, float x, float cy) {
        mPaint.setColor(mTickMarksColor);
        float half = mTickMarksSize / 2f;
        if (mTickMarksType == 1) {
            canvas.drawCircle(x, cy, half, mPaint);
        } else if (mTickMarksType == 2) {
            canvas.drawRect(x - half, cy - half, x + half, cy + half, mPaint);
        } else {
            float barHalfWidth = Math.max(1f, dp(1));
            canvas.drawRect(x - barHalfWidth, cy - half, x + barHalfWidth, cy + half, mPaint);
        }
    }

    // ---- touch ---------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mTracking = true;
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (mTickCount >= 2) {
                    setProgressInternal(tickValue(thumbPosition()), true);
                }
                mTracking = false;
                invalidate();
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Smooth seeking follows the finger; otherwise a bar with ticks jumps from tick to tick. */
    private void seekTo(float x) {
        float value = valueFor(x);
        if (!mSeekSmoothly && mTickCount >= 2) {
            int index = Math.round((value - mMin) / range() * (mTickCount - 1));
            value = tickValue(Math.max(0, Math.min(mTickCount - 1, index)));
        }
        setProgressInternal(value, true);
    }

    /**
     * Collects the settings of a seek bar built in code. Sizes are in dp, text sizes in sp.
     */
    public static class Builder {

        private final Context mContext;
        private float mMin = 0f;
        private float mMax = 100f;
        private float mProgress = 0f;
        private int mTickCount;
        private String[] mTickTexts;
        private Integer mTrackBackgroundColor;
        private Integer mTrackBackgroundSize;
        private Integer mTrackProgressColor;
        private Integer mTrackProgressSize;
        private boolean mTrackRoundedCorners;
        private boolean mShowTickTexts;
        private Integer mTickTextsColor;
        private Integer mTickTextsSize;
        private Typeface mTickTextsTypeface;
        private int mTickMarksType;
        private Integer mTickMarksColor;
        private Integer mTickMarksSize;
        private boolean mTickMarksEndsHide;
        private boolean mTickMarksSweptHide;
        private boolean mSeekSmoothly;
        private int mIndicatorType;
        private Integer mIndicatorColor;
        private Integer mIndicatorTextColor;
        private Integer mIndicatorTextSize;
        private Integer mThumbColor;
        private Integer mThumbSize;

        Builder(Context context) {
            mContext = context;
        }

        public Builder max(float max) {
            mMax = max;
            return this;
        }

        public Builder min(float min) {
            mMin = min;
            return this;
        }

        public Builder progress(float progress) {
            mProgress = progress;
            return this;
        }

        /** Number of ticks spread evenly from min to max; 0 for none. */
        public Builder tickCount(int tickCount) {
            mTickCount = tickCount;
            return this;
        }

        /** Texts of the ticks, by tick index. */
        public Builder tickTextsArray(String[] tickTexts) {
            mTickTexts = tickTexts;
            return this;
        }

        public Builder trackBackgroundColor(int color) {
            mTrackBackgroundColor = color;
            return this;
        }

        public Builder trackBackgroundSize(int dp) {
            mTrackBackgroundSize = dp;
            return this;
        }

        public Builder trackProgressColor(int color) {
            mTrackProgressColor = color;
            return this;
        }

        public Builder trackProgressSize(int dp) {
            mTrackProgressSize = dp;
            return this;
        }

        public Builder showTickTexts(boolean show) {
            mShowTickTexts = show;
            return this;
        }

        public Builder tickTextsColor(int color) {
            mTickTextsColor = color;
            return this;
        }

        public Builder tickTextsSize(int sp) {
            mTickTextsSize = sp;
            return this;
        }

        public Builder tickTextsTypeFace(Typeface typeface) {
            mTickTextsTypeface = typeface;
            return this;
        }

        /** 0 draws no tick marks; 1 dots, 2 squares, other values short bars. */
        public Builder showTickMarksType(int type) {
            mTickMarksType = type;
            return this;
        }

        public Builder tickMarksColor(int color) {
            mTickMarksColor = color;
            return this;
        }

        public Builder trackRoundedCorners(boolean rounded) {
            mTrackRoundedCorners = rounded;
            return this;
        }

        public Builder tickMarksSize(int dp) {
            mTickMarksSize = dp;
            return this;
        }

        /** Hides the marks of the first and last tick. */
        public Builder tickMarksEndsHide(boolean hide) {
            mTickMarksEndsHide = hide;
            return this;
        }

        /** Hides the marks the thumb has passed. */
        public Builder tickMarksSweptHide(boolean hide) {
            mTickMarksSweptHide = hide;
            return this;
        }

        /** Lets the thumb follow the finger between ticks; it still snaps on release. */
        public Builder seekSmoothly(boolean smoothly) {
            mSeekSmoothly = smoothly;
            return this;
        }

        /** 0 shows no bubble; any other value shows the value in a bubble above the thumb while dragging. */
        public Builder showIndicatorType(int type) {
            mIndicatorType = type;
            return this;
        }

        public Builder indicatorColor(int color) {
            mIndicatorColor = color;
            return this;
        }

        public Builder indicatorTextColor(int color) {
            mIndicatorTextColor = color;
            return this;
        }

        public Builder indicatorTextSize(int sp) {
            mIndicatorTextSize = sp;
            return this;
        }

        public Builder thumbColor(int color) {
            mThumbColor = color;
            return this;
        }

        public Builder thumbSize(int dp) {
            mThumbSize = dp;
            return this;
        }

        public IndicatorSeekBar build() {
            IndicatorSeekBar bar = new IndicatorSeekBar(mContext);
            bar.mMin = mMin;
            bar.mMax = mMax;
            bar.mProgress = Math.max(mMin, Math.min(mMax, mProgress));
            bar.mTickCount = mTickCount;
            bar.mTickTexts = mTickTexts;
            if (mTrackBackgroundColor != null) bar.mTrackBackgroundColor = mTrackBackgroundColor;
            if (mTrackBackgroundSize != null) bar.mTrackBackgroundSize = bar.dp(mTrackBackgroundSize);
            if (mTrackProgressColor != null) bar.mTrackProgressColor = mTrackProgressColor;
            if (mTrackProgressSize != null) bar.mTrackProgressSize = bar.dp(mTrackProgressSize);
            bar.mTrackRoundedCorners = mTrackRoundedCorners;
            bar.mShowTickTexts = mShowTickTexts;
            if (mTickTextsColor != null) bar.mTickTextsColor = mTickTextsColor;
            if (mTickTextsSize != null) bar.mTickTextsSize = bar.sp(mTickTextsSize);
            if (mTickTextsTypeface != null) bar.mTickTextsTypeface = mTickTextsTypeface;
            bar.mTickMarksType = mTickMarksType;
            if (mTickMarksColor != null) bar.mTickMarksColor = mTickMarksColor;
            if (mTickMarksSize != null) bar.mTickMarksSize = bar.dp(mTickMarksSize);
            bar.mTickMarksEndsHide = mTickMarksEndsHide;
            bar.mTickMarksSweptHide = mTickMarksSweptHide;
            bar.mSeekSmoothly = mSeekSmoothly;
            bar.mIndicatorType = mIndicatorType;
            if (mIndicatorColor != null) bar.mIndicatorColor = mIndicatorColor;
            if (mIndicatorTextColor != null) bar.mIndicatorTextColor = mIndicatorTextColor;
            if (mIndicatorTextSize != null) bar.mIndicatorTextSize = bar.sp(mIndicatorTextSize);
            if (mThumbColor != null) bar.mThumbColor = mThumbColor;
            if (mThumbSize != null) bar.mThumbSize = bar.dp(mThumbSize);
            int padding = (int) bar.dp(16);
            bar.setPadding(padding, (int) bar.dp(4), padding, (int) bar.dp(4));
            return bar;
        }
    }
}
