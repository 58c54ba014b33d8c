/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMImageElem, an image by its local path. */
package com.tencent.imsdk.v2;

public class V2TIMImageElem extends V2TIMElem {
    private String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
