/*
 * Draws assistant messages by their content type; only "Text" adds a view, and any other type
 * leaves the bubble without content.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomHelperUIController {
    private final static String TAG = CustomHelperUIController.class.getSimpleName();

    public static <T> void onDraw(ICustomMessageViewGroup parent, final CustomHelperMessage<T> data) {
        // A null content type throws here, because a switch on a String calls its hashCode.
        switch (data.getContentType()) {
            case "Text":
                View rootView = LayoutInflater.from(ProjectApp.getContext()).inflate(R.layout.layout_session_helper_text_item, null,
                        false);
                parent.addMessageContentView(rootView);
                TextView textView = rootView.findViewById(R.id.message_item_visit_info_title);
                // The cast holds only if the caller parsed the payload with a type token naming
                // CustomHelperTextMessage, as CustomMessageDraw does; parsed without one, Gson
                // leaves content as a map and the cast fails.
                final CustomHelperMessage.CustomHelperTextMessage object =
                        (CustomHelperMessage.CustomHelperTextMessage) data.getContent();
                textView.setText(object.getText());
                break;
        }
    }
}
