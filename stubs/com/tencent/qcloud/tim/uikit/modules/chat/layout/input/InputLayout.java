/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): InputLayout, built
 * in code: an EditText and a send button that hands a text message to the MessageHandler (the ChatLayout), and a
 * "+" button that opens the row of added InputMoreActionUnits. There is no emoji, file or video input to disable.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText inputText;
    private final Button moreButton;
    private final Button sendButton;
    private final LinearLayout actionsLayout;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inputText = new EditText(context);
        inputText.setHint("请输入消息");
        row.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setVisibility(GONE);
        moreButton.setOnClickListener(v -> toggleActions());
        row.addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendText());
        row.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        actionsLayout = new LinearLayout(context);
        actionsLayout.setOrientation(HORIZONTAL);
        actionsLayout.setVisibility(GONE);
        addView(actionsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public EditText getInputText() {
        return inputText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    /**
     * The three disable methods have empty bodies in this stub, unlike TUIKit, where a true
     * argument hides the matching button of the input bar.
     */
    public void disableEmojiInput(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void addAction(final InputMoreActionUnit action) {
        Button button = new Button(getContext());
        // Every action gets the same fixed label here, unlike TUIKit, where each
        // InputMoreActionUnit shows its own icon and title.
        button.setText("更多");
        button.setOnClickListener(v -> {
            View.OnClickListener l = action.getOnClickListener();
            if (l != null) l.onClick(v);
        });
        actionsLayout.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moreButton.setVisibility(VISIBLE);
    }

    private void toggleActions() {
        actionsLayout.setVisibility(actionsLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private void sendText() {
        String text = inputText.getText().toString();
        if (text.trim().isEmpty() || messageHandler == null) return;
        messageHandler.sendMessage(new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text)));
        inputText.setText("");
    }
}
