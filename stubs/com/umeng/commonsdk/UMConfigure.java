/*
 * Stand-in for Umeng common SDK (com.umeng). The served aar (com.umeng.umsdk:common:9.8.9) has
 * these members and no .so, but UMConfigure.init starts threads, a network HandlerThread
 * (UMWorkDispatch.mNetTask) and a network receiver that upload logs, so it is not used here.
 * This records the calls and does nothing else.
 */
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final List<String> calls = new ArrayList<>();

    public static void preInit(Context context, String appkey, String channel) {
        record("preInit " + appkey + " " + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        record("init " + appkey + " " + channel + " " + deviceType);
    }

    public static void setProcessEvent(boolean processEvent) {
        record("setProcessEvent " + processEvent);
    }

    /** For tests: the calls made so far, e.g. "init KEY channel 1". */
    public static synchronized List<String> getRecordedCalls() {
        return new ArrayList<>(calls);
    }

    private static synchronized void record(String call) {
        calls.add(call);
    }
}
