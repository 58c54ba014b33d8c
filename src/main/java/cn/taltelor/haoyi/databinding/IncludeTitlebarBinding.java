/*
 * Wraps the title bar layout, a RelativeLayout holding an image and two text views, in an object
 * with typed fields. Both inflate overloads inflate R.layout.include_titlebar and pass the result
 * to bind. bind looks up the fallback, right_textView and titleView ids and calls the private
 * constructor only when all three are found; otherwise it throws. getRoot returns the same
 * RelativeLayout that is also exposed as constraintLayout4.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class IncludeTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root: bind casts the passed view itself into this field rather
   * than finding a child by id.
   */
  @NonNull
  public final RelativeLayout constraintLayout4;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleView;

  private IncludeTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintLayout4, @NonNull ImageView fallback,
      @NonNull TextView rightTextView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.fallback = fallback;
    this.rightTextView = rightTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays unattached, so the caller adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would return parent
    // instead of the title bar root, and bind would then search and cast the wrong view. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout constraintLayout4 = (RelativeLayout) rootView;

      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.right_textView;
      TextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new IncludeTitlebarBinding((RelativeLayout) rootView, constraintLayout4, fallback,
          rightTextView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
