/*
 * Stand-in for HMS Scan Kit (com.huawei.hms, needs the HMS camera engine): no camera runs.
 * startScan opens no scan screen; it only remembers which activity asked and with which request
 * code. A test answers that request with deliverScanResult(text), which hands the activity the
 * result Intent (RESULT_OK, extra RESULT = HmsScan) that the scan screen would have returned.
 * Nothing in the app calls deliverScanResult.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    private static WeakReference<Activity> waitingActivity;
    private static int waitingRequestCode;

    public static synchronized void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        waitingActivity = new WeakReference<>(activity);
        waitingRequestCode = requestCode;
    }

    /**
     * For tests: answers the last startScan with a code reading {@code originalValue}, through the
     * asking activity's onActivityResult. Returns false if no scan is waiting.
     */
    public static boolean deliverScanResult(String originalValue) {
        Activity activity;
        int requestCode;
        synchronized (ScanUtil.class) {
            activity = waitingActivity == null ? null : waitingActivity.get();
            requestCode = waitingRequestCode;
            waitingActivity = null;
        }
        if (activity == null) {
            return false;
        }
        Intent data = new Intent();
        data.putExtra(RESULT, new HmsScan(originalValue));
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            // The activity's own failure is passed on as it is.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not deliver the scan result", e);
        }
        return true;
    }
}
