/*
 * Handles events from the push library. When a new token arrives, a known platform name is mapped
 * to a fixed channel ID, and the pair is handed to the IM SDK for offline push. A notification
 * click is handled only for the platform that maps to type 0. If the IM SDK is not logged in, the
 * click opens the launcher. Otherwise the JSON content is parsed and a session with the sender is
 * opened. Plain notification messages and pass-through messages are ignored.
 */
package cn.taltelor.haoyi.broadcast;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.activity.session.InquiryType;
import cn.taltelor.haoyi.activity.session.SessionActivity;
import cn.taltelor.haoyi.newnative.home.LauncherActivity;
import cn.taltelor.haoyi.push.XiaoMiMessage;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yz.pushlib.PushMessageReceiver;
import com.yz.pushlib.bean.MessageDataBean;

/**
 * 为IM内部注册的离线推送服务对离线推送事件进行分发
 */

public class YZPushMessageReceiver extends PushMessageReceiver {

    @Override
    protected void onPushNewToken(String newToken, String platform) {
        // -1 marks an unrecognised platform; any name outside the four cases leaves it unchanged.
        long channelId = -1;
        Log.e("tag", "IM离线推送onPushNewToken");
        switch (platform) {
            case "xiaomi":
                String xiaomiChinaChannelId = "20531";
                channelId = Long.parseLong(xiaomiChinaChannelId);
                break;
            case "huawei":
                channelId = Long.parseLong("20534");
                break;
            case "oppo":
                channelId = Long.parseLong("20537");
                break;
            case "vivo":
                channelId = Long.parseLong("20540");
                break;
        }
        // The token is submitted only when the platform was recognised and a token was given.
        if (channelId != -1 && newToken != null) {
            // 向 IMSDK 提交推送 token
            TIMOfflinePushToken token = new TIMOfflinePushToken(channelId, newToken);
            // The SDK reports the outcome asynchronously, and both outcomes are only logged.
            TIMManager.getInstance().setOfflinePushToken(token, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Log.e("tag", "IM离线推送设置失败，错误码=" + i + "：" + s);
                }

                @Override
                public void onSuccess() {
                    Log.e("tag", "IM离线推送设置成功，regId=" + newToken);
                }
            });
        } else {
            // Reached for an unrecognised platform or a null token, with nothing sent to the SDK.
            Log.e("tag", "IM离线推送设置失败，regId=" + newToken);
        }
    }

    @Override
    protected void onReceiveNotifiMessage(MessageDataBean msg, String platform) {
    }

    @Override
    protected void onNotificationMessageClicked(MessageDataBean msg, String platform) {
        // 推送的通知消息被用户点击，目前只处理小米
        int platType = -1;
        switch (platform) {
            case "xiaomi":
                platType = 0;
                break;
            case "huawei":
                platType = 1;
                break;
            case "oppo":
                platType = 3;
                break;
            case "vivo":
                platType = 2;
                break;
        }
        switch (platType) {
            case 0:
                // 1 表示已登录
                if (TIMManager.getInstance().getLoginStatus() != 1) {
                    Intent intent    = new Intent();
                    intent.setClass(ProjectApp.getContext(), LauncherActivity.class);
                    // NEW_TASK is required to start an activity from the application context;
                    // CLEAR_TOP with SINGLE_TOP reuses a launcher instance already in the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ProjectApp.getContext().startActivity(intent);
                    // Returns so no session is opened until the user is logged in.
                    return;
                }

                // A click with null content opens nothing.
                if (msg.getContent() != null) {
                    ChatInfo info = new ChatInfo();
                    info.setType(1);

                    XiaoMiMessage message = GsonUtils.fromJson(msg.getContent(), XiaoMiMessage.class);
                    // A session is opened only when the parsed content has an entity with a
                    // non-empty sender.
                    if (message.getEntity() != null && !TextUtils.isEmpty(message.getEntity().getSender())) {
                        String senderId = message.getEntity().getSender();
                        info.setId(senderId);
                        InquiryType inquiryType = InquiryType.GENERAL;
                        // A session is GENERAL unless the sender ID passes the quick-inquiry
                        // check.
                        if (InquiryType.checkIsQuickInquryByDoctorId(senderId)) {
                            inquiryType = InquiryType.QUICK_INQUIRY;
                        }
                        SessionActivity.start(ProjectApp.getContext(), senderId, info, inquiryType);
                    }
                }
                break;
        }
    }

    @Override
    protected void onReceiveThroughMessage(MessageDataBean msg, String platform) {
    }

}
