/* Stand-in for MPAndroidChart v3.1 (not served here): what the LineChart reads from a line data set. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * Sizes and widths are in dp, dash lengths in pixels, as the setters of LineDataSet take them.
 */
public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    DashPathEffect getDashPathEffect();

    DashPathEffect getDashPathEffectHighlight();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    float getCircleRadius();

    float getValueTextSize();

    float getFormSize();

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();
}
