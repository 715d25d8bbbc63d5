/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a vertical axis, on the
 * left or the right of the chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
