/* Stand-in for appupdate 3.x (not served here): the DownloadManager calls this app and its update dialog make. */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Holds the update the app found and downloads its APK with OkHttp into the external cache dir.
 * The configuration's OnDownloadListener hears of it on the main thread; when the download is
 * done and the configuration asks for it, the system installer opens the file through the
 * FileProvider "<package>.fileProvider". The small icon and the newer-version toast are kept but
 * not used: no notification or toast is shown.
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private String apkName = "";
    private String apkUrl = "";
    private String apkVersionName = "";
    private String apkDescription = "";
    private int smallIcon = -1;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private Call call;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new DownloadManager(app != null ? app : context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    public UpdateConfiguration getConfiguration() {
        return configuration;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public String getApkDescription() {
        return apkDescription;
    }

    public synchronized boolean isDownloading() {
        return call != null;
    }

    /** Starts downloading apkUrl to apkName; does nothing while a download is running. */
    public synchronized void download() {
        if (call != null) {
            return;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        Request request;
        try {
            request = new Request.Builder().url(apkUrl).build();
        } catch (RuntimeException e) {
            // No URL, or one OkHttp cannot parse.
            finish(null, null, e);
            return;
        }
        // Unlike appupdate 3.x, which starts its own DownloadService to fetch the APK, this stub
        // enqueues the OkHttp call directly and starts no service.
        final Call started = client.newCall(request);
        call = started;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnDownloadListener listener = configuration.getOnDownloadListener();
                if (listener != null) {
                    listener.start();
                }
            }
        });
        started.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                apk.delete();
                finish(c, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + apkUrl);
                    }
                    save(body, apk);
                    finish(c, apk, null);
                } catch (IOException e) {
                    apk.delete();
                    finish(c, null, e);
                }
            }
        });
    }

    /** Stops the running download; the listener hears cancel(). */
    public void cancel() {
        Call running;
        synchronized (this) {
            running = call;
        }
        if (running != null) {
            running.cancel();
        }
    }

    private void save(ResponseBody body, File apk) throws IOException {
        final int max = (int) body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(apk);
        try {
            byte[] buffer = new byte[8192];
            int progress = 0;
            long lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress += read;
                long percent = max > 0 ? progress * 100L / max : progress;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final int done = progress;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            OnDownloadListener listener = configuration.getOnDownloadListener();
                            if (listener != null) {
                                listener.downloading(max, done);
                            }
                        }
                    });
                }
            }
        } finally {
            out.close();
        }
    }

    private void finish(final Call finished, final File apk, final Exception error) {
        synchronized (this) {
            if (call == finished) {
                call = null;
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnDownloadListener listener = configuration.getOnDownloadListener();
                if (apk != null) {
                    if (listener != null) {
                        listener.done(apk);
                    }
                    if (configuration.isJumpInstallPage()) {
                        install(apk);
                    }
                } else if (finished != null && finished.isCanceled()) {
                    if (listener != null) {
                        listener.cancel();
                    }
                } else {
                    log("download failed: " + apkUrl, error);
                    if (listener != null) {
                        listener.error(error);
                    }
                }
            }
        });
    }

    private void install(File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            log("cannot open the installer for " + apk, e);
        }
    }

    private void log(String message, Exception e) {
        if (configuration.isEnableLog()) {
            Log.e("AppUpdate", message, e);
        }
    }
}
