/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): old-API TIMMessageListener. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Return value is ignored by the in-memory IM: every listener gets every message. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
