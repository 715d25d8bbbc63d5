/*
 * Stand-in for IndicatorSeekBar's SeekParams (not served by any registry): the state an
 * IndicatorSeekBar reports to OnSeekChangeListener.onSeeking.
 */
package com.warkiz.widget;

public class SeekParams {

    /** The seek bar that changed. */
    public IndicatorSeekBar seekBar;
    /** progressFloat rounded to a whole number. */
    public int progress;
    /** The value between min and max. */
    public float progressFloat;
    /** True when the change comes from the user's touch. */
    public boolean fromUser;
    /** Index of the tick nearest to the thumb (0 when the bar has no ticks). */
    public int thumbPosition;
    /** The text of that tick: its entry of the tick texts, else the tick's value. */
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
