package com.selmetix.view.pickerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: the chosen entry sits large in the middle, its neighbours shrink and
 * fade above and below. Dragging moves through the entries; when the finger lifts the wheel
 * settles on the nearest entry and tells the listener.
 */
public class PickerScrollView extends View {

    /**
     * Distance between two entries, in units of the small text size.
     */
    private static final float MARGIN_ALPHA = 2.8f;
    private static final int MAX_ALPHA = 255;
    private static final int MIN_ALPHA = 120;
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Pickers> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private float mMaxTextSize = 40;
    private float mMinTextSize = 20;
    private int mViewHeight;
    private int mViewWidth;
    private float mLastDownY;
    /**
     * How far the wheel is dragged away from the chosen entry, in pixels (down is positive).
     */
    private float mMoveLen = 0;
    private ValueAnimator mSettleAnimator;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(COLOR_TEXT);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Replaces the entries; the first one becomes the chosen one.
     */
    public void setData(List<Pickers> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Makes the entry at this position the chosen one, without telling the listener.
     */
    public void setSelected(int selected) {
        if (mDataList.isEmpty()) {
            return;
        }
        mCurrentSelected = Math.max(0, Math.min(selected, mDataList.size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        if (mViewHeight > 0) {
            mMaxTextSize = mViewHeight / 7.0f;
            mMinTextSize = mMaxTextSize / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty() || mViewHeight <= 0) {
            return;
        }
        drawEntry(canvas, mCurrentSelected, 0);
        float spacing = MARGIN_ALPHA * mMinTextSize;
        int visible = (int) (mViewHeight / 2 / spacing) + 1;
        for (int i = 1; i <= visible; i++) {
            if (mCurrentSelected - i >= 0) {
                drawEntry(canvas, mCurrentSelected - i, -i);
            }
            if (mCurrentSelected + i < mDataList.size()) {
                drawEntry(canvas, mCurrentSelected + i, i);
            }
        }
    }

    /**
     * Draws an entry at offset rows from the middle (negative is above).
     */
    private void drawEntry(Canvas canvas, int index, int offset) {
        float spacing = MARGIN_ALPHA * mMinTextSize;
        float distance = spacing * offset + mMoveLen;
        float scale = parabola(mViewHeight / 4.0f, Math.abs(distance));
        float size = (mMaxTextSize - mMinTextSize) * scale + mMinTextSize;
        mPaint.setTextSize(size);
        mPaint.setAlpha((int) ((MAX_ALPHA - MIN_ALPHA) * scale + MIN_ALPHA));
        float y = mViewHeight / 2.0f + distance;
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        float baseline = y - (fmi.bottom / 2.0f + fmi.top / 2.0f);
        String text = mDataList.get(index).getShowContent();
        canvas.drawText(text == null ? "" : text, mViewWidth / 2.0f, baseline, mPaint);
    }

    /**
     * 1 in the middle, falling to 0 at zero distance from it.
     */
    private float parabola(float zero, float x) {
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float spacing = MARGIN_ALPHA * mMinTextSize;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettleAnimator != null) {
                    mSettleAnimator.cancel();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Dragged more than half a row: the neighbour becomes the chosen entry.
                while (mMoveLen > spacing / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= spacing;
                }
                while (mMoveLen < -spacing / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += spacing;
                }
                // At either end the wheel only gives a little.
                mMoveLen = Math.max(-spacing / 2, Math.min(spacing / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Slides back to the chosen entry, then tells the listener.
     */
    private void settle() {
        if (Math.abs(mMoveLen) < 0.0001f) {
            mMoveLen = 0;
            performSelect();
            invalidate();
            return;
        }
        mSettleAnimator = ValueAnimator.ofFloat(mMoveLen, 0);
        mSettleAnimator.setDuration(150);
        mSettleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSettleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    mMoveLen = 0;
                    performSelect();
                    invalidate();
                }
            }
        });
        mSettleAnimator.start();
    }

    private void performSelect() {
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
