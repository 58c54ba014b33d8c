/*
 * Shows the one-to-one history of the service-notice conversation as cards, with the newest at the
 * bottom, and pages older messages in when the user scrolls to the top. init sets up the adapter,
 * the click handling and the scroll listener, reads the ChatInfo from the intent, then loads the
 * first page. getServiceMessage asks the IM SDK for up to 20 messages older than lastMsg, and
 * processHistoryMsgs marks the conversation read, reverses the page and prepends it. Each card
 * parses its custom element's bytes as JSON into ServiceMessageRes, and tapping a card whose
 * content has a URL opens it in WebViewActivity. lastMsg, mIsLoading and mIsMore are the paging
 * state shared by the scroll listener and the load callbacks.
 */
package cn.taltelor.haoyi.activity.ui.message;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.model.ServiceMessageRes;
import cn.taltelor.haoyi.databinding.ActivityServiceMessageBinding;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceMessageActivity extends BaseActivity<ActivityServiceMessageBinding> {

    private ChatInfo chatInfo;
    private BaseQuickAdapter<V2TIMMessage, BaseViewHolder> adapter;

    /**
     * This is the anchor for the next page. It is null for the first request, and afterwards it is
     * the last element of the latest non-empty page, which the code treats as the oldest because
     * it reverses each page for display.
     */
    private V2TIMMessage lastMsg;
    private boolean mIsLoading;
    protected boolean mIsMore;
    /**
     * Page size: a page shorter than this is taken as the end of history and clears mIsMore.
     */
    protected final int MSG_PAGE_COUNT = 20;
    private List<V2TIMMessage> dataList = new ArrayList<>();
    /**
     * descList is overwritten at the start of each convert call and read only within that call, so
     * it carries nothing between rows.
     */
    private List<ServiceMessageRes.ContentDTO.ServiceDesc> descList;
    /**
     * Title and value view IDs pair up by index, and both arrays have five entries, which caps the
     * description lines per card at five.
     */
    private final int[] descTitleResIds = {
            R.id.tv_msg_title1, R.id.tv_msg_title2, R.id.tv_msg_title3, R.id.tv_msg_title4, R.id.tv_msg_title5
    };

    private final int[] descResIds = {
            R.id.tv_msg_desc1, R.id.tv_msg_desc2, R.id.tv_msg_desc3, R.id.tv_msg_desc4, R.id.tv_msg_desc5
    };

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void init() {
        setTitle("服务通知");
        vBinding.activityHeader.constraintLayout4.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        vBinding.activityHeader.fallback.setImageResource(R.drawable.icon_back_black);
        vBinding.activityHeader.titleView.setTextColor(ContextCompat.getColor(this, R.color.black));
        vBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_service_message) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, V2TIMMessage item) {
                V2TIMCustomElem customElem = item.getCustomElem();
                // All fields are reset first because views are recycled; otherwise a card without
                // parsable content would keep the previous message's text and detail row.
                descList = null;
                baseViewHolder.setText(R.id.tv_title, "");
                baseViewHolder.setText(R.id.tv_msg_type, "");
                baseViewHolder.setVisible(R.id.ll_detail, false);
                for (int i = 0; i < descResIds.length; i++) {
                    baseViewHolder.setText(descTitleResIds[i], "");
                    baseViewHolder.setText(descResIds[i], "");
                }

                // Only messages carrying a custom element with data are parsed, and any other
                // message shows a blank card.
                if (customElem != null && customElem.getData() != null) {
                    ServiceMessageRes serviceMessageRes = JsonUtils.fromJson(
                            new String(customElem.getData()), ServiceMessageRes.class);

                    if (serviceMessageRes.getContent() != null) {
                        // 解析完成 文本设置 FormatUtil.checkValue()
                        descList = serviceMessageRes.getContent().getData();
                        baseViewHolder.setText(R.id.tv_title,
                                FormatUtil.checkValue(serviceMessageRes.getContent().getTitle()));
                        baseViewHolder.setText(R.id.tv_msg_type,
                                FormatUtil.checkValue(serviceMessageRes.getContent().getServiceType()));
                        // The detail row shows only when there is a URL, matching the click
                        // handler, which opens only non-empty URLs.
                        baseViewHolder.setVisible(R.id.ll_detail,
                                !TextUtils.isEmpty(serviceMessageRes.getContent().getUrl()));

                        // 图片设置
                        ImageView imageView = baseViewHolder.getView(R.id.iv_msg_type);
                        ImageLoaderUtil.displayCircle(ServiceMessageActivity.this, imageView, FormatUtil.checkValue(serviceMessageRes.getContent().getIcon()));
                    }
                }

                // 设置 描述信息
                if (descList != null && descList.size() > 0) {
                    for (int i = 0; i < descList.size(); i++) {
                        // For example, seven entries fill rows one to five, and entries six and
                        // seven are not shown.
                        if (i >= descResIds.length) break; // 根据实际 UI 控件数量限制

                        ServiceMessageRes.ContentDTO.ServiceDesc desc = descList.get(i);
                        baseViewHolder.setText(descTitleResIds[i], FormatUtil.checkValue(desc.getDesc()) + "：");
                        baseViewHolder.setText(descResIds[i], FormatUtil.checkValue(desc.getValue()));
                    }
                }
            }
        };

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 解析跳转链接
            V2TIMMessage item = (V2TIMMessage) adapter.getItem(position);
            V2TIMCustomElem customElem = item.getCustomElem();
            if (customElem != null && customElem.getData() != null) {
                ServiceMessageRes serviceMessageRes = JsonUtils.fromJson(
                        new String(customElem.getData()), ServiceMessageRes.class);

                if (serviceMessageRes.getContent() != null && !TextUtils.isEmpty(serviceMessageRes.getContent().getUrl())) {
                    // Inside the lambda, this is the activity, so it serves as the Context for
                    // starting the web view.
                    WebViewActivity.start(this,
                            serviceMessageRes.getContent().getUrl(),
                            FormatUtil.checkValue(serviceMessageRes.getContent().getTitle()));
                }
            }
        });
        vBinding.rvMessage.setAdapter(adapter);
        adapter.setList(dataList);

        vBinding.rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) vBinding.rvMessage.getLayoutManager();
                    int first = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int end = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // 到达顶部
                    if (first == 0) {
                        // A new page loads only while history may remain and no request is in
                        // flight, so mIsLoading blocks a second request while one is pending.
                        if (end - first < vBinding.rvMessage.getAdapter().getItemCount() && mIsMore && !mIsLoading) {
                            getServiceMessage();
                        }
                    }
                }
            }
        });

        // The flags are set before the first load so the scroll gate starts open, and chatInfo
        // must be read before getServiceMessage uses its ID.
        mIsMore = true;
        mIsLoading = false;
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("SESSION_ACTIVITY_EXTRA_CHAT_INFO");
        getServiceMessage();
    }

    public void getServiceMessage() {
        // The flag is set before the request and cleared in both callbacks, so a failed load does
        // not block later scroll-triggered loads.
        mIsLoading = true;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                mIsLoading = false;
                Log.e("TAG", v2TIMMessages.toString());
                // Processing runs before lastMsg advances. An empty page leaves lastMsg unchanged
                // and, being shorter than MSG_PAGE_COUNT, clears mIsMore.
                processHistoryMsgs(v2TIMMessages, chatInfo);
                if (v2TIMMessages.size() > 0) {
                    lastMsg = v2TIMMessages.get(v2TIMMessages.size() - 1);
                }
            }

            @Override
            public void onError(int code, String desc) {
                mIsLoading = false;
                Log.e("TAG", "loadChatMessages getC2CHistoryMessageList failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    public void processHistoryMsgs(List<V2TIMMessage> messages, ChatInfo chatInfo) {
        // The conversation is marked read on every page load, and both result callbacks are
        // ignored.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        if (messages.size() < MSG_PAGE_COUNT) {
            mIsMore = false;
        }
        // The page is copied before reversing so the SDK's list is not reordered. For example, a
        // page [c, b, a] becomes [a, b, c] and is inserted at index 0, above the rows already
        // loaded.
        List<V2TIMMessage> list = new ArrayList<>(messages);
        Collections.reverse(list);
        adapter.addData(0, list);

        // The sizes match only when the adapter held nothing before this page, so only the first
        // load jumps to the newest message at the bottom, and later pages keep the user's scroll
        // position.
        if (adapter.getData().size() == list.size()) {
            vBinding.rvMessage.scrollToPosition(adapter.getData().size() - 1);
        }
    }
}
