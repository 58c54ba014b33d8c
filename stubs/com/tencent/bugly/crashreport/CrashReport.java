/* Stand-in for Tencent Bugly crash reporting (com.tencent.bugly; the served aar loads native code and starts reporting network threads at init): logs each reported exception and sends nothing. */
package com.tencent.bugly.crashreport;

import android.content.Context;

import android.util.Log;

public class CrashReport {
    private static boolean initialized;

    /** Starts crash collection; here it only remembers that it was started. */
    public static void initCrashReport(Context context) {
        initialized = true;
    }

    public static void postCatchedException(Throwable thr) {
        Log.e("CrashReport", "postCatchedException", thr);
    }
}
