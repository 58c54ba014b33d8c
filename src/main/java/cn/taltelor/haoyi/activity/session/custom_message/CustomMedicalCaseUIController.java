/*
 * Draws a medical-case bubble that shows the case message text and, on tap, opens the case's
 * patient-records page in WebViewActivity. The address comes from CustomMedicalCaseMessage.getUrl
 * and is passed as the "url" extra.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMedicalCaseUIController {

    private final static String TAG = CustomMedicalCaseUIController.class.getSimpleName();
    public static void onDraw(ICustomMessageViewGroup parent, final CustomMedicalCaseMessage data) {
        // Null root and attachToRoot false: the bubble becomes the view's parent only through
        // addMessageContentView.
        View rootView = LayoutInflater.from(ProjectApp.getContext()).inflate(R.layout.layout_session_medical_case_message_item, null, false);
        parent.addMessageContentView(rootView);
        TextView tv_description = rootView.findViewById(R.id.message_item_medical_case_description);
        tv_description.setText(data.getMsg());
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent();
                intent.setClass(ProjectApp.getContext(), WebViewActivity.class);
                intent.putExtra("url", data.getUrl());
                // The activity is started from the application context, so the new-task flag is
                // required.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ProjectApp.getContext().startActivity(intent);
            }
        });
    }

}
