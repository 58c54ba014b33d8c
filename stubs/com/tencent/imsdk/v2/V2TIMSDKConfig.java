/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMSDKConfig, only holds the log level. */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
