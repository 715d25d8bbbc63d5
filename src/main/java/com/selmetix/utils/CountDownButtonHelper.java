package com.selmetix.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时按钮：while counting, the button is disabled and shows "text(n)"; at the end it is
 * enabled again, shows the text and calls the finish listener.
 */
public class CountDownButtonHelper {

    private final TextView mButton;
    private final String mDefaultString;
    private final CountDownTimer mCountDownTimer;
    private OnFinishListener mListener;

    /**
     * @param button        the button to count down on
     * @param defaultString text shown with the remaining seconds, and after the countdown
     * @param max           seconds to count
     * @param interval      seconds between ticks
     */
    public CountDownButtonHelper(final TextView button, final String defaultString, int max, int interval) {
        mButton = button;
        mDefaultString = defaultString;
        mCountDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setText(mDefaultString + "(" + ((millisUntilFinished + 999) / 1000) + ")");
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                mButton.setText(mDefaultString);
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    /**
     * Disables the button and starts counting.
     */
    public void start() {
        mButton.setEnabled(false);
        mCountDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    /**
     * Called on the main thread when the countdown is over.
     */
    public interface OnFinishListener {
        void finish();
    }
}
