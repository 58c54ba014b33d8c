/*
 * Chat layout built on the TIM UIKit ChatLayout that fixes its look at construction: emoji and
 * file sending are turned off, the title bar is hidden, and bubble drawables and text colours are
 * set for both sides. Afterwards, setConsultationDone shows or hides the input area, and
 * setInquiryType also turns off video recording for quick inquiries.
 */
package cn.taltelor.haoyi.activity.session;

import android.content.Context;
import android.util.AttributeSet;

import cn.taltelor.haoyi.R;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/**
 * 自定义问诊聊天类
 */
public class CustomChatLayout extends ChatLayout {

    public MessageLayout messageLayout;
    private TitleBarLayout titleBarLayout;
    private InputLayout inputLayout;
    private InquiryType inquiryType;

    public CustomChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageLayout = getMessageLayout();
        titleBarLayout = getTitleBar();
        inputLayout = getInputLayout();
        inputLayout.disableEmojiInput(true); //禁止输入表情
        inputLayout.disableSendFileAction(true); //禁止文件
        titleBarLayout.setVisibility(GONE);
        // The two-argument getColor and getDrawable with a null theme need API level 23 or later.
        messageLayout.setRightChatContentFontColor(getResources().getColor(R.color.white, null));
        messageLayout.setRightBubble(getResources().getDrawable(R.drawable.right_bubble, null));
        messageLayout.setLeftBubble(getResources().getDrawable(R.drawable.left_bubble, null));
        messageLayout.setLeftChatContentFontColor(getResources().getColor(R.color.black, null));
    }

    public void setConsultationDone(boolean isDone) {
        if (isDone) {
            // Hides the whole input bar, so no further messages can be typed until it is shown
            // again.
            inputLayout.setVisibility(GONE);
        } else {
            inputLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置聊天界面对应的问诊类型，判断一些页面逻辑
     *
     * @param inquiryType 问诊类型
     */
    public void setInquiryType(InquiryType inquiryType) {
        this.inquiryType = inquiryType;
        if (inquiryType == InquiryType.QUICK_INQUIRY) {
            // Only ever switches video off; a later call with GENERAL does not turn it back on.
            inputLayout.disableVideoRecordAction(true);   //禁止视频
        }
    }
}
