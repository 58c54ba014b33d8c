/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMElem, one element of a message; further elements hang off getNextElem(). */
package com.tencent.imsdk.v2;

public class V2TIMElem {
    private V2TIMElem nextElem;

    public V2TIMElem getNextElem() {
        return nextElem;
    }

    /** Appends an element at the end of this chain. */
    public void appendElem(V2TIMElem elem) {
        V2TIMElem last = this;
        while (last.nextElem != null) {
            last = last.nextElem;
        }
        last.nextElem = elem;
    }
}
