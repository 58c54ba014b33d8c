/*
 * Starts JPush and names the phone's push channel from Build.MANUFACTURER and Build.BRAND.
 * getPlatform lowercases both and checks the brand groups in a fixed order: xiaomi, huawei, oppo,
 * vivo. It returns the first group with a name found as a substring of either value, and jpush if
 * none matches. registerInitPush passes the application context when there is one and logs the
 * chosen channel.
 */
package com.yz.pushlib;

import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.yz.pushlib.utils.LogUtils;

import java.util.Locale;

/**
 * 推送注册：所有厂商通道都经由极光推送（JPush）接入，按手机厂商确定通道名称。
 * 注册结果（token）和推送消息由 JPush 广播给 PushMessageReceiver 的子类
 * （BuildConfig.PUSHRECEIVESERVICE）。
 */
public class PushRegisterSet {

    private static final String TAG = "PushRegisterSet";

    public static final String PLATFORM_XIAOMI = "xiaomi";
    public static final String PLATFORM_HUAWEI = "huawei";
    public static final String PLATFORM_OPPO = "oppo";
    public static final String PLATFORM_VIVO = "vivo";
    /**
     * 没有厂商通道的手机，只走 JPush 自己的通道
     */
    public static final String PLATFORM_JPUSH = "jpush";

    private PushRegisterSet() {
    }

    /**
     * 初始化推送（可重复调用，IM 每次登录成功后调用）
     */
    public static void registerInitPush(Context context) {
        if (context == null) {
            return;
        }
        // Falls back to the given context only when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // JPush's debug logging follows the build type of this library.
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(appContext);
        LogUtils.d(TAG, "推送初始化，通道: " + getPlatform());
    }

    /**
     * 当前手机的推送通道：xiaomi、huawei、oppo、vivo，其它为 jpush
     */
    public static String getPlatform() {
        // Locale.ROOT keeps lowercasing the same whatever the device language, for example where a
        // Turkish locale would change how "I" is lowercased.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        // Matching is by substring, so a brand of "redmi" maps to xiaomi, "honor" to huawei, and
        // "realme" or "oneplus" to oppo.
        if (matches(manufacturer, brand, "xiaomi", "redmi")) {
            return PLATFORM_XIAOMI;
        }
        if (matches(manufacturer, brand, "huawei", "honor")) {
            return PLATFORM_HUAWEI;
        }
        if (matches(manufacturer, brand, "oppo", "oneplus", "realme")) {
            return PLATFORM_OPPO;
        }
        if (matches(manufacturer, brand, "vivo", "iqoo")) {
            return PLATFORM_VIVO;
        }
        return PLATFORM_JPUSH;
    }

    private static boolean matches(String manufacturer, String brand, String... names) {
        for (String name : names) {
            // contains rather than equals, so a value with extra words around the name still
            // matches.
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
