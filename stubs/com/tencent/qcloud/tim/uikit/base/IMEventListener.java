/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): IMEventListener, registered with TUIKit.addIMEventListener. */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    /** The account logged in elsewhere (V2TIMManager.kickOffline()). */
    public void onForceOffline() {
    }

    /** The UserSig expired (V2TIMManager.expireUserSig()). */
    public void onUserSigExpired() {
    }

    public void onNewMessage(V2TIMMessage msg) {
    }
}
