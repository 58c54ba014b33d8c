/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): MessageLayout, a
 * RecyclerView of a chat's messages in time order. Text and image messages are drawn here; custom messages by the
 * IOnCustomMessageDrawListener. Scrolling to the top asks the ChatLayout for older messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int leftFontColor = Color.BLACK;
    private int rightFontColor = Color.BLACK;
    private Runnable loadMoreHandler;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && loadMoreHandler != null) {
                    loadMoreHandler.run();
                }
            }
        });
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
        adapter.notifyDataSetChanged();
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        adapter.notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        leftFontColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
        adapter.notifyDataSetChanged();
    }

    /** Appends a message at the bottom and scrolls to it. */
    public void addMessage(MessageInfo info) {
        messages.add(info);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    public void addMessages(int index, List<MessageInfo> infos) {
        messages.addAll(index, infos);
        adapter.notifyItemRangeInserted(index, infos.size());
    }

    public void clearMessages() {
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    public void scrollToEnd() {
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    /** Run when the list is scrolled to the top. */
    public void setLoadMoreHandler(Runnable handler) {
        loadMoreHandler = handler;
    }

    private void bind(MessageCustomHolder h, int position) {
        MessageInfo info = messages.get(position);
        V2TIMMessage msg = info.getTimMessage();
        boolean self = info.isSelf();

        // The time line shows above the first message and after a gap of five minutes.
        boolean showTime = position == 0 || msg.getTimestamp() - messages.get(position - 1).getTimMessage().getTimestamp() >= 300;
        h.chatTimeText.setVisibility(showTime ? VISIBLE : GONE);
        h.chatTimeText.setAutoLinkMask(0);
        h.chatTimeText.setMovementMethod(null);
        // The time is always printed as month-day hour:minute, unlike TUIKit, which formats it
        // relative to the current day.
        h.chatTimeText.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(msg.getTimestamp() * 1000)));

        h.messageRow.setGravity(self ? Gravity.END : Gravity.START);
        h.messageColumn.setGravity(self ? Gravity.END : Gravity.START);
        h.leftUserIcon.setVisibility(self ? GONE : VISIBLE);
        h.rightUserIcon.setVisibility(self ? VISIBLE : GONE);
        h.usernameText.setVisibility(msg.getGroupID() != null && !self ? VISIBLE : GONE);
        h.usernameText.setText(msg.getSender());
        // The read mark stays hidden for every message in this stub, unlike TUIKit, which can show
        // read receipts for one's own one-to-one messages.
        h.isReadText.setVisibility(GONE);
        h.unreadAudioText.setVisibility(GONE);

        h.msgContentFrame.setVisibility(VISIBLE);
        h.msgContentFrame.removeAllViews();
        h.msgContentFrame.setOnClickListener(null);
        h.msgContentFrame.setClickable(false);
        h.msgContentFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Drawable bubble = self ? rightBubble : leftBubble;
        if (bubble != null && bubble.getConstantState() != null) {
            bubble = bubble.getConstantState().newDrawable().mutate();
        }
        h.msgContentFrame.setBackground(bubble);

        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                h.addMessageContentView(text(msg.getTextElem().getText(), self));
                break;
            // Images appear only as placeholder text here, unlike TUIKit, which loads and draws
            // the picture in the bubble.
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                h.addMessageContentView(text("[图片]", self));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                if (onCustomMessageDrawListener != null) {
                    onCustomMessageDrawListener.onDraw(h, info);
                } else {
                    h.addMessageContentView(text("[自定义消息]", self));
                }
                break;
            // Voice, video, file and other kinds all end up here as placeholder text, unlike
            // TUIKit, which draws each of them.
            default:
                h.addMessageContentView(text("[不支持的消息]", self));
                break;
        }
    }

    private View text(String content, boolean self) {
        TextView tv = new TextView(getContext());
        tv.setText(content);
        tv.setTextColor(self ? rightFontColor : leftFontColor);
        return tv;
    }

    private class MessageAdapter extends Adapter<MessageCustomHolder> {
        @NonNull
        @Override
        public MessageCustomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageCustomHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MessageCustomHolder holder, int position) {
            bind(holder, position);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
