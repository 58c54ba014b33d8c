/* Stand-in for Tencent Bugly crash reporting (com.tencent.bugly; the served aar loads native code and starts reporting network threads at init): records each reported exception and logs it, and sends nothing. */
package com.tencent.bugly.crashreport;

import android.content.Context;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private static final List<Throwable> posted = new ArrayList<>();

    private static boolean initialized;

    /** Starts crash collection; here it only remembers that it was started. */
    public static void initCrashReport(Context context) {
        initialized = true;
    }

    public static void postCatchedException(Throwable thr) {
        synchronized (posted) {
            posted.add(thr);
        }
        Log.e("CrashReport", "postCatchedException", thr);
    }

    /** For tests: the exceptions reported so far. */
    public static List<Throwable> getPostedExceptions() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }
}
