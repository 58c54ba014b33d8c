/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMSDKListener, told when the in-memory IM kicks the user off or the UserSig expires. */
package com.tencent.imsdk.v2;

/**
 * Only two of the SDK listener's callbacks exist here; the SDK's connection and self-info
 * callbacks are absent.
 */
public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
