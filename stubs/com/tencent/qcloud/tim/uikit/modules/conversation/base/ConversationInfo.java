/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): ConversationInfo, one row of the ConversationListLayout. */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final V2TIMConversation conversation;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public boolean isGroup() {
        return conversation.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    /** The peer's user ID, or the group ID. */
    public String getId() {
        return isGroup() ? conversation.getGroupID() : conversation.getUserID();
    }

    public String getTitle() {
        String name = conversation.getShowName();
        return name == null || name.isEmpty() ? getId() : name;
    }

    public int getUnRead() {
        return conversation.getUnreadCount();
    }

    public MessageInfo getLastMessage() {
        return conversation.getLastMessage() == null ? null : new MessageInfo(conversation.getLastMessage());
    }
}
