/*
 * Shows one doctor–patient chat screen: it reads the chat info, doctor user id and inquiry type
 * from the launching intent and sets up the chat layout. It then fires three requests: doctor
 * info, the doctor's extra paid services and the progress of the current inquiry. It also
 * registers an instant-messaging listener that keeps the session state up to date. Doctor info,
 * progress data and incoming custom messages all write the shared fields status, leftInteractions,
 * closeTime and online, and each path funnels into setConsulationDone, which redraws the header,
 * tip and extra-service bar and locks or unlocks input. The listener is added in onCreate and must
 * be removed in onDestroy.
 */
package cn.taltelor.haoyi.activity.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.KeyBoardUtils;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.Doctor;
import cn.taltelor.haoyi.activity.data.model.DoctorResponse;
import cn.taltelor.haoyi.activity.data.model.InquiryProgressBean;
import cn.taltelor.haoyi.activity.data.model.InquirySelectDoctor;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.activity.data.model.MessageCusBody;
import cn.taltelor.haoyi.activity.session.custom_message.CustomMessageDraw;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import com.lzy.okgo.OkGo;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import okhttp3.Call;

public class SessionActivity extends BaseActivity  {

    /**
     * Intent extra keys read back in onCreate; start is the one place that writes all three.
     */
    public static final String EXTRA_CHAT_INFO = "SESSION_ACTIVITY_EXTRA_CHAT_INFO";

    public static final String EXTRA_DOCTOR_ID = "SESSION_ACTIVITY_EXTRA_DOCTOR_ID";

    public static final String EXTRA_INQUIRY_TYPE = "SESSION_ACTIVITY_EXTRA_TYPE";

    private CustomChatLayout chatLayout;

    private ChatInfo chatInfo;

    private ImageView doctorAvatarImageView;

    private TextView doctorNameTextView;

    public TextView patientNameTextView;

    public TextView sessionStateTextView;

    public ConstraintLayout clSessionState;

    private String doctorName;

    private ConstraintLayout extraServiceLayout;

    public Button goPicServiceButton;

    public Button goVideoServiceButton;

    public ConstraintLayout picServiceLayout;

    public ConstraintLayout videoServiceLayout;

    public TextView picServicePriceTextView;

    public TextView videoServicePriceTextView;

    /**
     * Replies the doctor has left, set by the progress request and by ExtendInfo messages; it
     * stays null until one of them arrives, and 0 marks the session done.
     */
    public Integer leftInteractions;

    public Integer totalInteractions;

    private String doctorId;

    /**
     * Record id of the doctor returned by the doctor-info request, as opposed to doctorId, which
     * is the user id from the intent; it is only used in the fallback service link.
     */
    private String dId;

    /**
     * Inquiry close time, set only by the progress request; while it is empty, each incoming
     * message batch asks for progress again instead of parsing the messages.
     */
    public String closeTime;

    private InquiryType inquiryType;

    private TIMMessageListener mMessageListener;

    /**
     * Doctor's online flag from the doctor-info request; the extra-service bar is shown only when
     * this is true and the status is CLOSE.
     */
    public boolean online = false;

    public ConstraintLayout clStateTip;

    public TextView tvTip;

