/*
 * Builds the user-settings screen and routes each registered view through one onClick switch to
 * navigation, logout, account deletion, cache clearing or an update check. Cache size is measured
 * on a shared single-thread executor and handed back to the UI thread through a static SizeCache,
 * so the last known size appears as soon as the screen opens. Account deletion calls the server
 * first and only then runs the same local logout as the logout row. The update check sends the
 * installed version name read in init, then configures the appupdate DownloadManager and shows an
 * AppUpdateDialog that onDestroy dismisses.
 */
package cn.taltelor.haoyi.activity.ui.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.FindPasswordActivity;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.UserDataSource;
import cn.taltelor.haoyi.activity.data.model.CheckUpdateRes;
import cn.taltelor.haoyi.commons.DataCleanManager;
import cn.taltelor.haoyi.commons.data.CommonResponse;
import cn.taltelor.haoyi.commons.dialog.AppUpdateDialog;
import cn.taltelor.haoyi.im.IMManager;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;
import cn.taltelor.haoyi.newnative.test.TestActivity;
import cn.taltelor.haoyi.utils.HttpRequestUtils;
import cn.taltelor.haoyi.weight.loadCallBack.LoadingDialogCallback;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yz.analysis.MobAnalysisManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and created lazily in init, so one worker thread is shared by every instance of this
     * screen, and because it is single-threaded its tasks run in submission order.
     */
    private static ExecutorService taskExecutor;
    /**
     * Static so a size measured on an earlier visit survives and is shown by the first
     * updateCacheSize call in init, before a fresh measurement arrives.
     */
    private static SizeCache       sizeCache;
    private        LoadService     loadService;

    @Override
    public void init() {
        setTitle("用户设置");

        if (taskExecutor == null) {
            taskExecutor = Executors.newSingleThreadExecutor();
        }
        TextView logout = findViewById(R.id.logout);
        ImageView fallback = findViewById(R.id.fallback);

        logout.setOnClickListener(this);
        fallback.setOnClickListener(this);
        findViewById(R.id.updatePasswordLayout).setOnClickListener(this);
        findViewById(R.id.serviceProtocolLayout).setOnClickListener(this);
        findViewById(R.id.privatePolicyLayout).setOnClickListener(this);
        findViewById(R.id.logoutAccount).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
        findViewById(R.id.version).setOnClickListener(this);
        try {
            // versionName stays null if the package lookup fails, which makes checkUpdate return
            // without a request.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.versionName)).setText(versionName + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.cacheManager).setOnClickListener(this);

        // The test entry is hidden but keeps its listener, so it opens TestActivity only if the
        // view is made visible again.
        final View viewById = findViewById(R.id.test);
        viewById.setVisibility(View.GONE);
        viewById.setOnClickListener(this);

        // First shows any size kept from an earlier visit; cache() then measures again in the
        // background and refreshes the label.
        updateCacheSize();
        cache();

        // The reload listener is empty; showSuccess right after registering shows the normal
        // content until account deletion switches to the loading callback.
        loadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //点击重试
            }
        });
        loadService.showSuccess();
    }

    private void cache() {
        // getTotalCacheSize runs on the worker thread, while storing and displaying the result
        // happens on the UI thread because views may only be touched there.
        taskExecutor.submit(() -> {
            final String cacheSize = DataCleanManager.getTotalCacheSize(SettingsActivity.this);
            runOnUiThread(() -> {
                sizeCache = new SizeCache(cacheSize);
                updateCacheSize();
            });
        });
    }

    private void updateCacheSize() {
        // Does nothing until a size has been measured once, leaving the label as laid out.
        if (sizeCache != null) {
            final TextView viewById = findViewById(R.id.cacheSize);
            viewById.setText(sizeCache.getSize());
        }
    }

    @Override
    public void onClick(final View v) {
        String title;
        // A new map per click; only the two policy rows fill it, putting the page title under
        // "title" for WebViewActivity.
        Map<String, Object> objectObjectHashMap = new HashMap<>();
        switch (v.getId()) {
            case R.id.fallback:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.logoutAccount: {
                // Account deletion is guarded by a confirmation dialog: only the positive button
                // calls doLogoutAccount, the negative one just dismisses.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle("确认要注销账户吗？");
                builder.setMessage("账户注销后将无法恢复.");
                builder.setPositiveButton("确定",
                        (dialog, which) -> doLogoutAccount());
                builder.setNegativeButton("取消",
                        (dialog, which) -> dialog.dismiss());
                builder.show();
                break;
            }
            case R.id.logout: {
                doLogout();
                break;
            }
            case R.id.updatePasswordLayout:
                showUpdatePassword();
                break;
            case R.id.version:
                checkUpdate();
                break;
            case R.id.about:
                WebViewActivity.start(this,
                        "https://health.example/h5/pagesB/system/about",
                        "关于我们");
                break;
            case R.id.privatePolicyLayout:
                title = "隐私政策";
                objectObjectHashMap.put("title", title);
                WebViewActivity.start("https://health.example/h5/pagesA/healthy/health_information_detail?hid=1318752169251332098",
                        this, objectObjectHashMap);
                break;
            case R.id.serviceProtocolLayout:
                title = "服务协议";
                objectObjectHashMap.put("title", title);
                WebViewActivity.start("https://health.example/h5/pagesA/healthy/health_information_detail?hid=1318752444817104897",
                        this, objectObjectHashMap);
                break;
            case R.id.test:
                startActivity(new Intent(SettingsActivity.this, TestActivity.class));
                break;
            case R.id.cacheManager:
                // Both tasks go to the same single-thread executor, so clearing finishes before
                // cache() measures again and the label shows the size after clearing.
                taskExecutor.submit(() -> DataCleanManager.clearAllCache(SettingsActivity.this));
                cache();
                break;
            default:
                break;
        }
    }

    private void showUpdatePassword() {
        Intent intent = new Intent(SettingsActivity.this, FindPasswordActivity.class);
        intent.putExtra("TITLE", getString(R.string.update_psw));
        startActivity(intent);
    }

    private void doLogoutAccount() {
        // When showLoginIfNeeded returns true, no deletion request is sent.
        if (CachedUserRepository.getInstance().showLoginIfNeeded(this)) {
            return;
        }
        // The loading callback stays until the request ends; both outcomes switch back with
        // showSuccess on the UI thread.
        loadService.showCallback(LoadingDialogCallback.class);
        UserDataSource userDataSource = new UserDataSource();

        userDataSource.logoutAccount(CachedUserRepository.getInstance().getLoggedInUser().getId(),
                new HttpRequestUtils.HttpCallback<CommonResponse>() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);

                        runOnUiThread(() -> {
                            // The error message is shown as it is and the screen returns to
                            // normal; no local logout happens, so the user stays logged in.
                            ToastUtil.toastLongMessage(e.getMessage());
                            loadService.showSuccess();
                        });
                    }

                    @Override
                    public void onResponse(Call call, CommonResponse response) {
                        super.onResponse(call, response);
                        runOnUiThread(() -> {
                            loadService.showSuccess();
                            // Local login data are cleared through the ordinary logout only after
                            // the server has accepted the deletion.
                            doLogout();
                        });
                    }
                });
    }

    /**
     * Clears the stored user, logs out of the IM session, posts the "login_status_change_event"
     * string on EventBus for its subscribers, records sign-off in analytics, then closes with
     * RESULT_OK. Used by the logout row and by a successful account deletion.
     */
    private void doLogout() {
        CachedUserRepository.getInstance().deleteUser();
        IMManager.getInstance().logout();
        EventBus.getDefault().post("login_status_change_event");
        MobAnalysisManager.getInstance().onProfileSignOff();
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Immutable holder for the formatted size string, so a measurement can be kept in the static
     * field between visits.
     */
    static class SizeCache {
        private final String size;

        public SizeCache(final String cacheSize) {
            size = cacheSize;
        }

        public String getSize() {
            return size;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * Set in init from the package info; null means that lookup failed.
     */
    String versionName;

    public void checkUpdate() {
        if (versionName == null) return;
        // The request is tagged with this activity so OkGo can find or cancel it by that tag;
        // version name, platform and product name go as query parameters.
        OkGo.<BaseResponse<CheckUpdateRes>>get("https://health.example/api/v2/ih-system-config/latest")
                .tag(this)
                .params("currentVersion", versionName)
                .params("platform", "android")
                .params("prodName", "PUBLIC")
                .execute(new ReqCallback<BaseResponse<CheckUpdateRes>>() {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateRes> baseResponse) {
                        // A response without data is taken to mean no newer version and is
                        // reported with a toast.
                        if (baseResponse.data != null) {
                            CheckUpdateRes data = baseResponse.data;
                            showUpdateInfo(data);
                        } else {
                            ToastUtil.toastLongMessage("当前已是最新版本");
                        }
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.toastLongMessage(e);
                    }
                });

    }

    AppUpdateDialog dialog;

    public void showUpdateInfo(CheckUpdateRes checkUpdate) {
        // The pattern matches each newline and the replacement inserts two, so "a\nb" becomes
        // "a\n\nb" and every line of the notes is followed by a blank line.
        String explain = checkUpdate.getVersionExplain().replaceAll("\\n", "\\\n\\\n");
        // Forced upgrade is on only when updateWay is exactly "FORCE"; TextUtils.equals treats a
        // null updateWay as not equal.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(false)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置按按钮上文字的颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(TextUtils.equals("FORCE", checkUpdate.getUpdateWay()));
        // Configures the shared DownloadManager instance with the package URL, version and
        // doubled-newline notes before the dialog is shown.
        DownloadManager.getInstance(this)
                .setApkName("元知好医.apk")
                .setApkUrl(checkUpdate.getUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionName(checkUpdate.getVersion())
                .setApkDescription(explain);
        // The dialog is created once and reused by later checks on the same screen.
        if (dialog==null)
            dialog = new AppUpdateDialog(this);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity,
        // and clearing the field drops the reference.
        if (dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
        super.onDestroy();
    }
}
