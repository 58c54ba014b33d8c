/*
 * Works on URL strings: checks them, reads, adds, replaces and encodes query parameters, decodes
 * text, wraps HTML fragments and opens pages in WebViewActivity. Most parameter work uses
 * android.net.Uri, but replaceParam edits the string with a regex. paramsEncoder reads each value
 * through Uri and writes it back through replaceParam. openWeb turns relative paths into full URLs
 * under a fixed base before it starts the activity.
 */
package cn.taltelor.haoyi.newnative.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import cn.taltelor.haoyi.activity.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlUtil {


    /**
     * 是否是合法的网址
     */
    public static boolean isWebUrl(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // A value is accepted if it passes either Android's WEB_URL pattern or URLUtil.isValidUrl.
        return Patterns.WEB_URL.matcher(value).matches() || URLUtil.isValidUrl(value);
    }

    /**
     * 获取url参数中指定key的value
     */
    public static String getValueByName(String url, String name) {
        // Stays "" only for an empty url. If the key is missing, Uri.getQueryParameter returns
        // null. If the URI is not hierarchical, the exception is caught and "" is returned.
        String result = "";
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                result = uri.getQueryParameter(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 添加url参数
     */
    public static String addParam(String oldUrl, String key, String value) {
        String url = oldUrl;
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            // An existing parameter with the same key is kept, so "a?x=1" plus (x, 2) gives
            // "a?x=1&x=2".
            builder.appendQueryParameter(key, value);
            url = builder.build().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 替换url指定参数
     *
     * @param url     url
     * @param key     参数key
     * @param replace 参数value
     */
    public static String replaceParam(String url, String key, String replace) {
        // key is used as a regex and replace as a replacement string, so characters such as '.',
        // '$' or '\' in them change the match or result. Every occurrence of key= right after '?'
        // or '&' is replaced, but not the tail of a longer name such as "xkey=".
        url = url.replaceAll("(?<=[?&])(" + key + "=[^&]*)", key + "=" + replace);
        return url;
    }


    /**
     * URL编码
     */
    public static String paramsEncoder(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Uri hands back decoded values, which are re-encoded as UTF-8 and put back by regex.
            // For example, "?q=a%20b" becomes "?q=a+b", because URLEncoder writes a space as '+'.
            for (String key : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(key);
                url = UrlUtil.replaceParam(url, key, URLEncoder.encode(value, "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }


    public static String uRLDecoder(String rulStr) { //转译
        String str = "";
        if (rulStr != null && !rulStr.equals("")) {
            try {
                String s1 = new String(rulStr.getBytes(), "UTF-8");
                // '+' becomes a space and %XX sequences are decoded, so "a%2Bb+c" gives "a+b c".
                // Null or empty input returns "".
                str = URLDecoder.decode(s1, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public static String getHtmlData(String bodyHTML) {
        // The viewport meta tag and the img max-width rule make content and images fit the WebView
        // width.
        String head = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'><style>img{max-width:100%}</style></header>";
        return head + bodyHTML;
    }

    public static void openWeb(Activity activity, String url) {
        openWeb(activity, url, "");
    }

    public static void openWeb(Activity activity, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;

        }
        if (url.startsWith("/")) {
            url = url.substring(1, url.length());
        }

        // Any string starting with "http", including "https", is kept as it is.
        if (!url.startsWith("http")) {
            String http = "https://web.example/h5/";
            url = http + url;
        }
        WebViewActivity.start(activity, url, title);
    }


    public static void openWebHtmlText(Activity activity, String urlText, String title) {
        if (TextUtils.isEmpty(urlText)) {
            return;
        }

        // The text goes to WebViewActivity without the trimming or base prefix that openWeb
        // applies.
        WebViewActivity.start(activity, urlText, title);
    }
}
