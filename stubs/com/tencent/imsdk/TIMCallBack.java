/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): old-API TIMCallBack. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