    /**
     * doctorId must be the doctor's user id, because every request in this screen builds its URL
     * from it. A null type falls back to GENERAL in onCreate.
     */
    public static void start(Context context, String doctorId, ChatInfo chatInfo, InquiryType type) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHAT_INFO, chatInfo);
        intent.putExtra(EXTRA_DOCTOR_ID, doctorId);
        intent.putExtra(EXTRA_INQUIRY_TYPE, type);
        intent.setClass(context, SessionActivity.class);
        //FLAG_ACTIVITY_CLEAR_TOP: If set, and the activity being launched is already running in the current task,then instead of launching a new instance of that activity,all of the other activities on top of it will be closed and this Intent will be delivered to the (now on top) old activity as a new Intent.
        //FLAG_ACTIVITY_SINGLE_TOP:If set, the activity will not be launched if it is already running at the top of the history stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A push starts the chat from the application context, which needs a new task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_session;
    }

    @Override
    public void init() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        chatInfo = (ChatInfo) intent.getSerializableExtra(EXTRA_CHAT_INFO);
        doctorId = intent.getStringExtra(EXTRA_DOCTOR_ID);
        // GENERAL is the default when the type extra is missing, so only an explicit QUICK_INQUIRY
        // hides the doctor header and the extra services.
        inquiryType = InquiryType.GENERAL;
        if (intent.getSerializableExtra(EXTRA_INQUIRY_TYPE) != null) {
            inquiryType = (InquiryType) intent.getSerializableExtra(EXTRA_INQUIRY_TYPE);
        }

        doctorNameTextView = findViewById(R.id.session_doctor_name);
        doctorAvatarImageView = findViewById(R.id.session_doctor_avatar_image);
        patientNameTextView = findViewById(R.id.session_patient_name);
        sessionStateTextView = findViewById(R.id.session_state);
        clSessionState = findViewById(R.id.session_patiant_info);
        extraServiceLayout = findViewById(R.id.session_extra_service);
        goPicServiceButton = findViewById(R.id.session_pic_service_button);
        goVideoServiceButton = findViewById(R.id.session_video_service_button);
        picServicePriceTextView = findViewById(R.id.session_extra_pic_service_price);
        videoServicePriceTextView = findViewById(R.id.session_extra_video_service_price);
        picServiceLayout = findViewById(R.id.session_extra_pic_service_layout);
        // Both service entries and their bar start hidden; requestExtraService shows each entry
        // only if the server lists it, and setConsulationDone decides whether the bar is shown.
        picServiceLayout.setVisibility(View.GONE);
        videoServiceLayout = findViewById(R.id.session_extra_video_service_layout);
        videoServiceLayout.setVisibility(View.GONE);

        extraServiceLayout.setVisibility(View.GONE);

        clStateTip = findViewById(R.id.cl_state_tip);
        tvTip = findViewById(R.id.tv_tip);

        ImageView fallback = findViewById(R.id.fallback);

        fallback.setOnClickListener(v -> {
            // RESULT_OK is set and the soft keyboard closed before finishing. The focus check
            // avoids asking to hide a keyboard when no view holds focus.
            setResult(RESULT_OK);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                KeyBoardUtils.closeKeybord(this, getCurrentFocus());
            }
            SessionActivity.this.finish();
        });

        if (doctorName != null) {
            doctorNameTextView.setText(doctorName);
        }

        chatLayout = findViewById(R.id.chat_layout);
        // The type is set before initDefault so the layout can set itself up for this kind of
        // inquiry.
        chatLayout.setInquiryType(inquiryType);
        //初始化默认属性
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        // Input starts locked; it is only unlocked once setConsulationDone sees a PROCESS status
        // with replies left.
        chatLayout.setConsultationDone(true);
        // Only a general inquiry has a known doctor to look up; a quick inquiry shows a fixed
        // title and no avatar.
        if (inquiryType == InquiryType.GENERAL) {
            requestDoctorInfo();
        } else {
            doctorAvatarImageView.setVisibility(View.GONE);
            doctorNameTextView.setText("极速问诊");
        }
        // The three requests run independently and may finish in any order, so each one that
        // touches status re-applies it through setConsulationDone.
        requestExtraService();
        requestProgressDetail();
        initListener();
    }

    public void initListener() {
        // Until a close time is known, any new message just triggers a progress refresh. After
        // that, custom elements are parsed as JSON: ExtendInfo updates the reply count and status,
        // and a SystemTips element with key CLOSE ends the session at once.
        mMessageListener = (List<TIMMessage> msgs) -> {
            if (TextUtils.isEmpty(closeTime)) {
                requestProgressDetail();
            } else {
                // Across all messages in the batch the last ExtendInfo status wins; an empty
                // string means none was seen, so no update is made.
                String status = "";
                for (TIMMessage msg : msgs) {
                    int count = msg.getElementCount();
                    for (int index = 0; index < count; index++) {
                        TIMElem timElem = msg.getElement(index);
                        if (timElem != null) {
                            if (timElem.getType() == TIMElemType.Custom) {
                                TIMCustomElem customMsg = (TIMCustomElem) timElem;

                                String customStr = new String(customMsg.getData());
                                MessageCusBody messageCusBody = JsonUtils.fromJson(customStr, MessageCusBody.class);
                                // A custom element whose data does not parse as this JSON body is skipped.
                                if (messageCusBody == null) {
                                    continue;
                                }
                                if ("ExtendInfo".equals(messageCusBody.getCode()) && messageCusBody.getDoctorReplyInfo() != null) {
                                    //doctorReplyInfo
                                    leftInteractions = messageCusBody.getDoctorReplyInfo().getLeftInteractions();

                                    status = messageCusBody.getDoctorReplyInfo().getImStatus();

                                } else if ("SystemTips".equals(messageCusBody.getCode())) {
                                    if (messageCusBody.getContent() != null) {
                                        if (TextUtils.equals("CLOSE", messageCusBody.getContent().getKey())) {
                                            setConsulationDone("CLOSE");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (!TextUtils.equals(status, "")) {
                    setConsulationDone(status);
                }
            }

            return false;
        };
        // The IM manager is a process-wide singleton, so the listener would outlive this screen
        // unless onDestroy removes it.
        TIMManager.getInstance().addMessageListener(mMessageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new drawer bound to this activity is installed on every resume, so custom message
        // bubbles render through CustomMessageDraw.
        chatLayout.messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw(SessionActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initListener never ran; removing it stops a destroyed activity from
        // receiving messages and firing requests.
        if (mMessageListener != null) {
            TIMManager.getInstance().removeMessageListener(mMessageListener);
        }
    }

    private void requestDoctorInfo() {
        // Looks up the doctor by user id. On success it stores the record id and online flag,
        // re-applies the last status, then fills the avatar and name on the UI thread.
        HttpRequestUtils.get().get("/ih-base/staff/select/by/userId?userId=" + doctorId, DoctorResponse.class, new HttpRequestUtils.HttpCallback<DoctorResponse>() {
            @Override
            public void onResponse(Call call, DoctorResponse response) {
                super.onResponse(call, response);
                if (response == null) {
                    return;
                }
                Doctor doctor = response.getData();
                if (doctor == null) {
                    return;
                }
                final String photo = doctor.getPhoto();
                final String name = doctor.getStaffName();
                dId = doctor.getId();
                online = doctor.getOnline();
                // online has just changed, and it controls whether the extra-service bar is shown,
                // so the current status is applied again; with no status yet nothing is redrawn.
                if (!TextUtils.equals(status, "")) {
                    setConsulationDone(status);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no photo URL the default avatar from the layout stays in place.
                        if (photo != null) {
                            ImageLoaderUtil.display(SessionActivity.this, doctorAvatarImageView, photo);
                        }
                        doctorNameTextView.setText(name);
                    }
                });

            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any request failure is only reported as a short toast; the header keeps
                        // its defaults.
                        Toast.makeText(SessionActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                    }

                });
            }
        });

    }

    private void requestExtraService() {
        // Lists the doctor's purchasable services. Entries with inquiryId "1" and "2" fill the
        // picture-text and video rows; any other id is ignored, and errors leave both rows hidden.
        OkGo.<BaseResponse<List<InquirySelectDoctor>>>get("https://service.example/api/v2/ih-inquiry/inquiry/c/select/userId/" + doctorId)
                .tag(this)
                .execute(new ReqCallback<BaseResponse<List<InquirySelectDoctor>>>() {
                    @Override
                    public void onNext(BaseResponse<List<InquirySelectDoctor>> response) {
                        List<InquirySelectDoctor> inquirySelectDoctors = response.data;
                        if (inquirySelectDoctors == null) {
                            return;
                        }
                        for (InquirySelectDoctor inquirySelectDoctor : inquirySelectDoctors) {
                            float price = inquirySelectDoctor.getInquiryPrice();
                            final String url = inquirySelectDoctor.getInquiryUrl();
                            //图文
                            if (inquirySelectDoctor.getInquiryId().equals("1")) {
                                picServiceLayout.setVisibility(View.VISIBLE);
                                // The float price is joined as is, so 30f shows as ¥30.0.
                                picServicePriceTextView.setText("¥" + price);
                                goPicServiceButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // dId is read when the button is tapped, not when the
                                        // listener is set, so it picks up the doctor record once
                                        // the info request has returned; a non-empty service URL
                                        // from the server is used in preference.
                                        String theUrl = TextUtils.isEmpty(url) ? "https://service.example/h5/pagesA/index/doctorinfo?did=" + dId : url;
                                        WebViewActivity.start(theUrl, SessionActivity.this, null);
                                    }
                                });
                            }
                            //视频
                            if (inquirySelectDoctor.getInquiryId().equals("2")) {
                                videoServiceLayout.setVisibility(View.VISIBLE);
                                videoServicePriceTextView.setText("¥" + price);
                                goVideoServiceButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String theUrl = TextUtils.isEmpty(url) ? "https://service.example/h5/pagesA/index/doctorinfo?did=" + dId : url;
                                        WebViewActivity.start(theUrl, SessionActivity.this, null);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Fetches the ongoing inquiry between the logged-in user and this doctor. Without a cached
     * logged-in user nothing is requested, and closeTime stays empty.
     */
    private void requestProgressDetail() {
        CachedUserRepository cachedUserRepository = CachedUserRepository.getInstance();
        LoggedInUser userModel = cachedUserRepository.getLoggedInUser();
        if (userModel == null) {
            return;
        }
        OkGo.<BaseResponse<InquiryProgressBean>>get("https://service.example/api/v2/ih-inquiry/inquiry/i/progressing/" + userModel.getId() + "/" + doctorId + "/detail")
                .tag(this)
                .execute(new ReqCallback<BaseResponse<InquiryProgressBean>>() {
                    @Override
                    public void onNext(BaseResponse<InquiryProgressBean> response) {
                        InquiryProgressBean inquiryProgressBean = response.data;
                        if (inquiryProgressBean == null) {
                            return;
                        }
                        // These fields are stored before setConsulationDone is called, because it
                        // reads leftInteractions and closeTime to build the state and tip.
                        closeTime = inquiryProgressBean.getInquiryCloseTime();
                        totalInteractions = inquiryProgressBean.getTotalInteractions();
                        leftInteractions = inquiryProgressBean.getLeftInteractions();
                        patientNameTextView.setText("就诊人: " + inquiryProgressBean.getPatientName());
                        String status = inquiryProgressBean.getImStatus();
                        setConsulationDone(status);
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Stores the status and redraws the session header, the tip, the extra-service bar and the
     * chat lock from status, leftInteractions, online and closeTime. It may be called from network
     * callbacks or the message listener, so the view work is posted to the UI thread.
     */
    private void setConsulationDone(String status) {
        this.status = status;
        // leftInteractions is an Integer that may still be null, so it is read once and only
        // compared with numbers when present. inquiryActive is true only while
        // the inquiry is PROCESS with interactions left; the chat layout is told the consultation
        // is done whenever inquiryActive is false.
        final Integer left = leftInteractions;
        // Example: PROCESS with 2 left gives active, so input is unlocked. PROCESS with 0 left, or
        // CLOSE with any count, gives inactive. PROCESS with the count still null counts as
        // active.
        boolean inquiryActive = !((left != null && left == 0) || !TextUtils.equals(status, "PROCESS"));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (inquiryType == InquiryType.QUICK_INQUIRY) {
                    extraServiceLayout.setVisibility(View.GONE);
                } else {
                    // Only a closed general inquiry with the doctor online offers the extra
                    // services, for example CLOSE with online true shows the bar, and CLOSE with
                    // online false hides it.
                    extraServiceLayout.setVisibility(TextUtils.equals(status, "CLOSE") && online ? View.VISIBLE : View.GONE);
                }
                // Finished wins over everything when the status is CLOSE or no replies are left;
                // otherwise PROCESS shows as in progress and any other status, including empty, as
                // awaiting reception.
                sessionStateTextView.setText(TextUtils.equals(status, "CLOSE") || (left != null && left == 0) ? "已完成" : (TextUtils.equals(status, "PROCESS") ? "进行中" : "待接诊"));
                clSessionState.setVisibility(View.VISIBLE);
                clStateTip.setVisibility(TextUtils.equals(status, "PROCESS") ? View.VISIBLE : View.GONE);
                findViewById(R.id.session_patiant_info).setVisibility(View.VISIBLE);
                chatLayout.setConsultationDone(!inquiryActive);
                // The bottom padding matches the bar's height when the bar is shown, so the last
                // messages are not hidden behind it; otherwise no padding is added.
                chatLayout.messageLayout.setPadding(0, 0, 0, TextUtils.equals(status, "CLOSE") && online ? extraServiceLayout.getHeight() : 0);
                if (TextUtils.equals(status, "PROCESS") && closeTime != null && left != null && left != 0) {
                    // With closeTime X and 3 replies left the tip reads that the inquiry ends at X
                    // or after 3 doctor replies; with a count of -1 only the close time is shown.
                    tvTip.setText("截止" + (left != -1 ? closeTime + "或医生回复" + left + "次后问诊将结束" : closeTime));
                } else {
                    tvTip.setText("待接诊");
                }
            }
        });

    }

    /**
     * Last status applied. Empty means none yet, which is why requestDoctorInfo skips redrawing in
     * that case.
     */
    public String status = "";

}
