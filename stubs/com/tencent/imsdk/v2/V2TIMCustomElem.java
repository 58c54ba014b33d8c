/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMCustomElem, raw custom bytes. */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private byte[] data;

    public V2TIMCustomElem() {
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
