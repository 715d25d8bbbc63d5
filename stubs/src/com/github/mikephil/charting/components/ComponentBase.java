/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): settings shared by the
 * parts of a chart (axes, legend, description): shown or not, text colour and x offset.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    boolean mEnabled = true;
    int mTextColor = Color.DKGRAY;
    float mXOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** Horizontal gap, in dp, between the component's labels and what they label. */
    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }
}
