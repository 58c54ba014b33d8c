/* Stand-in for the JPush client SDK (cn.jpush, push service with native jcore; not served): records the calls and does nothing else. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {
    private static final List<String> calls = new ArrayList<>();

    public static void init(Context context) {
        record("init");
    }

    public static void setDebugMode(boolean debugMode) {
        record("setDebugMode " + debugMode);
    }

    /** For tests: the calls made so far, e.g. "init", "setDebugMode false". */
    public static synchronized List<String> getRecordedCalls() {
        return new ArrayList<>(calls);
    }

    private static synchronized void record(String call) {
        calls.add(call);
    }
}
