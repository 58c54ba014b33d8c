/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): old-API TIMCustomElem. */
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private transient byte[] data;

    TIMCustomElem(byte[] data) {
        super(TIMElemType.Custom);
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
