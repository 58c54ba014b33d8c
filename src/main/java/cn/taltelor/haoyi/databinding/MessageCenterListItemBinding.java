/*
 * Binds message_center_list_item, whose root is a ConstraintLayout holding a CircleImageView and
 * three TextViews. Both inflate overloads build the tree and pass it to bind. bind fetches the
 * four children in order and returns a binding only when all exist; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class MessageCenterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the view with this id must be that class; the assignment from
   * findViewById otherwise fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView timeView;

  private MessageCenterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageView, @NonNull TextView nameView, @NonNull TextView numberView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.numberView = numberView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the item root; a given parent only supplies layout
    // params unless attachToParent is true.
    View root = inflater.inflate(R.layout.message_center_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids in this layout are imageView, nameView, numberView and timeView, without the suffixes
      // used by other layouts in this package.
      id = R.id.imageView;
      CircleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout whose root changes type fails this cast.
      return new MessageCenterListItemBinding((ConstraintLayout) rootView, imageView, nameView,
          numberView, timeView);
    }
    // id is the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
