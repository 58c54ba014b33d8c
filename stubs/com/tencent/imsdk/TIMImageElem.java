/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): old-API TIMImageElem; the app's CustomImageMessage extends it. */
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private transient String path;

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }
}
