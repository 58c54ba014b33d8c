package cn.taltelor.haoyi.commons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.taltelor.haoyi.databinding.DialogUpdateTipBinding;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;

import java.io.File;
import java.util.Locale;

/**
 * 版本更新弹窗。Shows the update that the caller has put into DownloadManager (version,
 * description, configuration) and drives its download: "立即升级" starts it, the progress bar
 * follows it, and when it is done the APK can be installed. The manager is read again on every
 * show(), so a dialog that is kept and shown again shows the latest update.
 * A forced upgrade (UpdateConfiguration.isForcedUpgrade) cannot be dismissed: there is no cancel
 * button, and neither back nor a touch outside closes the dialog.
 */
public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "AppUpdateDialog";

    private final DialogUpdateTipBinding binding;

    private DownloadManager manager;

    private boolean forcedUpgrade;

    /**
     * The downloaded APK, once the download is done.
     */
    private File apk;

    /**
     * Hears the downloads of DownloadManager while the dialog is shown (a field, because
     * OnDownloadListener.cancel() would clash with Dialog.cancel()).
     */
    private final OnDownloadListener downloadListener = new OnDownloadListener() {
        @Override
        public void start() {
            binding.npBar.setMax(100);
            binding.npBar.setProgress(0);
            showDownloading();
        }

        @Override
        public void downloading(int max, int progress) {
            if (max > 0) {
                binding.npBar.setProgress((int) (progress * 100L / max));
                binding.tvSize.setText(String.format(Locale.CHINA, "新版本大小：%.1fM", max / 1024f / 1024f));
                binding.tvSize.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void done(File file) {
            apk = file;
            binding.npBar.setProgress(100);
            binding.btnUpdate.setEnabled(true);
            binding.btnUpdate.setText("点击安装");
            binding.btnCancel.setText("以后再说");
        }

        @Override
        public void cancel() {
            showIdle("立即升级");
        }

        @Override
        public void error(Exception e) {
            Log.e(TAG, "下载新版本失败", e);
            Toast.makeText(getContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
            showIdle("重新下载");
        }
    };

    public AppUpdateDialog(Context context) {
        super(context);
        binding = DialogUpdateTipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.btnUpdate.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindUpdate();
    }

    /**
     * Stops listening once the dialog is closed, so the manager keeps no hold on the activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (manager != null && manager.getConfiguration().getOnDownloadListener() == downloadListener) {
            manager.getConfiguration().setOnDownloadListener(null);
        }
    }

    /**
     * Fills the dialog from DownloadManager and listens to its downloads.
     */
    private void bindUpdate() {
        manager = DownloadManager.getInstance(getContext());
        UpdateConfiguration configuration = manager.getConfiguration();
        configuration.setOnDownloadListener(downloadListener);
        forcedUpgrade = configuration.isForcedUpgrade();

        setCancelable(!forcedUpgrade);
        setCanceledOnTouchOutside(!forcedUpgrade);

        binding.tvTitle.setText(TextUtils.isEmpty(manager.getApkVersionName())
                ? "发现新版本" : "发现新版本 v" + manager.getApkVersionName());
        binding.tvDescription.setText(manager.getApkDescription());
        // The size is known only once the download has started.
        binding.tvSize.setVisibility(View.GONE);
        if (configuration.getDialogButtonTextColor() != -1) {
            binding.btnUpdate.setTextColor(configuration.getDialogButtonTextColor());
        }

        apk = null;
        if (manager.isDownloading()) {
            showDownloading();
        } else {
            showIdle("立即升级");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnUpdate) {
            if (apk != null) {
                installApk(apk);
            } else if (!manager.isDownloading()) {
                if (TextUtils.isEmpty(manager.getApkUrl())) {
                    Toast.makeText(getContext(), "下载地址无效", Toast.LENGTH_SHORT).show();
                    return;
                }
                manager.download();
                showDownloading();
            }
        } else if (v == binding.btnCancel) {
            // The cancel button is gone for a forced upgrade; the check keeps it closed anyway.
            if (forcedUpgrade) {
                return;
            }
            if (manager.isDownloading() && manager.getConfiguration().isShowBgdToast()) {
                Toast.makeText(getContext(), "正在后台下载新版本", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    }

    private void showIdle(String updateText) {
        binding.npBar.setVisibility(View.GONE);
        binding.btnUpdate.setEnabled(true);
        binding.btnUpdate.setText(updateText);
        binding.btnCancel.setText("以后再说");
        binding.btnCancel.setVisibility(forcedUpgrade ? View.GONE : View.VISIBLE);
    }

    private void showDownloading() {
        binding.npBar.setVisibility(View.VISIBLE);
        binding.btnUpdate.setEnabled(false);
        binding.btnUpdate.setText("正在下载…");
        // A prompted update may go on downloading with the dialog closed.
        binding.btnCancel.setText("后台下载");
        binding.btnCancel.setVisibility(forcedUpgrade ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the system installer for the downloaded APK through the app's FileProvider.
     */
    private void installApk(File apk) {
        try {
            Context context = getContext();
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "无法打开安装页面: " + apk, e);
            Toast.makeText(getContext(), "无法打开安装页面", Toast.LENGTH_SHORT).show();
        }
    }
}
