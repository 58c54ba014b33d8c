/*
 * Handles incoming TRTC call invitations by looking up the caller's staff profile over HTTP and
 * then opening the incoming video-call screen. Only onInvited has a body; every other
 * TRTCAVCallListener callback is empty. The context given at construction by
 * IMManager.handleAVCall is the one used to start the call activity.
 */
package cn.taltelor.haoyi.im;

import android.content.Context;

import cn.taltelor.haoyi.activity.data.model.Doctor;
import cn.taltelor.haoyi.activity.data.model.DoctorResponse;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import com.blankj.utilcode.util.Utils;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/* ======================================================================*
 * 视频通话回调
 * ======================================================================*/
public class RTCAVCallListener implements TRTCAVCallListener {

    /**
     * Used only to launch TRTCVideoCallActivity, and held for as long as the listener lives.
     */
    private final Context context;

    public RTCAVCallListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        // The profile lookup runs for every call type, but its result is used only when callType
        // is 2; for any other type nothing is shown.
        HttpRequestUtils.get().get("/ih-base/staff/select/by/userId?userId=" + sponsor, DoctorResponse.class, new HttpRequestUtils.HttpCallback<DoctorResponse>() {
            @Override
            public void onResponse(Call call, DoctorResponse response) {
                super.onResponse(call, response);
                // A null data object still leads to the call screen, just with an empty UserModel.
                Doctor data = response.getData();
                // 2: 视频通话
                if (callType == 2) {
                    UserModel userModel = new UserModel();
                    if (data != null) {
                        userModel.userId = data.getUserId();
                        userModel.userAvatar = data.getPhoto();
                        userModel.userName = data.getStaffName();
                    }
                    // The launch is posted to the UI thread so it does not depend on which thread
                    // delivers the HTTP callback.
                    Utils.runOnUiThread(() -> TRTCVideoCallActivity.startBeingCall(context, userModel, null));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed profile lookup does not drop the call: a video invite still opens the
                // call screen, with a blank caller.
                if (callType == 2) {
                    UserModel userModel = new UserModel();
                    Utils.runOnUiThread(() -> TRTCVideoCallActivity.startBeingCall(context, userModel, null));
                }
            }
        });
    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> userIdList) {

    }

    @Override
    public void onUserEnter(String userId) {

    }

    @Override
    public void onUserLeave(String userId) {

    }

    @Override
    public void onReject(String userId) {

    }

    @Override
    public void onNoResp(String userId) {

    }

    @Override
    public void onLineBusy(String userId) {

    }

    @Override
    public void onCallingCancel() {

    }

    @Override
    public void onCallingTimeout() {

    }

    @Override
    public void onCallEnd() {

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {

    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

}
