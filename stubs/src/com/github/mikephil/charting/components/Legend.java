/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the chart's legend, one
 * colour box and label per data set drawn under the chart when enabled.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
