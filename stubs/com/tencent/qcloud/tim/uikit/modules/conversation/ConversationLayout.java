/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): ConversationLayout,
 * a vertical LinearLayout built in code of a TitleBarLayout and a ConversationListLayout. initDefault loads every
 * conversation of the in-memory IM; while attached, the list reloads on each conversation change.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationLayout extends LinearLayout {
    private static final int PAGE_COUNT = 100;

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private boolean initialized;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversations) {
            loadConversations();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversations) {
            loadConversations();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("会话");
        conversationList = new ConversationListLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void initDefault() {
        initialized = true;
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        loadConversations();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initialized) {
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
            loadConversations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    /**
     * Every new or changed conversation reloads the whole list from the first page and ignores the
     * conversations passed to the listener, where TUIKit updates only those conversations in its
     * list.
     */
    private void loadConversations() {
        loadPage(0, new ArrayList<>());
    }

    private void loadPage(long nextSeq, final List<ConversationInfo> loaded) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_COUNT, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) loaded.add(new ConversationInfo(c));
                if (result.isFinished()) {
                    conversationList.setConversations(loaded);
                } else {
                    loadPage(result.getNextSeq(), loaded);
                }
            }

            @Override
            public void onError(int code, String desc) {
                conversationList.setConversations(loaded);
            }
        });
    }
}
