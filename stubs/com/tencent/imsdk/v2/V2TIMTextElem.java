/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMTextElem. */
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    private String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
