/* Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): a no-op, since this app sizes with its own DisplayUtil. */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
