/* Stand-in for Tencent Bugly upgrade (com.tencent.bugly; the served aar loads native code and starts reporting/upgrade network threads at init): records the init and does nothing else. */
package com.tencent.bugly.beta;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit = true;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    private static int initCount;

    public static synchronized void init(Context context, boolean isDebug) {
        initCount++;
    }

    /** For tests: how many times init was called. */
    public static synchronized int getInitCount() {
        return initCount;
    }
}
