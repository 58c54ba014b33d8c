/* Stand-in for MPAndroidChart v3.1 (not served here): the Description this app turns off. */
package com.github.mikephil.charting.components;

/**
 * The text in the lower right corner of the chart, drawn while enabled.
 */
public class Description extends ComponentBase {

    public Description() {
        setTextSize(8f);
    }

    public String getText() {
        return "Description Label";
    }
}
