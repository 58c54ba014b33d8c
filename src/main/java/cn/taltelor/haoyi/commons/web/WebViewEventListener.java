/*
 * Callback contract through which the web clients and the JavaScript bridge reach the hosting
 * screen. Only getActivity must be implemented; every other hook has a default that logs, ignores
 * the event, or shows a bundled error page.
 */
package cn.taltelor.haoyi.commons.web;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.taltelor.haoyi.activity.data.CachedUserRepository;

public interface WebViewEventListener {
    Activity getActivity();

    default void gotoLogin() {
        CachedUserRepository.getInstance().gotoLogin(getActivity());
    }

    /**
     * Logs the message as source:line[level] -- message; returning false tells the WebView the
     * message was not handled here.
     */
    default boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.i("控制台", consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + "["
                + consoleMessage.messageLevel() + "] -- " + consoleMessage.message());
        return false;
    }

    default void onPageError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // 错误ID
        if (error.getErrorCode() == -1) {
            return;
        }

        showDefaultErrorPage(webView);
    }

    default void onPageError(WebView webView, WebResourceRequest request, WebResourceResponse error) {
        showDefaultErrorPage(webView);
    }

    default void showDefaultErrorPage(WebView webView) {
        // 显示页面
        webView.loadUrl("file:///assets/h5/error.html");
    }

    default void onReceivedTitle(WebView webView, String title) {}

    default boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                      WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    default void onReload() {}

    default void shareLinkStr(String shareLinkStr) {}

    default void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {}
}
