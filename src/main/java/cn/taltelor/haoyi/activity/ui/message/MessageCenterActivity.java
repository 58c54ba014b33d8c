/*
 * Shows the IM SDK's default conversation list under a white header with a dark back icon and
 * title, and opens a screen for each tapped conversation. A tap builds a ChatInfo from the
 * ConversationInfo (group or one-to-one type, ID, title). One fixed ID opens
 * ServiceMessageActivity. Group conversations open GroupChatActivity, and the rest open
 * SessionActivity with an inquiry type chosen from the ID.
 */
package cn.taltelor.haoyi.activity.ui.message;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.session.InquiryType;
import cn.taltelor.haoyi.activity.session.SessionActivity;
import cn.taltelor.haoyi.databinding.ActivityMessageCenterBinding;
import cn.taltelor.haoyi.newnative.im.view.GroupChatActivity;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class MessageCenterActivity extends BaseActivity<ActivityMessageCenterBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void init() {
        setTitle("消息中心");
        vBinding.activityHeader.constraintLayout4.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        vBinding.activityHeader.fallback.setImageResource(R.drawable.icon_back_black);
        vBinding.activityHeader.titleView.setTextColor(ContextCompat.getColor(this, R.color.black));
        ConversationLayout layout = findViewById(R.id.conversation_layout);
        // 初始化会话列表
        layout.initDefault();

        layout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // 根据会话类型跳转到相应界面
                ChatInfo chatInfo = new ChatInfo();
                // The type set here follows isGroup, the same test that picks the target screen
                // below, so the ChatInfo type and the destination always agree.
                chatInfo.setType(messageInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
                String id = messageInfo.getId();
                chatInfo.setId(id);
                chatInfo.setChatName(messageInfo.getTitle());

                // 服务通知会话
                if ("88488848".equals(id)) {
                    Intent intent = new Intent(MessageCenterActivity.this, ServiceMessageActivity.class);
                    // This key string must match the one ServiceMessageActivity.init reads with
                    // getSerializableExtra, or its chatInfo is null when it loads history.
                    intent.putExtra("SESSION_ACTIVITY_EXTRA_CHAT_INFO", chatInfo);
                    startActivity(intent);
                    // Returning here keeps the service conversation from also opening a chat
                    // screen below.
                    return;
                }

                // The type defaults to GENERAL, and only IDs accepted by
                // checkIsQuickInquryByDoctorId become QUICK_INQUIRY; the type is passed only to
                // SessionActivity, and group chats never use it.
                InquiryType inquiryType = InquiryType.GENERAL;
                if (InquiryType.checkIsQuickInquryByDoctorId(id)) {
                    inquiryType = InquiryType.QUICK_INQUIRY;
                }

                if (messageInfo.isGroup()){
                    // 跳转至群聊界面
                    GroupChatActivity.start(MessageCenterActivity.this, chatInfo);
                } else {
                    // 跳转至单聊界面
                    SessionActivity.start(MessageCenterActivity.this, messageInfo.getId(), chatInfo, inquiryType);
                }

            }
        });

        // Hides the conversation layout's own title bar, leaving the activity header as the only
        // title shown.
        layout.getTitleBar().setVisibility(View.GONE);
    }
}
