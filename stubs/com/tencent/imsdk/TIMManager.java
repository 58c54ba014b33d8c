/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): the old TIMManager API,
 * a thin layer over the in-memory IM in V2TIMManager (which also keeps the offline-push token).
 */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    /** Passes V2 messages on to one TIMMessageListener; equal for the same listener, so it can be removed. */
    private static class Adapter extends V2TIMAdvancedMsgListener {
        private final TIMMessageListener listener;

        Adapter(TIMMessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            List<TIMMessage> msgs = new ArrayList<>();
            msgs.add(new TIMMessage(msg));
            listener.onNewMessages(msgs);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Adapter && ((Adapter) o).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null) V2TIMManager.getMessageManager().addAdvancedMsgListener(new Adapter(listener));
    }

    public void removeMessageListener(TIMMessageListener listener) {
        if (listener != null) V2TIMManager.getMessageManager().removeAdvancedMsgListener(new Adapter(listener));
    }

    /** The in-memory IM pushes nothing offline: the settings are not kept. */
    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
    }

    /** Stored only while logged in; otherwise the callback gets error 6014. */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        V2TIMManager.getInstance().setOfflinePushToken(token.getBussid(), token.getToken(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    /** 1 logged in, 2 logging in, 3 logged out (same values as V2TIMManager). */
    public int getLoginStatus() {
        return V2TIMManager.getInstance().getLoginStatus();
    }
}
