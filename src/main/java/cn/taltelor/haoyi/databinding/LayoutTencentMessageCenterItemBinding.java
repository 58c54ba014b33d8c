/*
 * Gives typed access to the layout_tencent_message_center_item views: the app's CircleImageView, a
 * divider View, and TextViews for summary, time, new-message count and session name, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the six IDs in order.
 * bind throws NullPointerException naming the first one missing, so a built instance has no null
 * fields.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.commons.views.CircleImageView;

public final class LayoutTencentMessageCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the app's commons views package. If the layout declares another class
   * under avatarImage, the typed findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView messageSummary;

  @NonNull
  public final TextView messageTime;

  /**
   * A TextView, so a count must be set as text. setText with a plain int would treat the number as
   * a string resource ID.
   */
  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final TextView sessionName;

  private LayoutTencentMessageCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull View divider2,
      @NonNull TextView messageSummary, @NonNull TextView messageTime,
      @NonNull TextView newMessageCount, @NonNull TextView sessionName) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.divider2 = divider2;
    this.messageSummary = messageSummary;
    this.messageTime = messageTime;
    this.newMessageCount = newMessageCount;
    this.sessionName = sessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutTencentMessageCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams only. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutTencentMessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tencent_message_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTencentMessageCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching. For example, if messageTime is absent,
    // avatarImage, divider2 and messageSummary were found, newMessageCount and sessionName are
    // never searched, and the exception names messageTime.
    missingId: {
      id = R.id.avatarImage;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.messageSummary;
      TextView messageSummary = rootView.findViewById(id);
      if (messageSummary == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.newMessageCount;
      TextView newMessageCount = rootView.findViewById(id);
      if (newMessageCount == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups pass.
      return new LayoutTencentMessageCenterItemBinding((ConstraintLayout) rootView, avatarImage,
          divider2, messageSummary, messageTime, newMessageCount, sessionName);
    }
    // getResourceName converts the recorded ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
