/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): ChatLayout, a
 * vertical LinearLayout built in code of a TitleBarLayout, a MessageLayout and an InputLayout, over the in-memory IM
 * in V2TIMManager: setChatInfo loads the newest history and marks it read, older pages load when scrolled to the
 * top, incoming messages of this chat are appended (and marked read) while it is attached, and the input's text is
 * sent to the peer or group.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final int PAGE_COUNT = 20;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private V2TIMMessage oldestMessage;
    private boolean hasMore;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (belongsHere(msg)) {
                messageLayout.addMessage(new MessageInfo(msg));
                markRead();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Connects the input's send button and the older-page loading. */
    public void initDefault() {
        inputLayout.setMessageHandler(this::sendMessage);
        messageLayout.setLoadMoreHandler(this::loadMessages);
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setTitle(info.getChatName() != null ? info.getChatName() : info.getId());
        messageLayout.clearMessages();
        oldestMessage = null;
        hasMore = true;
        loadMessages();
        markRead();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Sends the message to this chat's peer or group; it is shown once the IM has stored it. */
    public void sendMessage(final MessageInfo info) {
        if (chatInfo == null) return;
        boolean group = isGroup();
        // The message joins the list only in onSuccess, and a failed send only shows a toast;
        // TUIKit instead shows the message at once with a sending status and marks it failed on
        // error.
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        messageLayout.addMessage(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastLongMessage("发送失败: " + desc);
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    private void loadMessages() {
        if (chatInfo == null || !hasMore) return;
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                if (msgs.size() < PAGE_COUNT) hasMore = false;
                if (msgs.isEmpty()) return;
                boolean first = oldestMessage == null;
                oldestMessage = msgs.get(msgs.size() - 1);
                // The page comes newest first; it goes above the shown messages in time order.
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) infos.add(new MessageInfo(msgs.get(i)));
                messageLayout.addMessages(0, infos);
                if (first) messageLayout.scrollToEnd();
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE_COUNT, oldestMessage, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_COUNT, oldestMessage, callback);
        }
    }

    private void markRead() {
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean belongsHere(V2TIMMessage msg) {
        if (chatInfo == null || chatInfo.getId() == null) return false;
        return isGroup() ? chatInfo.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }
}
