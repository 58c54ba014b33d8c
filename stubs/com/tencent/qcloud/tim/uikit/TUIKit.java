/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): TUIKit's
 * entry points over the in-memory IM in V2TIMManager. IMEventListeners hear of forced offline, UserSig expiry and
 * new messages synchronously, as the in-memory IM reports them.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static Context appContext;
    private static final List<IMEventListener> listeners = new ArrayList<>();

    private static final V2TIMSDKListener SDK_LISTENER = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            for (IMEventListener l : new ArrayList<>(listeners)) l.onForceOffline();
        }

        @Override
        public void onUserSigExpired() {
            for (IMEventListener l : new ArrayList<>(listeners)) l.onUserSigExpired();
        }
    };

    private static final V2TIMAdvancedMsgListener MSG_LISTENER = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : new ArrayList<>(listeners)) l.onNewMessage(msg);
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs == null ? null : configs.getSdkConfig(), SDK_LISTENER);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(MSG_LISTENER);
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().addIMSDKListener(SDK_LISTENER);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(MSG_LISTENER);
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }
        });
    }

    /** The context given to init. */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * A listener added twice is kept once, and there is no removeIMEventListener here as TUIKit
     * has, so every added listener stays registered for the life of the process.
     */
    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }
}
