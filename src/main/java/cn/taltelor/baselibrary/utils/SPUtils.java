/*
 * Reads and writes typed values in one private SharedPreferences file named "config". Every call
 * finds that file through getSp, which takes the application Context from ProjectApp. While
 * ProjectApp.getContext() returns null, every method here throws IllegalStateException.
 */
package cn.taltelor.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.taltelor.haoyi.ProjectApp;

/**
 * SharedPreferences 工具，使用应用的 Context，不需要传参。
 */
public class SPUtils {
    private static final String SP_NAME = "config";

    public static void setSharedStringData(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // later get sees the value without waiting for the disk.
        getSp().edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored for the key.
     */
    public static String getSharedStringData(String key) {
        return getSp().getString(key, "");
    }

    public static void setSharedIntData(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void setSharedFloatData(String key, float value) {
        getSp().edit().putFloat(key, value).apply();
    }

    /**
     * Returns 0 when nothing is stored for the key.
     */
    public static float getSharedFloatData(String key) {
        return getSp().getFloat(key, 0f);
    }

    private static SharedPreferences getSp() {
        Context context = ProjectApp.getContext();
        // Throwing here, instead of returning null, turns a missing Context into one clear
        // exception rather than a NullPointerException on the caller's side.
        if (context == null) {
            throw new IllegalStateException("SPUtils used before ProjectApp.onCreate");
        }
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
