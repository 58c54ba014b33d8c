/* Stand-in for MPAndroidChart v3.1 (not served here): the YAxis this app sets. */
package com.github.mikephil.charting.components;

/**
 * A vertical axis, drawn on the left or the right of the chart.
 */
public class YAxis extends AxisBase {
}
