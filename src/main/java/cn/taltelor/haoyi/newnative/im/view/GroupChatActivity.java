/*
 * Shows a Tencent IM group chat for a family-doctor service, with a banner that shows the
 * service's state. The ChatInfo in the launch intent picks the conversation. On create and on each
 * new intent the presenter fetches the group info, and returnFamilyDoctorGroupInfo sets the title
 * and banner from it. A message listener is registered in onCreate and removed in onDestroy. It
 * refetches the info whenever a custom message carries the StatusRefresh code, so the banner
 * follows changes on the server without the screen being reopened.
 */
package cn.taltelor.haoyi.newnative.im.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.KeyBoardUtils;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.model.MessageCusBody;
import cn.taltelor.haoyi.activity.session.custom_message.CustomMessageDraw;
import cn.taltelor.haoyi.databinding.ActivityGroupChatBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.im.bean.FamilyDoctorGroupInfo;
import cn.taltelor.haoyi.newnative.im.contract.GroupChatContract;
import cn.taltelor.haoyi.newnative.im.presenter.GroupChatPresenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

public class GroupChatActivity extends MyBaseActivity<ActivityGroupChatBinding, GroupChatPresenter> implements GroupChatContract.View, View.OnClickListener {
    private ChatInfo chatInfo;
    private InputLayout mInputLayout;
    private V2TIMAdvancedMsgListener mMsgListener;
    public final static String EXTRA_CHAT_INFO = "SESSION_ACTIVITY_EXTRA_CHAT_INFO";

    public String status = "";

    public static void start(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHAT_INFO, chatInfo);
        intent.setClass(context, GroupChatActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of this screen in the task,
        // clearing activities above it, and delivers the intent to onNewIntent instead of stacking
        // a second chat screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must pass ChatInfo through start(). Without the extra, chatInfo is null and
        // chatInfo.getId() throws at the presenter call at the end of onCreate.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra(EXTRA_CHAT_INFO);
        // Back returns RESULT_OK to the caller and hides the soft keyboard first, but only when a
        // focused view with a window token exists.
        vBinding.fallback.setOnClickListener(v-> {
            setResult(RESULT_OK);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                KeyBoardUtils.closeKeybord(this, getCurrentFocus());
            }
            finish();
        });
        // This placeholder title stays until returnFamilyDoctorGroupInfo replaces it with the
        // group name.
        vBinding.sessionDoctorName.setText("家庭医生");
        vBinding.chatLayout.initDefault();
        vBinding.chatLayout.setChatInfo(chatInfo);
        mInputLayout = vBinding.chatLayout.getInputLayout();
        // The input panel's more-actions offer no file sending.
        mInputLayout.disableSendFileAction(true);
        View.OnClickListener ls = v -> {
        };
        InputMoreActionUnit familyDoctorAddInquiryCountTimes = new InputMoreActionUnit();
        familyDoctorAddInquiryCountTimes.setOnClickListener(ls);
        mInputLayout.addAction(familyDoctorAddInquiryCountTimes);
        // The listener is registered once per instance, and onNewIntent does not register it
        // again. Because it reads the chatInfo field at run time, it follows whichever group is
        // shown now.
        initListener();
        mPresenter.loadInquiryGroupInfo(chatInfo.getId());
    }

    /**
     * Started again while on top for another group, the screen shows that group: its messages,
     * the placeholder title and then the group's own status.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the group now on screen.
        setIntent(intent);
        chatInfo = (ChatInfo) intent.getSerializableExtra(EXTRA_CHAT_INFO);
        vBinding.sessionDoctorName.setText("家庭医生");
        vBinding.chatLayout.setChatInfo(chatInfo);
        mPresenter.loadInquiryGroupInfo(chatInfo.getId());
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new CustomMessageDraw bound to this activity is set as the custom-message renderer on
        // every resume.
        vBinding.chatLayout.messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw(this));
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * mPresenter is used in onCreate and on every refresh, so this must have set it and attached
     * the view before then.
     */
    @Override
    public void attachPresenterView() {
        mPresenter = new GroupChatPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void loadingFinish() {

    }

    /**
     * Failures reported by the presenter leave the screen unchanged, so the placeholder title and
     * the previous banner stay.
     */
    @Override
    public void showFailed(String reason) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat;
    }


    public void initListener() {
        mMsgListener = new V2TIMAdvancedMsgListener() {

            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                // Only custom messages are inspected. The refresh payload is read from the custom
                // element chained after the first one, not from the first element's own data.
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    V2TIMCustomElem customElem = message.getCustomElem();
                    V2TIMElem elem = customElem.getNextElem();
                    if (elem instanceof V2TIMCustomElem) {
                        V2TIMCustomElem v2TIMCustomElem = (V2TIMCustomElem) elem;
                        // The element's bytes are turned into a String with the platform default
                        // charset and then parsed as JSON into MessageCusBody.
                        MessageCusBody messageCusBody = JsonUtils.fromJson(new String(v2TIMCustomElem.getData()), MessageCusBody.class);
                        // A StatusRefresh code in any message this listener receives triggers a
                        // refetch for the group currently shown.
                        if ("StatusRefresh".equals(messageCusBody.getCode())) {
                            mPresenter.loadInquiryGroupInfo(chatInfo.getId());
                        }
                    }
                }
            }
        };
        // The message manager is global, so the listener keeps receiving messages until onDestroy
        // removes it.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    @Override
    public void returnFamilyDoctorGroupInfo(FamilyDoctorGroupInfo groupInfo) {
        // The title always takes the group name. The banner changes only for the statuses VALID
        // and INVALID; any other status leaves it as it was.
        vBinding.sessionDoctorName.setText(groupInfo.getGroupName());
        if (TextUtils.equals(groupInfo.getStatus(), "VALID")) {
            vBinding.llBuy.setVisibility(View.GONE);
            vBinding.tvTime.setVisibility(View.VISIBLE);
            String times = "无限次";

            // A remaining count of -1 keeps the unlimited label. Any other value, e.g. 3, gives
            // 剩余3次.
            if (groupInfo.getRemainingInquiryTimes() != -1) {
                times = "剩余" + groupInfo.getRemainingInquiryTimes() + "次";
            }
            vBinding.tvTip.setText("家庭医生服务中（" + times + "）");
            // Remaining valid days, e.g. 5, give 5天后结束.
            vBinding.tvTime.setText(groupInfo.getRemainingValidDays() + "天后结束");
        } else if (TextUtils.equals(groupInfo.getStatus(), "INVALID")) {
            // The ended banner still shows the remaining count, worked out the same way, and swaps
            // the countdown for the buy row.
            String times = "无限次";

            if (groupInfo.getRemainingInquiryTimes() != -1) {
                times = "剩余" + groupInfo.getRemainingInquiryTimes() + "次";
            }
            vBinding.tvTip.setText("家庭医生服务已结束（" + times + "）");
            vBinding.llBuy.setVisibility(View.VISIBLE);
            vBinding.tvTime.setVisibility(View.GONE);
            // The click listener is set again each time INVALID info arrives. A click opens the
            // purchase page through FamilyMemberUtil with mContext.
            vBinding.llBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyMemberUtil.goToBuyPurchasedWebWithShare(mContext);
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMsgListener is null only when initListener has not run, and then there is nothing to
        // remove.
        if (mMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        }
    }


}
