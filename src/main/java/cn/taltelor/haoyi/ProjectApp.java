package cn.taltelor.haoyi;

import android.app.Application;
import android.content.Context;

/**
 * 应用 Application：提供全局的 Application 实例与 Context。
 * Crash collection and analytics start only after the user accepts the privacy policy, when the
 * launcher calls initBugCollect() and initMobAnalysis().
 */
public class ProjectApp extends Application {
    /**
     * Set in onCreate; public so Kotlin can read ProjectApp.instance.
     */
    public static ProjectApp instance;

    private boolean bugCollectStarted = false;
    private boolean mobAnalysisStarted = false;

    public static ProjectApp getInstance() {
        return instance;
    }

    /**
     * The application itself, so it equals getApplicationContext() of any component.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 崩溃收集（Bugly），同意隐私政策后调用。The launcher calls this on every resume once the
     * policy is accepted, so it only starts once per process.
     */
    public void initBugCollect() {
        if (bugCollectStarted) {
            return;
        }
        bugCollectStarted = true;
    }

    /**
     * 统计（友盟），同意隐私政策后调用；only starts once per process.
     */
    public void initMobAnalysis() {
        if (mobAnalysisStarted) {
            return;
        }
        mobAnalysisStarted = true;
    }
}
