/*
 * Turns the "ext" extra of an Intent opened from an IM offline push into a CallModel for an
 * incoming call. The string is parsed with Gson into XiaoMiMessage, kept only for call invitations
 * younger than CALL_TIMEOUT_SECONDS, and its content is then parsed again into CallModel. Every
 * rejection returns null, and the extra is removed before parsing, so a second call on the same
 * Intent finds nothing.
 */
package cn.taltelor.haoyi.thirdpush;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.taltelor.haoyi.push.XiaoMiMessage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.liteav.model.CallModel;

/**
 * 解析点击 IM 离线推送后打开应用时带来的数据。
 * 推送的透传内容在 Intent 的 "ext" 中（JSON 见 XiaoMiMessage）。
 */
public class OfflineMessageDispatcher {

    private static final String TAG = "OfflineMessageDispatcher";
    /**
     * 离线推送透传内容的 Intent extra
     */
    public static final String EXTRA_EXT = "ext";
    /**
     * 通话邀请的有效时间（秒），超过后不再弹出来电
     */
    private static final long CALL_TIMEOUT_SECONDS = 30;

    private OfflineMessageDispatcher() {
    }

    /**
     * 取出离线推送里的音视频通话邀请；不是通话邀请、内容不完整或邀请已过期时返回 null。
     * 解析过的 "ext" 会从 intent 中移除，同一条推送只处理一次（调用方在每次 onResume 时调用）。
     */
    public static CallModel parseOfflineCallModel(Intent intent) {
        if (intent == null) {
            return null;
        }
        String ext = intent.getStringExtra(EXTRA_EXT);
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        // Removed before any parsing, so even an unparseable or expired payload is consumed and
        // not tried again on the next onResume.
        intent.removeExtra(EXTRA_EXT);

        XiaoMiMessage message;
        try {
            message = new Gson().fromJson(ext, XiaoMiMessage.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "离线推送内容无法解析: " + ext);
            return null;
        }
        if (message == null || message.getEntity() == null) {
            return null;
        }
        XiaoMiMessage.Entity entity = message.getEntity();
        if (entity.getAction() != XiaoMiMessage.Entity.ACTION_CALL || TextUtils.isEmpty(entity.getContent())) {
            return null;
        }
        // A sendTime of 0 (missing) skips the age check. Example: sent at 1000 s and now 1029 s
        // gives 29, which is accepted; at 1030 s it gives 30, which is rejected.
        if (entity.getSendTime() > 0
                && System.currentTimeMillis() / 1000 - entity.getSendTime() >= CALL_TIMEOUT_SECONDS) {
            Log.d(TAG, "通话邀请已超时");
            return null;
        }

        CallModel model;
        try {
            model = new Gson().fromJson(entity.getContent(), CallModel.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "通话信息无法解析: " + entity.getContent());
            return null;
        }
        // An invitation that lists no invited users is treated as unusable.
        if (model == null || model.invitedList == null || model.invitedList.isEmpty()) {
            return null;
        }
        // The sender from the push entity fills in only when the call JSON carries no sender of
        // its own.
        if (TextUtils.isEmpty(model.sender)) {
            model.sender = entity.getSender();
        }
        return model;
    }
}
