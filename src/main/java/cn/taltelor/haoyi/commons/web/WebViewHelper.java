package cn.taltelor.haoyi.commons.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.taltelor.haoyi.R;

/**
 * Sets up one of the app's WebViews (X5WebView or a plain WebView): its settings, MyWebViewClient
 * and MyWebChromeClient reporting to the caller's WebViewEventListener, and the JavaScript bridge
 * that WebViewSdk registers under the name "appSdk". The content passed to start is either a URL
 * or, as from the goods detail screen, an HTML fragment that is loaded as a page.
 */
public class WebViewHelper {

    /**
     * The name the pages call the bridge by (window.appSdk), registered by WebViewSdk.
     */
    private static final String SDK_NAME = "appSdk";

    private WebView webView;

    /**
     * A URL, or HTML when it is no URL.
     */
    private String url;

    public WebViewHelper() {
    }

    /**
     * Sets up the WebView and remembers the content; load() then shows it. The host's
     * R.id.progressBar, when its layout has one, follows the page's progress.
     *
     * @return the same WebView
     */
    public WebView start(WebView webView, WebViewEventListener listener, String url) {
        this.webView = webView;
        this.url = url;
        initSettings(webView);
        webView.setWebViewClient(new MyWebViewClient(listener));
        webView.setWebChromeClient(new MyWebChromeClient(findProgressBar(listener), listener));
        WebViewSdk.registerSdk(webView, listener);
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Shows the content given to start (or to reload(String)): a URL is opened, anything else is
     * shown as HTML.
     */
    public void load() {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (isUrl(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    /**
     * Loads the current page again (the page asks for it through appSdk.reload()).
     */
    public void reload() {
        if (webView == null) {
            return;
        }
        // A page that failed to open, or none yet, is opened from the start again.
        if (TextUtils.isEmpty(webView.getUrl()) || "about:blank".equals(webView.getUrl())) {
            load();
        } else {
            webView.reload();
        }
    }

    /**
     * Replaces the content and shows it.
     */
    public void reload(String url) {
        this.url = url;
        load();
    }

    /**
     * Ends the WebView with its host: stops loading, removes the bridge and the clients, and
     * destroys it. Safe to call before start and more than once.
     */
    public void stop() {
        if (webView == null) {
            return;
        }
        WebView view = webView;
        webView = null;
        view.stopLoading();
        view.removeJavascriptInterface(SDK_NAME);
        view.setWebChromeClient(null);
        view.clearHistory();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        // The H5 pages and the appSdk bridge need JavaScript and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The error page is read from file:///assets/ (see MyWebViewClient).
        settings.setAllowFileAccess(true);
        // MyWebChromeClient grants the pages' location requests.
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private ProgressBar findProgressBar(WebViewEventListener listener) {
        Activity activity = listener.getActivity();
        if (activity == null) {
            return null;
        }
        View view = activity.findViewById(R.id.progressBar);
        return view instanceof ProgressBar ? (ProgressBar) view : null;
    }

    private static boolean isUrl(String value) {
        String lower = value.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("file:") || lower.startsWith("about:");
    }
}
