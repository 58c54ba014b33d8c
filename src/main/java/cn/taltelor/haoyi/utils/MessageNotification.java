/*
 * Lazily created singleton whose one method registers a high-importance notification channel with
 * vibration and app badges on Android 8.0 and later. getInstance uses double-checked locking on
 * the class together with a volatile field, so threads calling it for the first time at once end
 * up with one shared object.
 */
package cn.taltelor.haoyi.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 通知渠道：IM 登录成功后为离线消息推送建立渠道（Android 8.0 起通知必须属于某个渠道）。
 */
public class MessageNotification {

    /**
     * volatile makes a thread that reads a non-null value also see the fully constructed object.
     */
    private static volatile MessageNotification instance;

    private MessageNotification() {
    }

    public static MessageNotification getInstance() {
        if (instance == null) {
            synchronized (MessageNotification.class) {
                if (instance == null) {
                    instance = new MessageNotification();
                }
            }
        }
        return instance;
    }

    /**
     * 建立（或更新名称与描述）高重要性的通知渠道；Android 8.0 以下无需渠道，什么也不做。
     *
     * @param channelId   渠道 id，调用方用包名
     * @param name        用户在系统设置里看到的渠道名
     * @param description 渠道描述
     */
    public void createNotificationChannel(Context context, String channelId, String name, String description) {
        // Below API 26, or with a null context, the call returns quietly without creating
        // anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(description);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        // For an id that already exists the system keeps the channel's earlier behaviour settings,
        // so changing vibration or badges here does not reach a channel that is already installed.
        manager.createNotificationChannel(channel);
    }
}
