/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMMessage of the in-memory IM. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    String msgID;
    long seq;
    String sender;
    String userID;
    String groupID;
    long timestamp;
    boolean self;
    V2TIMElem elem;

    V2TIMMessage(V2TIMElem elem) {
        this.elem = elem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The peer of a one-to-one message, null for a group message. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Only text, custom and image elements are known here, and anything else gives NONE, whereas
     * the SDK also reports sound, video, file and other element types.
     */
    public int getElemType() {
        if (elem instanceof V2TIMTextElem) return V2TIM_ELEM_TYPE_TEXT;
        if (elem instanceof V2TIMCustomElem) return V2TIM_ELEM_TYPE_CUSTOM;
        if (elem instanceof V2TIMImageElem) return V2TIM_ELEM_TYPE_IMAGE;
        return V2TIM_ELEM_TYPE_NONE;
    }

    public V2TIMTextElem getTextElem() {
        return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elem instanceof V2TIMImageElem ? (V2TIMImageElem) elem : null;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", userID=" + userID
                + ", groupID=" + groupID + ", elemType=" + getElemType() + ", timestamp=" + timestamp + "}";
    }
}
