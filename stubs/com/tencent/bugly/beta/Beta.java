/* Stand-in for Tencent Bugly upgrade (com.tencent.bugly; the served aar loads native code and starts reporting/upgrade network threads at init): does nothing. */
package com.tencent.bugly.beta;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit = true;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static void init(Context context, boolean isDebug) {
    }
}
