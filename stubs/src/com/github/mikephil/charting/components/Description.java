/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the chart's description
 * text, here only whether it is shown; the app switches it off.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
