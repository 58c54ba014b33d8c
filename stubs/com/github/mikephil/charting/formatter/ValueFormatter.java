/* Stand-in for MPAndroidChart v3.1 (not served here): the ValueFormatter this app extends. */
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis value into its label.
 */
public abstract class ValueFormatter {

    /**
     * Abstract here; in MPAndroidChart it returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
