/*
 * Stand-in for the TRTC video-call demo module (com.tencent.liteav, source-only over the native TRTC engine):
 * TRTCVideoCallActivity as a plain Activity built in code: the caller's name, a status line, and 接听 / 挂断 buttons
 * that call AVCallManager.accept() / hangup(), which fire the listener. Declare it in the manifest.
 */
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.login.UserModel;

import java.util.ArrayList;
import java.util.List;

public class TRTCVideoCallActivity extends Activity {
    public static final String PARAM_BEINGCALL_USER = "beingcall_user_model";
    public static final String PARAM_OTHER_INVITING_USER = "other_inviting_user_model";

    public static void startBeingCall(Context context, UserModel beingCallUserModel, List<UserModel> otherInvitingUserModel) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(PARAM_BEINGCALL_USER, beingCallUserModel == null ? new UserModel() : beingCallUserModel);
        if (otherInvitingUserModel != null) {
            // The other invitees are put into the intent, but onCreate never reads them, so unlike
            // the TRTC call screen nothing shows them.
            intent.putExtra(PARAM_OTHER_INVITING_USER, new ArrayList<>(otherInvitingUserModel));
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserModel user = (UserModel) getIntent().getSerializableExtra(PARAM_BEINGCALL_USER);
        String name = null;
        if (user != null) name = !TextUtils.isEmpty(user.userName) ? user.userName : user.userId;
        if (TextUtils.isEmpty(name)) name = AVCallManager.getInstance().getSponsor();
        if (TextUtils.isEmpty(name)) name = "未知用户";

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);

        TextView nameText = new TextView(this);
        nameText.setText(name);
        nameText.setTextColor(Color.WHITE);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        root.addView(nameText);

        final TextView statusText = new TextView(this);
        statusText.setText("邀请你视频通话");
        statusText.setTextColor(Color.WHITE);
        root.addView(statusText);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        root.addView(buttons);

        Button hangupButton = new Button(this);
        hangupButton.setText("挂断");
        hangupButton.setOnClickListener(v -> {
            AVCallManager.getInstance().hangup();
            finish();
        });
        buttons.addView(hangupButton);

        final Button acceptButton = new Button(this);
        acceptButton.setText("接听");
        // Accepting only moves AVCallManager to its calling state and changes the status text;
        // unlike the TRTC activity, no camera preview or remote video appears.
        acceptButton.setOnClickListener(v -> {
            AVCallManager.getInstance().accept();
            statusText.setText("通话中");
            acceptButton.setVisibility(View.GONE);
        });
        buttons.addView(acceptButton);

        setContentView(root);
    }
}
