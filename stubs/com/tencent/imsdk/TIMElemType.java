/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): old-API TIMElemType. */
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid,
    Text,
    Image,
    Custom
}
