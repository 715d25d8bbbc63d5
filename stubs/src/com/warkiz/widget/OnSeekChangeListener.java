/*
 * Stand-in for IndicatorSeekBar's OnSeekChangeListener (not served by any registry): told about
 * an IndicatorSeekBar's progress changes and touch start and end.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
