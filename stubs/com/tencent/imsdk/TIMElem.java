/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): old-API TIMElem. */
package com.tencent.imsdk;

public class TIMElem {
    // Transient, so Gson leaves it alone in the app's subclasses (CustomImageMessage).
    transient TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
