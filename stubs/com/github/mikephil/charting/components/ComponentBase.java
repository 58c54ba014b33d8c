/* Stand-in for MPAndroidChart v3.1 (not served here): what the chart's parts share. */
package com.github.mikephil.charting.components;

/**
 * A part of the chart that can be turned off, with its text size in dp.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        // Returns dp; MPAndroidChart returns pixels.
        return textSize;
    }
}
