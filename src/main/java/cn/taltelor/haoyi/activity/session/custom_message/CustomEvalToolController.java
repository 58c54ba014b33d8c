/*
 * Draws a chat bubble for an evaluating-form message and makes it open the matching test screen.
 * onDraw reuses the medical-case bubble layout and fills its description and title from the
 * message content. It sets a fixed icon and attaches a click listener that starts
 * DiabetesTestToolActivity with the form id as "record_id".
 */
package cn.taltelor.haoyi.activity.session.custom_message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesTestToolActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomEvalToolController {

    private final static String TAG = CustomEvalToolController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, final EvaluatingFormMessage data) {
        // Inflated with a null root and attachToRoot false, so the view has no parent until
        // addMessageContentView adds it to the bubble.
        View rootView = LayoutInflater.from(ProjectApp.getContext()).inflate(R.layout.layout_session_medical_case_message_item, null, false);
        parent.addMessageContentView(rootView);

        TextView tv_description = rootView.findViewById(R.id.message_item_medical_case_description);
        tv_description.setText(data.getContent().getMessage());
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText(data.getContent().getTitle());
        AppCompatImageView imageView = rootView.findViewById(R.id.imageView5);
        imageView.setImageResource(R.drawable.icon_msg_blood_sugar);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ProjectApp.getContext(), DiabetesTestToolActivity.class);
                // The form id is read when the bubble is tapped, not when it is drawn, from the
                // same data object the listener captured.
                intent.putExtra("record_id", data.getContent().getEvaluatingFormId());
                // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK, as the
                // other controllers add it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ProjectApp.getContext().startActivity(intent);
            }
        });
    }
}
