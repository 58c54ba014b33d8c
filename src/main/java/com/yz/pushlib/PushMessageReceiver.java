/*
 * Base BroadcastReceiver that turns JPush broadcasts into four overridable callbacks, each passed
 * the channel name from PushRegisterSet.getPlatform(). onReceive switches on the action. A
 * registration passes on the registration id as the token, and a notification arriving or being
 * clicked builds a MessageDataBean through notificationMessage. A custom message carries the
 * message text. All four hooks do nothing here, so a subclass overrides only the ones it needs;
 * intents with an unknown action or no action are ignored.
 */
package com.yz.pushlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yz.pushlib.bean.MessageDataBean;
import com.yz.pushlib.utils.LogUtils;

/**
 * 推送事件的接收基类：接收 JPush 的广播，分发到四个回调，platform 为 PushRegisterSet.getPlatform()。
 * 应用的子类在清单中注册，intent-filter 为下面四个 ACTION_*。
 */
public class PushMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "PushMessageReceiver";

    /**
     * 注册成功，带 EXTRA_REGISTRATION_ID
     */
    public static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    /**
     * 收到通知，带 EXTRA_EXTRA（附加字段 JSON）
     */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /**
     * 用户点击了通知，带 EXTRA_EXTRA
     */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /**
     * 收到透传（自定义）消息，带 EXTRA_MESSAGE
     */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /**
     * IM 离线推送的透传内容在附加字段中的键
     */
    private static final String KEY_EXT = "ext";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Switching on a null String throws NullPointerException, so intents without an action
        // have to leave here.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // The channel name is worked out for every broadcast, before it is known whether any hook
        // will use it.
        String platform = PushRegisterSet.getPlatform();
        Bundle extras = intent.getExtras();
        switch (intent.getAction()) {
            case ACTION_REGISTRATION:
                // The token is null when the extra is missing and is still passed to the hook as
                // it is.
                String token = extras == null ? null : extras.getString(EXTRA_REGISTRATION_ID);
                LogUtils.d(TAG, "推送注册成功: " + token);
                onPushNewToken(token, platform);
                break;
            case ACTION_NOTIFICATION_RECEIVED:
                onReceiveNotifiMessage(notificationMessage(extras), platform);
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationMessageClicked(notificationMessage(extras), platform);
                break;
            case ACTION_MESSAGE_RECEIVED:
                MessageDataBean message = new MessageDataBean();
                // Without extras the bean is still delivered, but with null content.
                message.setContent(extras == null ? null : extras.getString(EXTRA_MESSAGE));
                onReceiveThroughMessage(message, platform);
                break;
            default:
                break;
        }
    }

    /**
     * 通知的内容：附加字段中有 "ext"（IM 离线推送）时取它，否则取整个附加字段 JSON，
     * 没有附加字段时取通知正文
     */
    private static MessageDataBean notificationMessage(Bundle extras) {
        // With no extras the returned bean has null content.
        MessageDataBean message = new MessageDataBean();
        if (extras == null) {
            return message;
        }
        String extra = extras.getString(EXTRA_EXTRA);
        // Defaults to the whole extra JSON text and is replaced only when an "ext" member is
        // found.
        String content = extra;
        if (!TextUtils.isEmpty(extra)) {
            try {
                JsonElement element = JsonParser.parseString(extra);
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    JsonElement ext = object.get(KEY_EXT);
                    if (ext != null && !ext.isJsonNull()) {
                        // Example: {"ext":"abc"} yields abc without quotes, while
                        // {"ext":{"entity":{}}} yields the object written back out as the JSON
                        // text {"entity":{}}.
                        content = ext.isJsonPrimitive() ? ext.getAsString() : ext.toString();
                    }
                }
            } catch (RuntimeException e) {
                // JsonParser signals malformed text with a runtime exception; content then stays
                // the raw extra string.
                LogUtils.e(TAG, "通知附加字段不是 JSON: " + extra);
            }
        } else {
            // An empty or missing extra falls back to the alert text, which may also be null.
            content = extras.getString(EXTRA_ALERT);
        }
        message.setContent(content);
        return message;
    }

    /**
     * 拿到（新的）推送 token
     */
    protected void onPushNewToken(String newToken, String platform) {
    }

    /**
     * 通知栏消息到达
     */
    protected void onReceiveNotifiMessage(MessageDataBean msg, String platform) {
    }

    /**
     * 通知栏消息被点击
     */
    protected void onNotificationMessageClicked(MessageDataBean msg, String platform) {
    }

    /**
     * 透传消息到达
     */
    protected void onReceiveThroughMessage(MessageDataBean msg, String platform) {
    }
}
