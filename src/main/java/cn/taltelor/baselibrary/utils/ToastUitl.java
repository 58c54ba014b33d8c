/*
 * Shows short or long toasts with the application Context from ProjectApp. show first drops the
 * call when there is no Context or no text. It then builds the toast directly when it is already
 * on the main thread, or posts the same work to a Handler bound to the main Looper.
 */
package cn.taltelor.baselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.taltelor.haoyi.ProjectApp;

/**
 * Toast 工具（类名拼写保持原样）。可在任意线程调用，显示总在主线程。
 */
public class ToastUitl {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). Empty text shows nothing.
     */
    public static void show(final String message, final int duration) {
        final Context context = ProjectApp.getContext();
        // TextUtils.isEmpty also treats a null message as empty, so null text is ignored the same
        // way.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Comparing the loopers avoids an extra post when the caller is already on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, duration).show();
                }
            });
        }
    }
}
