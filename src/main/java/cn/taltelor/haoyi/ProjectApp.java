package cn.taltelor.haoyi;

import android.app.Application;
import android.content.Context;

import com.kingja.loadsir.core.LoadSir;
import com.kongzue.dialogx.DialogX;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitConfigs;
import com.yz.analysis.MobAnalysisConstants;
import com.yz.analysis.MobAnalysisManager;

import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.im.IMManager;
import cn.taltelor.haoyi.utils.ServerSetting;
import cn.taltelor.haoyi.weight.loadCallBack.EmptyCallback;
import cn.taltelor.haoyi.weight.loadCallBack.ErrorCallback;
import cn.taltelor.haoyi.weight.loadCallBack.LoadingCallback;
import cn.taltelor.haoyi.weight.loadCallBack.LoadingDialogCallback;
import cn.taltelor.haoyi.weight.loadCallBack.PlaceholderCallback;
import okhttp3.OkHttpClient;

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

    /**
     * Both flags live only as long as the process, so a new process starts each SDK once more on
     * the next call.
     */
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
        // Set before any SDK init below, so getInstance() and getContext() are non-null for
        // everything started here; before onCreate both return null.
        instance = this;
        // IM 初始化，登录在 IMManager.login
        TUIKit.init(this, IMManager.SDK_APP_ID, TUIKitConfigs.getConfigs().setSdkConfig(IMManager.getSdkConfig()));
        // This has to run before any request is sent, because the interceptor below calls
        // CachedUserRepository.getInstance() on every request.
        CachedUserRepository.init(this);
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(ServerSetting.interceptor())
                // 登录后每个请求带上 auth 头（token），同 HttpRequestUtils
                .addInterceptor(chain -> {
                    // The user is read per request rather than once, so login and logout apply to
                    // later requests without rebuilding the client. No auth header is sent when
                    // there is no user or no token.
                    LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
                    return chain.proceed(user == null || user.getToken() == null ? chain.request()
                            : chain.request().newBuilder().header("auth", user.getToken()).build());
                })
                .build());
        DialogX.init(this);
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new LoadingDialogCallback())
                .addCallback(new PlaceholderCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        // 友盟预初始化；同意隐私政策后 initMobAnalysis 才正式初始化
        MobAnalysisManager.getInstance().setUMAppKeyAndChannel("YOUR_UMENG_APP_KEY", "production");
        // If pre-initialization throws, the error is only logged, so app start continues.
        try {
            MobAnalysisManager.getInstance().applicationInit(this, MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 崩溃收集（Bugly），同意隐私政策后调用。The launcher calls this on every resume once the
     * policy is accepted, so it only starts once per process.
     */
    public void initBugCollect() {
        // Repeated calls after the first do nothing.
        if (bugCollectStarted) {
            return;
        }
        bugCollectStarted = true;
        CrashReport.initCrashReport(getApplicationContext());
    }

    /**
     * 统计（友盟），同意隐私政策后调用；only starts once per process.
     */
    public void initMobAnalysis() {
        if (mobAnalysisStarted) {
            return;
        }
        mobAnalysisStarted = true;
        MobAnalysisManager.getInstance().init(this);
    }
}
