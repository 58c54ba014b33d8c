/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMMessageManager, messages of the in-memory IM held by V2TIMManager. */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().addMsgListener(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().removeMsgListener(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        return new V2TIMMessage(elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(new V2TIMImageElem(imagePath));
    }

    /** Sends to user receiver, or to group groupID when that is not empty; the message joins the conversation and history. */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        // Unlike the SDK's sendMessage, this one takes no priority, online-only flag or offline
        // push info and returns no message ID.
        V2TIMManager.getInstance().send(message, receiver, groupID, callback);
    }

    /** Newest first, at most count, older than lastMsg when it is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().history(V2TIMConversation.V2TIM_C2C, userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().history(V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getInstance().markRead(V2TIMConversation.V2TIM_C2C, userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.getInstance().markRead(V2TIMConversation.V2TIM_GROUP, groupID, callback);
    }
}
