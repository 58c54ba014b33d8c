/*
 * Shows the signed-in user's recent IM conversations in a list and keeps that list current. init
 * builds the RecyclerView with an empty adapter and asks the SDK for up to 100 conversations; when
 * they arrive they replace the adapter's list. A conversation listener moves new and changed
 * conversations to the top through updateData. A message listener only writes log lines. Both
 * listeners are kept in fields so onDestroy can unregister the same instances, and each bound row
 * loads its avatar over HTTP with a tag check against recycled rows.
 */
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
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class TencentMessageCenterActivity extends BaseActivity {

    /**
     * Log tag shared by every SDK callback in this screen.
     */
    private static final String TAG = "TX_IM";

    /**
     * Created in init before any SDK callback is registered, so the fetch and both listeners
     * always find it set.
     */
    private MessageListAdapter messageListAdapter;
    /**
     * Holds the anonymous instance passed to addConversationListener, because removal needs that
     * same reference.
     */
    private V2TIMConversationListener conversationListener;
    /**
     * Holds the registered message listener so the same reference can be removed in onDestroy.
     */
    private V2TIMAdvancedMsgListener msgListener;

    /**
     * Static so the static adapter can fall back to it without an activity reference; it is
     * decoded again on each init.
     */
    private static Bitmap defaultAvatar;

    @Override
    public void init() {
        setTitle("消息中心");

        RecyclerView messageList = findViewById(R.id.messageList);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        // Starting with an empty list means data is never null when a listener calls updateData
        // before the fetch returns.
        messageListAdapter = new MessageListAdapter();
        messageListAdapter.setData(new ArrayList<>());
        messageList.setAdapter(messageListAdapter);

        // Decoded before the fetch starts, so it is ready before any row can fail to load its
        // image.
        defaultAvatar = BitmapFactory.decodeResource(getResources(), R.mipmap.not_login);

        /**
         * 拉取最近100个会话
         */
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            // Runs once the fetch from offset 0 returns; the whole list is replaced, so rows
            // merged earlier by the listener are dropped.
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                Log.d(TAG, "成功拉取最近100个会话，返回 " + v2TIMConversationResult.getConversationList().size() + " 个记录，是否还有剩余会话? => " + v2TIMConversationResult.isFinished());
                // setData copies the list, so later updateData edits never change the SDK's result
                // object.
                messageListAdapter.setData(v2TIMConversationResult.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the list stays as it was, either empty or filled only by listener
                // updates.
                Log.e(TAG, "拉取最近会话出现问题，错误代码: " + code + ", 错误提示: " + desc);
            }
        });

        /**
         * 设置会话监听中心，在onDestroy中移除
         */
        V2TIMManager.getConversationManager().addConversationListener(conversationListener = new V2TIMConversationListener() {

            // The three sync callbacks only call super and leave the list alone.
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
                // New conversations take the same top-of-list merge path as changed ones.
                messageListAdapter.updateData(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                messageListAdapter.updateData(conversationList);
            }
        });

        /**
         * 设置消息监听，在onDestroy中移除
         */
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener = new V2TIMAdvancedMsgListener() {

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                // New messages are only logged; this listener never touches the adapter.
                Log.d(TAG, String.format("收到新消息 => 消息ID: %s, 发送者: %s, 发送时间: %d, 其他: %s", msg.getMsgID(),
                                            msg.getSender(), msg.getTimestamp(), msg));
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
                // Writes one log line per receipt in the batch; an empty batch logs nothing.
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
    protected void onDestroy() {
        // Unregistered before super.onDestroy so SDK callbacks stop reaching this activity's
        // adapter after it is gone.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tencent_message_center;
    }

    /**
     * Looks up the five child views once per inflated row, so binding only sets their values.
     */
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
     * Holds a copy of the SDK conversation list. A null list reports zero items. A conversation
     * without a last text message shows an empty summary.
     */
    private static class MessageListAdapter extends RecyclerView.Adapter<MessageItemViewHolder> {

        /**
         * The adapter's own copy; setData replaces it and updateData edits it in place.
         */
        private List<V2TIMConversation> data;

        @NonNull
        @Override
        public MessageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tencent_message_center_item, parent, false);
            return new MessageItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageItemViewHolder holder, int position) {

            V2TIMConversation conversation = data.get(position);

            // The image loads asynchronously into the holder that was bound. The holder's tag
            // names the avatar it now shows, so a late image of a recycled row is dropped. On
            // failure the shared default avatar is shown. The callbacks come on OkHttp's thread,
            // so the bitmap is set on the view's own thread.
            String faceUrl = conversation.getFaceUrl();
            holder.avatarImage.setTag(faceUrl);
            HttpRequestUtils.get().getImage(faceUrl, new HttpRequestUtils.HttpImageCallback() {
                @Override
                public void onFailure(Call call, Exception e) {
                    holder.avatarImage.post(() -> setAvatar(holder, faceUrl, defaultAvatar));
                }

                @Override
                public void onResponse(Call call, Bitmap bitmap) {
                    holder.avatarImage.post(() -> setAvatar(holder, faceUrl, bitmap));
                }
            });

            // Only a text message gives a summary; an image, a voice or no last message shows none.
            V2TIMMessage lastMessage = conversation.getLastMessage();
            V2TIMTextElem textElem = lastMessage == null ? null : lastMessage.getTextElem();
            holder.messageSummary.setText(textElem == null ? "" : textElem.getText());
            // The time shows only when a last message exists; otherwise it is blank, like the
            // summary.
            holder.messageTime.setText(lastMessage == null ? "" : DateUtils.shortTime(lastMessage.getTimestamp()));
            holder.sessionName.setText(conversation.getShowName());

            // The badge is hidden with GONE at zero so a recycled row never keeps the count of the
            // row it showed before.
            if (conversation.getUnreadCount() > 0) {
                holder.newMessageCount.setVisibility(View.VISIBLE);
                holder.newMessageCount.setText(StringUtils.number2View(conversation.getUnreadCount()));
            } else  {
                holder.newMessageCount.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Sets the image only when the tag still equals the URL the request was made for. For
         * example, a row bound to avatar A and then rebound to B has tag B, so A's late image is
         * dropped. A null URL matches a null tag through Objects.equals.
         */
        private static void setAvatar(MessageItemViewHolder holder, String faceUrl, Bitmap bitmap) {
            if (Objects.equals(faceUrl, holder.avatarImage.getTag())) {
                holder.avatarImage.setImageBitmap(bitmap);
            }
        }

        public void setData(List<V2TIMConversation> data) {
            // notifyDataSetChanged rebinds every visible row, which restarts their avatar loads.
            this.data = new ArrayList<>(data);
            super.notifyDataSetChanged();
        }

        /**
         * Puts new and changed conversations at the top, each in place of its older row; the
         * other rows stay.
         */
        public void updateData(List<V2TIMConversation> conversations) {
            // Example: data [A,B,C] with update [C,D]; after C the list is [C,A,B], and after D it
            // is [D,C,A,B]. The last conversation in the update therefore ends up on top.
            for (V2TIMConversation conversation : conversations) {
                // Rows are matched by conversation ID, not by object, and every row with that ID
                // is removed.
                data.removeIf(row -> row.getConversationID().equals(conversation.getConversationID()));
                data.add(0, conversation);
            }
            // A full refresh rather than item moves, so every row rebinds.
            super.notifyDataSetChanged();
        }
    }

}
