package cn.taltelor.baselibrary.utils;

import android.os.SystemClock;

/**
 * 防抖：同一个控件在短时间内的重复点击只响应第一次。
 */
public class AntiShakeUtil {
    /**
     * A second click on the same view id within this many milliseconds is ignored.
     */
    private static final long INTERVAL_MILLISECONDS = 1000;

    private static int lastViewId;
    private static long lastClickTime;
    private static boolean hasLastClick = false;

    /**
     * Returns true when the click should be ignored: the same view id was accepted less than
     * INTERVAL_MILLISECONDS ago. A click on another view is always accepted. Only accepted clicks
     * restart the interval. Uses SystemClock.elapsedRealtime, so wall-clock changes do not count.
     */
    public static synchronized boolean check(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (hasLastClick && viewId == lastViewId && now - lastClickTime < INTERVAL_MILLISECONDS) {
            return true;
        }
        hasLastClick = true;
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}
