/* Stand-in for AndroidUtilCode (com.blankj:utilcodex, served only without Utils.runOnUiThread): Utils.runOnUiThread. */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class Utils {

    private Utils() {
    }

    /** Runs now when already on the main thread, else posts to the main looper. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
