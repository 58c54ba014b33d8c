/*
 * Stand-in for the TRTC video-call demo module (com.tencent.liteav, source-only over the native TRTC engine):
 * AVCallManager as a small call state machine. No media flows. An incoming call arrives only when a caller invokes
 * invite(...), which fires the listener's onInvited; accept() fires onUserEnter(sponsor) and hangup() fires
 * onCallEnd(). Callbacks run synchronously on the caller's thread.
 */
package com.tencent.liteav;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.model.TRTCAVCallListener;

import java.util.ArrayList;
import java.util.List;

public class AVCallManager {
    public static final int STATE_IDLE = 0;
    public static final int STATE_INVITED = 1;
    public static final int STATE_CALLING = 2;

    private static final AVCallManager INSTANCE = new AVCallManager();

    private TRTCAVCallListener listener;
    private int state = STATE_IDLE;
    private String sponsor;

    private AVCallManager() {
    }

    public static AVCallManager getInstance() {
        return INSTANCE;
    }

    public void setTRTCAVCallListener(TRTCAVCallListener listener) {
        this.listener = listener;
    }

    /**
     * An incoming call from sponsor (callType 1 audio, 2 video). It rings only while the IM is logged in;
     * returns whether the listener was told.
     */
    public boolean invite(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) return false;
        this.sponsor = sponsor;
        state = STATE_INVITED;
        if (listener == null) return false;
        listener.onInvited(sponsor, userIdList == null ? new ArrayList<>() : userIdList, isFromGroup, callType);
        return true;
    }

    /** Answers the ringing call: the sponsor enters. */
    public void accept() {
        if (state != STATE_INVITED) return;
        state = STATE_CALLING;
        if (listener != null) listener.onUserEnter(sponsor);
    }

    /** Ends the ringing or running call. */
    public void hangup() {
        if (state == STATE_IDLE) return;
        state = STATE_IDLE;
        if (listener != null) listener.onCallEnd();
    }

    public String getSponsor() {
        return sponsor;
    }
}
