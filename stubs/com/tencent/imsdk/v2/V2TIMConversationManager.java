/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMConversationManager, conversations of the in-memory IM held by V2TIMManager. */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** Pages the conversations, newest first: nextSeq is the offset, 0 for the first page. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().conversationList(nextSeq, count, callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.getInstance().totalUnread(callback);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().addConversationListener(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().removeConversationListener(listener);
    }
}
