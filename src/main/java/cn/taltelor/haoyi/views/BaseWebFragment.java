/*
 * Fragment that hosts a WebView. When the activity is created, it finds the WebView by webViewId
 * in rootView, builds a WebViewHelper, registers itself as the event listener and loads url.
 * Reload requests and later URL changes go through the same helper, which is stopped in onDestroy.
 * Subclasses pass the layout id, the WebView id and the start URL to the constructor, and they
 * override listener callbacks such as title and history events.
 */
package cn.taltelor.haoyi.views;

import android.os.Bundle;
import android.webkit.WebView;

import cn.taltelor.haoyi.commons.web.WebViewEventListener;
import cn.taltelor.haoyi.commons.web.WebViewHelper;

/**
 * 带WebView的Fragment
 */
public class BaseWebFragment extends BaseFragment implements WebViewEventListener {

    /**
     * Stays 0 with the no-argument constructor until setWebViewId is called.
     */
    private int webViewId;

    private String url;

    private WebViewHelper helper;

    @SuppressWarnings("unused")
    public BaseWebFragment() {
    }

    @SuppressWarnings("SameParameterValue")
    public BaseWebFragment(int fragmentId,
                           int webViewId,
                           String url) {
        super(fragmentId);
        this.url = url;
        this.webViewId = webViewId;
    }

    /**
     * helper is only created when the WebView is found in onActivityCreated; if it was not found,
     * helper stays null, so stop is skipped here, while reload below fails.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView was inflated in onCreateView, which runs before onActivityCreated, so this
        // lookup searches the fragment's own layout.
        WebView webView = rootView.findViewById(webViewId);
        if (webView == null) {
            return;
        }
        // The helper gets the WebView, this fragment as listener and the url field's current value
        // before load is called.
        helper = new WebViewHelper();
        helper.setWebView(webView);
        helper.start(webView, this, url);
        helper.load();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取WebView组件
     */
    protected WebView init() {
        // Looks the WebView up again by id instead of keeping a reference; the result is null if
        // the layout has no view with that id.
        return rootView.findViewById(this.webViewId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onReload() {
        helper.reload();
    }

    /**
     * 设置Webview组件的ID
     *
     * @param webViewId WebView组件的ID
     */
    public void setWebViewId(int webViewId) {
        this.webViewId = webViewId;
    }

    /**
     * 设置要加载的URL
     *
     * @param url 要加载的URL
     */
    public void setUrl(String url) {
        // Before the helper exists, only the field changes, and the new value is used when
        // onActivityCreated loads; after that, the helper reloads with the new URL at once.
        this.url = url;
        if (this.helper != null) {
            this.helper.reload(url);
        }
    }

    @Override
    public void shareLinkStr(String link) {

    }
}
