/*
 * Static error and debug logging through android.util.Log; the private constructor keeps the class
 * from being instantiated.
 */
package com.yz.pushlib.utils;

import android.util.Log;

/**
 * 日志输出；msg 为 null 时输出 "null"
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
