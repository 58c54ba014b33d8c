/*
 * Stand-in for Umeng analytics (com.umeng). The served aar (com.umeng.umsdk:common:9.8.9) has
 * these members and no .so, but it sends the events over the network from background threads, so
 * it is not used here. This keeps every call as a line in an in-memory list and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> events = new ArrayList<>();

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        record("setPageCollectionMode " + mode);
    }

    public static void onProfileSignIn(String puid) {
        record("onProfileSignIn " + puid);
    }

    public static void onProfileSignIn(String provider, String puid) {
        record("onProfileSignIn " + provider + " " + puid);
    }

    public static void onProfileSignOff() {
        record("onProfileSignOff");
    }

    public static void onResume(Context context) {
        record("onResume " + nameOf(context));
    }

    public static void onPause(Context context) {
        record("onPause " + nameOf(context));
    }

    public static void onPageStart(String viewName) {
        record("onPageStart " + viewName);
    }

    public static void onPageEnd(String viewName) {
        record("onPageEnd " + viewName);
    }

    public static void onEvent(Context context, String eventID) {
        record("onEvent " + eventID);
    }

    public static void onEventObject(Context context, String eventID, Map<String, Object> map) {
        record("onEventObject " + eventID + " " + map);
    }

    /** For tests: the calls made so far, e.g. "onEvent share", "onPageStart Home". */
    public static synchronized List<String> getRecordedEvents() {
        return new ArrayList<>(events);
    }

    private static String nameOf(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }

    private static synchronized void record(String event) {
        events.add(event);
    }
}
