/*
 * A WebView subclass whose three constructors each call the same settings method, which turns on
 * JavaScript, DOM storage, a wide viewport with overview loading, windows opened by scripts, and
 * compatibility mode for mixed content.
 */
package cn.taltelor.haoyi.newnative.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 应用自己的 WebView（名字沿用 X5，实际是系统 android.webkit.WebView）。
 * 构造时打开 H5 页面所需的 JavaScript 与 DOM 存储；客户端、JS 桥等由 WebViewHelper 设置。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * The lint warning about enabling JavaScript is suppressed because enabling it is intended
     * here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, pages follow their viewport meta tag and are zoomed out to
        // fit the screen width when first loaded.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources that the strict mode
        // would block; which ones is decided by the platform WebView.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
