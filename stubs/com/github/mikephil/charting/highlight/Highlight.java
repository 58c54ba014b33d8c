/* Stand-in for MPAndroidChart v3.1 (not served here): the Highlight this app's listener receives. */
package com.github.mikephil.charting.highlight;

/**
 * The value a tap selected: its x, y and the index of its data set.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
