package cn.taltelor.haoyi.activity.session.custom_message;

import android.view.LayoutInflater;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.databinding.LayoutSessionVisitInfoMessageItemBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * Draws the visit information card (就诊信息): title, description and date of the visit.
 */
public class CustomVisitInfoUIController {

    private final static String TAG = CustomVisitInfoUIController.class.getSimpleName();

    /**
     * data must not be null; its getters are read without a check.
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomVisitInfoMessage data) {
        // Inflated without a parent, like the other cards; the view group sets the layout params
        // when the view is added.
        LayoutSessionVisitInfoMessageItemBinding binding =
                LayoutSessionVisitInfoMessageItemBinding.inflate(LayoutInflater.from(ProjectApp.getContext()));
        parent.addMessageContentView(binding.getRoot());
        // A key missing from the message leaves its field null, and a TextView shows null as empty
        // text.
        binding.messageItemVisitInfoTitle.setText(data.getTitle());
        binding.messageItemVisitInfoDescription.setText(data.getDescription());
        binding.messageItemVisitInfoDate.setText(data.getDate());
    }
}
