/*
 * Binds the group-chat layout to ten typed view references. inflate builds the tree from
 * R.layout.activity_group_chat and passes it to bind, which finds each view by id in order and
 * constructs the binding only once all ten are present; otherwise it throws a NullPointerException
 * naming the first missing id. The chat area is held as the app's CustomChatLayout, and the root
 * must be a ConstraintLayout.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.session.CustomChatLayout;

public final class ActivityGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view at id chat_layout must be a CustomChatLayout or subclass, or the assignment in bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomChatLayout chatLayout;

  @NonNull
  public final ConstraintLayout clStateTip;

  /**
   * A plain ConstraintLayout in this layout; in the health-monitor layout the same id names an
   * included header wrapped in its own binding.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final TextView sessionDoctorName;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private ActivityGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomChatLayout chatLayout, @NonNull ConstraintLayout clStateTip,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView fallback,
      @NonNull LinearLayout llBuy, @NonNull LinearLayout messageFragmentContainer,
      @NonNull TextView sessionDoctorName, @NonNull TextView tvBuy, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.clStateTip = clStateTip;
    this.constraintLayout4 = constraintLayout4;
    this.fallback = fallback;
    this.llBuy = llBuy;
    this.messageFragmentContainer = messageFragmentContainer;
    this.sessionDoctorName = sessionDoctorName;
    this.tvBuy = tvBuy;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only sets the root's layout parameters; with
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups stop at the first null: if tv_buy is missing, the seven views before it are found
    // and dropped, id still holds R.id.tv_buy so the exception names that id, and tv_time and
    // tv_tip are never looked up.
    missingId: {
      id = R.id.chat_layout;
      CustomChatLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.cl_state_tip;
      ConstraintLayout clStateTip = rootView.findViewById(id);
      if (clStateTip == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      LinearLayout messageFragmentContainer = rootView.findViewById(id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.session_doctor_name;
      TextView sessionDoctorName = rootView.findViewById(id);
      if (sessionDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and happens only after all ten lookups succeed.
      return new ActivityGroupChatBinding((ConstraintLayout) rootView, chatLayout, clStateTip,
          constraintLayout4, fallback, llBuy, messageFragmentContainer, sessionDoctorName, tvBuy,
          tvTime, tvTip);
    }
    // id here is always the lookup that broke out; getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
