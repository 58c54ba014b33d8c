/*
 * Passes WebView chrome events to a WebViewEventListener and drives an optional progress bar. Each
 * progress update also pushes the page's shareLinkStr query value to the listener. Page titles are
 * filtered before they are forwarded, and file chooser and console calls are delegated unchanged.
 * Geolocation requests are answered through an allow/deny dialog on the listener's activity.
 */
package cn.taltelor.haoyi.commons.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.taltelor.haoyi.newnative.utils.UrlUtil;

public class MyWebChromeClient extends WebChromeClient {
    public MyWebChromeClient(ProgressBar progressBar, WebViewEventListener listener) {
        this.progressBar = progressBar;
        this.listener = listener;
    }

    private final ProgressBar progressBar;
    private final WebViewEventListener listener;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // This runs on every progress tick, so the listener can receive the same shareLinkStr many
        // times during one page load.
        if(UrlUtil.isWebUrl(view.getUrl())){
            listener.shareLinkStr(UrlUtil.getValueByName(view.getUrl(),"shareLinkStr"));
        }

        if (this.progressBar != null) {
            // At 100 the bar is hidden and reset to 0, so the next load starts from empty.
            if (newProgress == 100) {
                this.progressBar.setVisibility(View.GONE);
                this.progressBar.setProgress(0);
            } else {
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressBar.setProgress(newProgress);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Log.d("浏览器", "新标题: " + title);
        // Titles beginning with "http" are never forwarded, and the title "weixin" is shown as
        // 正在支付 (payment in progress).
        if (!title.startsWith("http")) {
            listener.onReceivedTitle(view, "weixin".equals(title) ? "正在支付" : title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return listener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage){
        return listener.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback){
        Log.d("WEB_CLIENT", "定位来源: " + origin);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // With no activity there is nowhere to show a dialog, so the request is denied at once;
        // the final false means the answer is not retained.
        if (listener.getActivity() == null) {
            callback.invoke(origin, false, false);
            return;
        }
        DialogInterface.OnClickListener choice = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
            }
        };
        // The dialog cannot be cancelled, so it closes only through a button and the callback is
        // always answered; access is granted only for the positive button.
        new AlertDialog.Builder(listener.getActivity())
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", choice)
                .setNegativeButton("拒绝", choice)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onGeolocationPermissionsHidePrompt(){
        super.onGeolocationPermissionsHidePrompt();
    }
}
