package cn.taltelor.haoyi.commons.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.taltelor.haoyi.newnative.utils.UrlUtil;

import java.io.IOException;
import java.util.List;

public class MyWebViewClient extends WebViewClient {
    public MyWebViewClient(WebViewEventListener listener) {
        super();
        this.listener = listener;
    }

    private final WebViewEventListener listener;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view,request,error);
        Log.d("HTTP", "收到错误，编号: " + error.getErrorCode() + ", 地址: " + request.getUrl().toString());

        // Only ERROR_UNKNOWN reaches the listener; other error codes are just logged.
        if (ERROR_UNKNOWN == error.getErrorCode()) {
            listener.onPageError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Log.d("HTTP", "收到HTTP错误，响应码: " + errorResponse.getStatusCode() + ", 地址: " + request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        listener.shareLinkStr(UrlUtil.getValueByName(url,"shareLinkStr"));

        // adapt custom app url schemes, for example weixin://
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            List<ResolveInfo> matchList = listener.getActivity().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_ALL);
            Log.d("HTTP", "是否有匹配的应用: " + matchList.size() + " => " + url);
            if (!matchList.isEmpty()) {
                listener.getActivity().startActivity(intent);
                return true;
            }

            // When no app matches, a toast is shown and true is still returned, so the WebView
            // never navigates to an unhandled scheme.
            Toast.makeText(listener.getActivity(), "您未安装该APP", Toast.LENGTH_SHORT).show();
            boolean notHttpUrl = TextUtils.isEmpty(url) || !(url.contains("http://") || url.contains("https://"));
            if (notHttpUrl) {
                Toast.makeText(listener.getActivity(), "您未安装该APP", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // Returning false lets the WebView load http and https URLs normally.
        return false;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

        listener.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String urlString = request.getUrl().toString();
        if (!urlString.startsWith("file:///assets/")) {
            return super.shouldInterceptRequest(view, request);
        }

        String assetsPath = urlString.substring("file:///assets/".length());
        // 支持解析内嵌页面
        try {
            Log.e("HTTP", "加载内嵌页面 " + assetsPath);

            // 配置静态网页类型
            String mimeType = "text/plain";
            String lowerAssetsPath = assetsPath.toLowerCase();
            if (lowerAssetsPath.endsWith(".html") || lowerAssetsPath.endsWith(".htm")) {
                mimeType = "text/html";
            } else if (lowerAssetsPath.endsWith(".js")) {
                mimeType = "text/javascript";
            } else if (lowerAssetsPath.endsWith(".css")) {
                mimeType = "text/css";
            }
            return new WebResourceResponse(mimeType, "utf-8", listener.getActivity().getAssets().open(assetsPath));
        } catch (IOException e) {
            Log.e("HTTP", "无法加载内嵌页面 " + assetsPath + ", 因为: " + e.getLocalizedMessage(), e);
            // Returning null when the asset cannot be opened leaves the request to the WebView's
            // default loading.
            return null;
        }
    }
}
