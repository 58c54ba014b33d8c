/*
 * Gives typed access to the layout_session_rate_message_item views: a ConstraintLayout root with a
 * LinearLayout, a button, five star ImageViews and a title TextView. bind looks up the eight child
 * IDs in a fixed order and throws NullPointerException naming the first one absent. Callers
 * therefore receive either a binding with every field set or an exception. getRoot returns the
 * root, and both inflate overloads end in bind.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class LayoutSessionRateMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID linearLayout3. Its relation to the star views is defined in the layout, not
   * here.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Button messageItemRateButton;

  /**
   * The five stars are separate fields tied to the IDs message_item_rate_star1 to
   * message_item_rate_star5. There is no array, so code that treats them as a group must name all
   * five.
   */
  @NonNull
  public final ImageView messageItemRateStar1;

  @NonNull
  public final ImageView messageItemRateStar2;

  @NonNull
  public final ImageView messageItemRateStar3;

  @NonNull
  public final ImageView messageItemRateStar4;

  @NonNull
  public final ImageView messageItemRateStar5;

  @NonNull
  public final TextView messageItemRateTitle;

  /**
   * Private so every instance comes from bind, which has already null-checked each of the eight
   * children.
   */
  private LayoutSessionRateMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull Button messageItemRateButton,
      @NonNull ImageView messageItemRateStar1, @NonNull ImageView messageItemRateStar2,
      @NonNull ImageView messageItemRateStar3, @NonNull ImageView messageItemRateStar4,
      @NonNull ImageView messageItemRateStar5, @NonNull TextView messageItemRateTitle) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.messageItemRateButton = messageItemRateButton;
    this.messageItemRateStar1 = messageItemRateStar1;
    this.messageItemRateStar2 = messageItemRateStar2;
    this.messageItemRateStar3 = messageItemRateStar3;
    this.messageItemRateStar4 = messageItemRateStar4;
    this.messageItemRateStar5 = messageItemRateStar5;
    this.messageItemRateTitle = messageItemRateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's parent-dependent layout
   * attributes are not applied and the caller adds it to a container.
   */
  @NonNull
  public static LayoutSessionRateMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for LayoutParams. The root is added with addView when attachToParent is
   * true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static LayoutSessionRateMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_session_rate_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionRateMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching. For example, if message_item_rate_star3 is
    // absent, id holds that ID, star4, star5 and the title are never searched, and the message
    // ends with package:id/message_item_rate_star3.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.message_item_rate_button;
      Button messageItemRateButton = rootView.findViewById(id);
      if (messageItemRateButton == null) {
        break missingId;
      }

      id = R.id.message_item_rate_star1;
      ImageView messageItemRateStar1 = rootView.findViewById(id);
      if (messageItemRateStar1 == null) {
        break missingId;
      }

      id = R.id.message_item_rate_star2;
      ImageView messageItemRateStar2 = rootView.findViewById(id);
      if (messageItemRateStar2 == null) {
        break missingId;
      }

      id = R.id.message_item_rate_star3;
      ImageView messageItemRateStar3 = rootView.findViewById(id);
      if (messageItemRateStar3 == null) {
        break missingId;
      }

      id = R.id.message_item_rate_star4;
      ImageView messageItemRateStar4 = rootView.findViewById(id);
      if (messageItemRateStar4 == null) {
        break missingId;
      }

      id = R.id.message_item_rate_star5;
      ImageView messageItemRateStar5 = rootView.findViewById(id);
      if (messageItemRateStar5 == null) {
        break missingId;
      }

      id = R.id.message_item_rate_title;
      TextView messageItemRateTitle = rootView.findViewById(id);
      if (messageItemRateTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutSessionRateMessageItemBinding((ConstraintLayout) rootView, linearLayout3,
          messageItemRateButton, messageItemRateStar1, messageItemRateStar2, messageItemRateStar3,
          messageItemRateStar4, messageItemRateStar5, messageItemRateTitle);
    }
    // getResourceName converts the recorded ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
