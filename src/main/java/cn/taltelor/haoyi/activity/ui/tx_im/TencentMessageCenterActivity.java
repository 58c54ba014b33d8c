package cn.taltelor.haoyi.activity.ui.tx_im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.commons.DateUtils;
import cn.taltelor.haoyi.commons.StringUtils;
import cn.taltelor.haoyi.commons.views.CircleImageView;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TencentMessageCenterActivity extends BaseActivity {

    private static final String TAG = "TX_IM";

    private MessageListAdapter messageListAdapter;

    /**
     * Static so the adapter, a static nested class, can reach the fallback avatar. It is set in
     * init, so any bind before init has run would get a null bitmap.
     */
    private static Bitmap defaultAvatar;

    @Override
    public void init() {
        setTitle("消息中心");

        RecyclerView messageList = findViewById(R.id.messageList);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageListAdapter = new MessageListAdapter();
        messageListAdapter.setData(new ArrayList<>());
        messageList.setAdapter(messageListAdapter);

        // Decoded after the adapter is attached. This is harmless because the list starts empty,
        // so no row binds before this line runs.
        defaultAvatar = BitmapFactory.decodeResource(getResources(), R.mipmap.not_login);

        /**
         * 拉取最近100个会话
         */
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                Log.d(TAG, "成功拉取最近100个会话，返回 " + v2TIMConversationResult.getConversationList().size() + " 个记录，是否还有剩余会话? => " + v2TIMConversationResult.isFinished());
                // Replaces the whole adapter list with the first page only. isFinished is logged
                // but never acted on, so conversations past 100 are not fetched.
                messageListAdapter.setData(v2TIMConversationResult.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "拉取最近会话出现问题，错误代码: " + code + ", 错误提示: " + desc);
            }
        });

        /**
         * 设置会话监听中心
         */
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {

            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                // The adapter list becomes exactly the conversations passed to this callback.
                // Earlier rows are not merged in.
                messageListAdapter.setData(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                // Same as onNewConversation: the list shown becomes only the changed
                // conversations.
                messageListAdapter.setData(conversationList);
            }
        });

        /**
         * 设置消息监听
         */
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                Log.d(TAG, String.format("收到新消息 => 消息ID: %s, 发送者: %s, 发送时间: %d, 其他: %s", msg.getMsgID(),
                                            msg.getSender(), msg.getTimestamp(), msg));
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
                // One log line per receipt. An empty list logs nothing.
                for (V2TIMMessageReceipt msgReceipt : receiptList) {
                    Log.d(TAG, String.format("收到消息回复 -> 用户ID: %s, 时间: %d", msgReceipt.getUserID(),
                                                msgReceipt.getTimestamp()));
                }
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
                Log.d(TAG, "消息撤回，消息ID: " + msgID);
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tencent_message_center;
    }

    private static class MessageItemViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatarImage;
        private TextView newMessageCount;
        private TextView sessionName;
        private TextView messageSummary;
        private TextView messageTime;

        public MessageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.avatarImage);
            newMessageCount = itemView.findViewById(R.id.newMessageCount);
            sessionName = itemView.findViewById(R.id.sessionName);
            messageSummary = itemView.findViewById(R.id.messageSummary);
            messageTime = itemView.findViewById(R.id.messageTime);
        }
    }

    /**
     * Holds the SDK conversation list by reference. A null list reports zero items, but binding
     * assumes the list and each conversation's last message are present.
     */
    private static class MessageListAdapter extends RecyclerView.Adapter<MessageItemViewHolder> {

        private List<V2TIMConversation> data;

        @NonNull
        @Override
        public MessageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tencent_message_center_item, parent, false);
            return new MessageItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageItemViewHolder holder, int position) {

            V2TIMConversation conversation = data.get(position);

            // The image loads asynchronously into whichever holder was bound. If the holder is
            // recycled before the response arrives, the bitmap lands on the new row. On failure
            // the shared default avatar is shown. The callbacks come on OkHttp's thread, so the
            // bitmap is set on the view's own thread.
            HttpRequestUtils.get().getImage(conversation.getFaceUrl(), new HttpRequestUtils.HttpImageCallback() {
                @Override
                public void onFailure(Call call, Exception e) {
                    holder.avatarImage.post(() -> holder.avatarImage.setImageBitmap(defaultAvatar));
                }

                @Override
                public void onResponse(Call call, Bitmap bitmap) {
                    holder.avatarImage.post(() -> holder.avatarImage.setImageBitmap(bitmap));
                }
            });

            // Reads the text element of the last message, so the summary expects the last message
            // to carry text.
            holder.messageSummary.setText(conversation.getLastMessage().getTextElem().getText());
            holder.messageTime.setText(DateUtils.shortTime(conversation.getLastMessage().getTimestamp()));
            holder.sessionName.setText(conversation.getShowName());

            // The badge is hidden explicitly when the count is zero, because recycled holders keep
            // the visibility of their previous row.
            if (conversation.getUnreadCount() > 0) {
                holder.newMessageCount.setVisibility(View.VISIBLE);
                holder.newMessageCount.setText(StringUtils.number2View(conversation.getUnreadCount()));
            } else  {
                holder.newMessageCount.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Guards the window before setData is first called.
            return data == null ? 0 : data.size();
        }

        public void setData(List<V2TIMConversation> data) {
            this.data = data;
            // Full refresh, with no per-item diff.
            super.notifyDataSetChanged();
        }
    }

}
