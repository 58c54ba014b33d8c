/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): MessageCustomHolder,
 * the row of one message, built in code: a time line, then avatar, sender name and bubble (msgContentFrame) with the
 * read and unread-audio marks beside it in a LinearLayout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MessageCustomHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
    public TextView chatTimeText;
    public LinearLayout messageRow;
    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public LinearLayout messageColumn;
    public TextView usernameText;
    public LinearLayout msgContentLinear;
    public TextView isReadText;
    public FrameLayout msgContentFrame;
    public TextView unreadAudioText;

    public MessageCustomHolder(Context context) {
        this(new LinearLayout(context));
    }

    private MessageCustomHolder(LinearLayout root) {
        super(root);
        Context context = root.getContext();
        int pad = dp(context, 8);
        int icon = dp(context, 40);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        chatTimeText = new TextView(context);
        chatTimeText.setGravity(Gravity.CENTER);
        chatTimeText.setTextColor(Color.GRAY);
        chatTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        root.addView(chatTimeText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageRow = new LinearLayout(context);
        messageRow.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(messageRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        leftUserIcon = new ImageView(context);
        // The avatars stay plain grey boxes and no face image is ever loaded into them, unlike
        // TUIKit, which loads the sender's avatar.
        leftUserIcon.setBackgroundColor(Color.LTGRAY);
        messageRow.addView(leftUserIcon, new LinearLayout.LayoutParams(icon, icon));

        messageColumn = new LinearLayout(context);
        messageColumn.setOrientation(LinearLayout.VERTICAL);
        messageColumn.setPadding(pad, 0, pad, 0);
        messageRow.addView(messageColumn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        usernameText = new TextView(context);
        usernameText.setTextColor(Color.GRAY);
        usernameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        messageColumn.addView(usernameText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        msgContentLinear = new LinearLayout(context);
        msgContentLinear.setOrientation(LinearLayout.HORIZONTAL);
        messageColumn.addView(msgContentLinear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        isReadText = new TextView(context);
        isReadText.setTextColor(Color.GRAY);
        isReadText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        msgContentLinear.addView(isReadText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        msgContentFrame = new FrameLayout(context);
        msgContentFrame.setPadding(pad, pad, pad, pad);
        msgContentLinear.addView(msgContentFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        unreadAudioText = new TextView(context);
        unreadAudioText.setText("●");
        unreadAudioText.setTextColor(Color.RED);
        msgContentLinear.addView(unreadAudioText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        rightUserIcon = new ImageView(context);
        rightUserIcon.setBackgroundColor(Color.LTGRAY);
        messageRow.addView(rightUserIcon, new LinearLayout.LayoutParams(icon, icon));
    }

    @Override
    public void addMessageContentView(View view) {
        if (view == null) return;
        msgContentFrame.removeAllViews();
        msgContentFrame.addView(view);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
