/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMSDKConfig; the in-memory IM writes no log, so the level is not kept. */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public void setLogLevel(int logLevel) {
    }
}
