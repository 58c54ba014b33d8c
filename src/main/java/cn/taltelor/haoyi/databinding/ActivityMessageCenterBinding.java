/*
 * Binds the message center screen: a ConstraintLayout root with the shared header include, a
 * ConversationLayout from the Tencent TIM UI kit, and a Space. inflate builds
 * R.layout.activity_message_center, and bind checks the header, then the conversation layout, then
 * the space. It builds the binding only when all three are present, storing the header as an
 * IncludeActivityHeaderBinding and the other two as views.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActivityHeaderBinding activityHeader;

  @NonNull
  public final ConversationLayout conversationLayout;

  /**
   * The Space is required like the other views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActivityHeaderBinding activityHeader,
      @NonNull ConversationLayout conversationLayout, @NonNull Space space) {
    this.rootView = rootView;
    this.activityHeader = activityHeader;
    this.conversationLayout = conversationLayout;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching to parent is a separate addView call, so a null parent with
    // attachToParent true fails.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_header;
      View activityHeader;
      activityHeader = rootView.findViewById(id);
      if (activityHeader == null) {
        break missingId;
      }
      // The header is wrapped before the remaining lookups, so its binding is built even when a
      // later view turns out to be missing and the call throws.
      IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, binding_activityHeader,
          conversationLayout, space);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
