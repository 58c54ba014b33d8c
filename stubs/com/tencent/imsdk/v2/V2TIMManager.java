/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): V2TIMManager over an
 * in-memory IM. This class holds the whole IM state: login, the conversations and history of each user, the
 * listeners and the offline-push token. Every callback runs synchronously on the caller's thread before the
 * method returns. Messages from other users arrive only through the receive... methods below.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one in-memory IM per process behind a singleton. The logged-in user picks which
 * conversation map the private helpers read. Sends and the receive methods stamp each message with
 * a shared counter, append it to that map, and tell the message and conversation listeners.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private static class Conversation {
        String id;
        int type;
        String peer;
        int unread;
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;
    private long seq;
    /** Per user ID: that user's conversations by conversation ID, each with its messages in time order. */
    private final Map<String, Map<String, Conversation>> users = new HashMap<>();
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    private final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    private final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();
    private long offlinePushBusinessID;
    private String offlinePushToken;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /**
     * Context, sdkAppID and config are ignored and true is always returned, whereas the real SDK
     * uses them to start its native engine and can report failure.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        addIMSDKListener(listener);
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    /** Any non-empty userID and userSig log in; logging in as another user switches to that user's data. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (isEmpty(userID) || isEmpty(userSig)) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) callback.onSuccess();
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    // ---- what the server side does: other users' messages, forced offline ----

    /** Delivers a one-to-one message from senderID to the logged-in user; returns the stored message. */
    public V2TIMMessage receiveC2CMessage(String senderID, V2TIMMessage msg) {
        checkIncoming(senderID, msg);
        msg.userID = senderID;
        msg.groupID = null;
        return deliver(senderID, msg);
    }

    public V2TIMMessage receiveC2CTextMessage(String senderID, String text) {
        return receiveC2CMessage(senderID, MESSAGE_MANAGER.createTextMessage(text));
    }

    public V2TIMMessage receiveC2CCustomMessage(String senderID, byte[] data) {
        return receiveC2CMessage(senderID, MESSAGE_MANAGER.createCustomMessage(data));
    }

    /** Delivers a message that senderID posted in group groupID. */
    public V2TIMMessage receiveGroupMessage(String groupID, String senderID, V2TIMMessage msg) {
        checkIncoming(senderID, msg);
        if (isEmpty(groupID)) throw new IllegalArgumentException("groupID is empty");
        msg.userID = null;
        msg.groupID = groupID;
        return deliver(senderID, msg);
    }

    /** The account logged in elsewhere: the user is logged out and the SDK listeners get onKickedOffline. */
    public void kickOffline() {
        checkLoggedIn();
        logout(null);
        for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onKickedOffline();
    }

    /** The UserSig expired: the user is logged out and the SDK listeners get onUserSigExpired. */
    public void expireUserSig() {
        checkLoggedIn();
        logout(null);
        for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onUserSigExpired();
    }

    /** Clears all state (login, conversations, listeners, push token), e.g. between tests. */
    public void reset() {
        loginStatus = V2TIM_STATUS_LOGOUT;
        loginUser = null;
        users.clear();
        sdkListeners.clear();
        msgListeners.clear();
        conversationListeners.clear();
        offlinePushBusinessID = 0;
        offlinePushToken = null;
    }

    // ---- offline push token (set through the old TIMManager API) ----

    public void setOfflinePushToken(long businessID, String token, V2TIMCallback callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            if (callback != null) callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        offlinePushBusinessID = businessID;
        offlinePushToken = token;
        if (callback != null) callback.onSuccess();
    }

    public long getOfflinePushBusinessID() {
        return offlinePushBusinessID;
    }

    public String getOfflinePushToken() {
        return offlinePushToken;
    }

    // ---- used by V2TIMMessageManager and V2TIMConversationManager ----

    void addMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) msgListeners.add(listener);
    }

    void removeMsgListener(V2TIMAdvancedMsgListener listener) {
        msgListeners.remove(listener);
    }

    void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) conversationListeners.add(listener);
    }

    void removeConversationListener(V2TIMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    void send(V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            if (callback != null) callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (msg == null || msg.msgID != null || (isEmpty(receiver) && isEmpty(groupID))) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "invalid message or receiver");
            return;
        }
        msg.userID = isEmpty(groupID) ? receiver : null;
        msg.groupID = isEmpty(groupID) ? null : groupID;
        msg.sender = loginUser;
        msg.self = true;
        boolean isNew = store(msg);
        fireConversation(conversationID(msg), isNew);
        if (callback != null) callback.onSuccess(msg);
    }

    void history(int type, String peer, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            if (callback != null) callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        Conversation c = conversations().get(conversationID(type, peer));
        if (c != null) {
            int end = c.messages.size();
            if (lastMsg != null) {
                end = 0;
                for (int i = 0; i < c.messages.size(); i++) {
                    if (c.messages.get(i).msgID.equals(lastMsg.msgID)) end = i;
                }
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) result.add(c.messages.get(i));
        }
        if (callback != null) callback.onSuccess(result);
    }

    void markRead(int type, String peer, V2TIMCallback callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            if (callback != null) callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Conversation c = conversations().get(conversationID(type, peer));
        if (c != null && c.unread > 0) {
            c.unread = 0;
            fireConversation(c.id, false);
        }
        if (callback != null) callback.onSuccess();
    }

    void conversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            if (callback != null) callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<Conversation> all = new ArrayList<>(conversations().values());
        // Newest last message first.
        Collections.sort(all, (a, b) -> Long.compare(last(b).seq, last(a).seq));
        int from = (int) Math.max(0, Math.min(nextSeq, all.size()));
        int to = Math.min(all.size(), from + Math.max(0, count));
        List<V2TIMConversation> page = new ArrayList<>();
        for (Conversation c : all.subList(from, to)) page.add(snapshot(c));
        if (callback != null) callback.onSuccess(new V2TIMConversationResult(page, to, to >= all.size()));
    }

    void totalUnread(V2TIMValueCallback<Long> callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            if (callback != null) callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total = 0;
        for (Conversation c : conversations().values()) total += c.unread;
        if (callback != null) callback.onSuccess(total);
    }

    // ---- internals ----

    private V2TIMMessage deliver(String senderID, V2TIMMessage msg) {
        msg.sender = senderID;
        msg.self = false;
        boolean isNew = store(msg);
        for (V2TIMAdvancedMsgListener l : new ArrayList<>(msgListeners)) l.onRecvNewMessage(msg);
        fireConversation(conversationID(msg), isNew);
        return msg;
    }

    /** Stamps and appends the message to its conversation; returns whether the conversation is new. */
    private boolean store(V2TIMMessage msg) {
        // Message IDs here are "msg-" plus a counter shared by every user, and reset leaves that
        // counter as it is. The real SDK assigns its own IDs.
        seq++;
        msg.seq = seq;
        msg.msgID = "msg-" + seq;
        msg.timestamp = now();
        String id = conversationID(msg);
        Map<String, Conversation> convs = conversations();
        Conversation c = convs.get(id);
        boolean isNew = c == null;
        if (isNew) {
            c = new Conversation();
            c.id = id;
            c.type = msg.groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            c.peer = msg.groupID != null ? msg.groupID : msg.userID;
            convs.put(id, c);
        }
        c.messages.add(msg);
        if (!msg.self) c.unread++;
        return isNew;
    }

    private void fireConversation(String id, boolean isNew) {
        Conversation c = conversations().get(id);
        if (c == null) return;
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(snapshot(c));
        for (V2TIMConversationListener l : new ArrayList<>(conversationListeners)) {
            if (isNew) {
                l.onNewConversation(new ArrayList<>(changed));
            } else {
                l.onConversationChanged(new ArrayList<>(changed));
            }
        }
    }

    private V2TIMConversation snapshot(Conversation c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = c.id;
        s.type = c.type;
        s.userID = c.type == V2TIMConversation.V2TIM_C2C ? c.peer : null;
        s.groupID = c.type == V2TIMConversation.V2TIM_GROUP ? c.peer : null;
        // showName is always the peer's user or group ID and faceUrl is always empty, whereas the
        // real SDK fills them from the user's or group's profile.
        s.showName = c.peer;
        s.faceUrl = "";
        s.unreadCount = c.unread;
        s.lastMessage = last(c);
        return s;
    }

    private Map<String, Conversation> conversations() {
        String user = loginUser == null ? "" : loginUser;
        Map<String, Conversation> convs = users.get(user);
        if (convs == null) {
            convs = new LinkedHashMap<>();
            users.put(user, convs);
        }
        return convs;
    }

    private static V2TIMMessage last(Conversation c) {
        return c.messages.get(c.messages.size() - 1);
    }

    private static String conversationID(V2TIMMessage msg) {
        return msg.groupID != null ? conversationID(V2TIMConversation.V2TIM_GROUP, msg.groupID)
                : conversationID(V2TIMConversation.V2TIM_C2C, msg.userID);
    }

    private static String conversationID(int type, String peer) {
        return (type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + peer;
    }

    private void checkLoggedIn() {
        if (loginStatus != V2TIM_STATUS_LOGINED) throw new IllegalStateException("IM is not logged in");
    }

    private void checkIncoming(String senderID, V2TIMMessage msg) {
        checkLoggedIn();
        if (isEmpty(senderID)) throw new IllegalArgumentException("senderID is empty");
        if (msg == null || msg.msgID != null) throw new IllegalArgumentException("message is null or already stored");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
