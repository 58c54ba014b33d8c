/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMCallback. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
