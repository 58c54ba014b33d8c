/*
 * Gives typed access to the layout_session_visit_info_message_item views: date, description and
 * title TextViews plus a plain View with the ID view, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which checks the four IDs in order. bind throws NullPointerException
 * naming the first one missing, so a built instance has no null fields.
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

public final class LayoutSessionVisitInfoMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageItemVisitInfoDate;

  @NonNull
  public final TextView messageItemVisitInfoDescription;

  @NonNull
  public final TextView messageItemVisitInfoTitle;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods. It is found by
   * the ID named view.
   */
  @NonNull
  public final View view;

  private LayoutSessionVisitInfoMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageItemVisitInfoDate,
      @NonNull TextView messageItemVisitInfoDescription,
      @NonNull TextView messageItemVisitInfoTitle, @NonNull View view) {
    this.rootView = rootView;
    this.messageItemVisitInfoDate = messageItemVisitInfoDate;
    this.messageItemVisitInfoDescription = messageItemVisitInfoDescription;
    this.messageItemVisitInfoTitle = messageItemVisitInfoTitle;
    this.view = view;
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
  public static LayoutSessionVisitInfoMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams without attaching. If attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutSessionVisitInfoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_session_visit_info_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionVisitInfoMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, description, title and then view. A layout missing both date and title
    // reports only date, because the first failed check breaks out of the block.
    missingId: {
      id = R.id.message_item_visit_info_date;
      TextView messageItemVisitInfoDate = rootView.findViewById(id);
      if (messageItemVisitInfoDate == null) {
        break missingId;
      }

      id = R.id.message_item_visit_info_description;
      TextView messageItemVisitInfoDescription = rootView.findViewById(id);
      if (messageItemVisitInfoDescription == null) {
        break missingId;
      }

      id = R.id.message_item_visit_info_title;
      TextView messageItemVisitInfoTitle = rootView.findViewById(id);
      if (messageItemVisitInfoTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new LayoutSessionVisitInfoMessageItemBinding((ConstraintLayout) rootView,
          messageItemVisitInfoDate, messageItemVisitInfoDescription, messageItemVisitInfoTitle,
          view);
    }
    // getResourceName turns the int left in id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
