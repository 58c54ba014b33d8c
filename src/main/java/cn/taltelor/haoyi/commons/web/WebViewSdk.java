/*
 * Exposes app features to web pages as a JavaScript object named appSdk, with one instance per
 * registered WebView holding the listener that supplies the current activity. Script calls open
 * native screens, return user and city data, and start payment, chat, scanning and video. They
 * also send analytics events. Most actions first pass a shared 500 ms debounce, so in a rapid
 * burst of calls, even to different methods, only the first one runs.
 */
package cn.taltelor.haoyi.commons.web;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.activity.session.InquiryType;
import cn.taltelor.haoyi.activity.session.SessionActivity;
import cn.taltelor.haoyi.activity.ui.health.monitor.HealthMonitorActivity;
import cn.taltelor.haoyi.activity.ui.message.MessageCenterActivity;
import cn.taltelor.haoyi.newnative.bean.CurrentCity;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.func_pediatric.view.PediatricHomeActivity;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.mall.view.PayActivity;
import cn.taltelor.haoyi.newnative.manager.AppCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yz.analysis.MobClickManager;

import java.lang.reflect.Type;
import java.util.Map;

public class WebViewSdk {
    private WebViewEventListener listener;
    /**
     * Time in milliseconds of the last debounced call attempt, shared by every action method; the
     * initial 0 lets the very first call pass.
     */
    private long clickTime = 0;

    public static void registerSdk(WebView webView, WebViewEventListener listener) {
        WebViewSdk sdk = new WebViewSdk();
        sdk.listener = listener;
        // Methods marked @JavascriptInterface become callable from page script as
        // appSdk.methodName(...).
        webView.addJavascriptInterface(sdk, "appSdk");
    }

    /**
     * 打开消息中心
     */
    @JavascriptInterface
    public void openMessageCenter() {
        if (!clickable()) {
            return;
        }

        Intent messageCenterIntent = new Intent(this.listener.getActivity(), MessageCenterActivity.class);
        this.listener.getActivity().startActivity(messageCenterIntent);
    }

    @JavascriptInterface
    public String currentUser() {
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) {
            // Returns null to script when nobody is logged in; otherwise returns the user
            // serialized to JSON by Gson.
            return null;
        }

        return new Gson().toJson(user);
    }

    @JavascriptInterface
    public void openCashier(String jsonData) {
        if (!clickable()) {
            return;
        }

        Type type = new TypeToken<Map<String, String>>() {}.getType();
        Map<String, String> data = JsonUtils.fromJson(jsonData, type);
        if (data != null) {
            // Reads price, payExpired and orderNo from a flat JSON object of strings; when parsing
            // returns null, no payment screen opens.
            PayActivity.startAction(this.listener.getActivity(), data.get("price"), data.get("payExpired"), data.get("orderNo"));
        }
    }

    @JavascriptInterface
    public String getCityCode() {
        CurrentCity city = AppCache.getInstance().getCurrentCity();
        // Returns an empty string, not null, when no current city is cached.
        return city != null ? city.getCurrentCityCode() : "";
    }

    @JavascriptInterface
    public String consultationPaymentDone() {
        // Not debounced, so every call records the analytics event.
        MobClickManager.onEvent(this.listener.getActivity(), "home_zjzx_done");
        return "";
    }

    @JavascriptInterface
    public void gotoLogin() {
        if (!clickable()) {
            return;
        }

        listener.gotoLogin();
    }

    @JavascriptInterface
    public void reload() {
        if (!clickable()) {
            return;
        }

        this.listener.onReload();
    }

    @JavascriptInterface
    public void openSession(String data) {
        if (!clickable()) {
            return;
        }

        // The JSON must hold a string userId; without it nothing opens.
        Map<String, Object> params = new Gson().fromJson(data, Map.class);

        String userId = (String)params.get("userId");
        if (userId == null) {
            return;
        }

        ChatInfo chatInfo = new ChatInfo();
        // one-to-one conversation
        chatInfo.setType(1);
        chatInfo.setId(userId);

        InquiryType inquiryType = InquiryType.GENERAL;
        String type = (String)params.get("type");
        // Only a type equal to the enum name QUICK_INQUIRY selects quick inquiry; anything else,
        // including a missing type, stays GENERAL.
        if (type != null && type.equals(InquiryType.QUICK_INQUIRY.name())) {
            inquiryType = InquiryType.QUICK_INQUIRY;
        }

        SessionActivity.start(listener.getActivity(), userId, chatInfo, inquiryType);
    }



    @JavascriptInterface
    public void openQRScan() {
        if (!clickable()) {
            return;
        }

        // 1 is passed as the scan's request code.
        ScanUtil.startScan(listener.getActivity(), 1, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
    }

    @SuppressWarnings("SameParameterValue")
    private boolean clickable() {
        long currentTime = System.currentTimeMillis();
        // Every call updates clickTime, even a rejected one, so the window restarts each time:
        // calls at t, t+300 and t+700 ms run only the first, since each later call is within 500
        // ms of the one before.
        if (currentTime - clickTime > 500) {
            clickTime = currentTime;
            return true;
        } else {
            clickTime = currentTime;
            return false;
        }
    }

    @JavascriptInterface
    public void openHealthMonitor() {
        if (!clickable()) {
            return;
        }

        Intent healthMonitorIntent = new Intent(this.listener.getActivity(), HealthMonitorActivity.class);
        this.listener.getActivity().startActivity(healthMonitorIntent);
    }

    @JavascriptInterface
    public void navigationTo(String url) {
        if (!clickable()) {
            return;
        }

        WebViewActivity.start(url, this.listener.getActivity(), null);
    }

    @JavascriptInterface
    public void analysisEvent(String eventId, String arguments) {
        if (!clickable()) {
            return;
        }

        // An empty argument object records a plain event; otherwise the parsed key/value pairs are
        // sent along with it.
        Map<String, Object> data = new Gson().fromJson(arguments, Map.class);
        if (data.isEmpty()) {
            MobClickManager.onEvent(this.listener.getActivity(), eventId);
        } else {
            MobClickManager.onEventObject(this.listener.getActivity(), eventId, data);
        }
    }


    @JavascriptInterface
    public void playVideo(String videoUrl) {
        // Delegates with an empty title, subtitle and cover, so the debounce is applied only once,
        // in the four-argument version.
        playVideo(videoUrl, "", "", "");
    }

    @JavascriptInterface
    public void playVideo(String videoUrl, String title, String subTitle, String avatarUrl) {
        if (!clickable()) {
            return;
        }
        Video video = new Video();
        // The avatar URL is used as the video's cover image.
        video.setCoverUrl(avatarUrl);
        video.setTitle(title);
        video.setStandardUrl(videoUrl);
        PlayVideoActivity.startAction(listener.getActivity(), video);
    }

    @JavascriptInterface
    public void openPaediatricsMain() {
        if (!clickable()) {
            return;
        }

        // Logged-out users are sent to login instead of the pediatric home screen.
        if (CachedUserRepository.getInstance().getLoggedInUser() == null) {
            CachedUserRepository.getInstance().gotoLogin(listener.getActivity());
            return;
        }

        this.listener.getActivity().startActivity(new Intent(this.listener.getActivity(), PediatricHomeActivity.class));
    }
}
