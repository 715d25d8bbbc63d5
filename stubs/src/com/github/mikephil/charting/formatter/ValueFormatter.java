/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): turns axis values into
 * label texts. The default writes the number with at most two decimals; a null text means no
 * label.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("#.##").format(value);
    }
}
