/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served by any registry): a footer
 * with a small progress circle and a title line, shown while SmartRefreshLayout loads more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    private final ProgressBar mProgress;
    private final TextView mTitle;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        int size = dp(20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = dp(8);
        addView(mProgress, progressParams);
        mTitle = new TextView(context);
        mTitle.setText(REFRESH_FOOTER_LOADING);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Size of the progress circle, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        int size = dp(dp);
        LayoutParams params = (LayoutParams) mProgress.getLayoutParams();
        params.width = size;
        params.height = size;
        mProgress.setLayoutParams(params);
        return this;
    }

    /** Size of the title text, in dp. */
    public ClassicsFooter setTextSizeTitle(float dp) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The primary colour becomes the background. The title keeps its own colour, so a light
     * accent on a transparent background cannot hide it.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mTitle.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_LOADING);
        mProgress.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }
}
