/*
 * Gives typed access to the layout_session_helper_text_item views: a LinearLayout root and a
 * single TextView with the ID message_item_visit_info_title. bind throws NullPointerException
 * naming that ID when it is absent, so the field is never null.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class LayoutSessionHelperTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same ID name also appears in LayoutSessionVisitInfoMessageItemBinding. Each binding
   * searches only its own inflated tree, so the two do not clash.
   */
  @NonNull
  public final TextView messageItemVisitInfoTitle;

  private LayoutSessionHelperTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageItemVisitInfoTitle) {
    this.rootView = rootView;
    this.messageItemVisitInfoTitle = messageItemVisitInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionHelperTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionHelperTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_session_helper_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionHelperTextItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that the code after the block can name the ID if the
    // TextView is missing.
    missingId: {
      id = R.id.message_item_visit_info_title;
      TextView messageItemVisitInfoTitle = rootView.findViewById(id);
      if (messageItemVisitInfoTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new LayoutSessionHelperTextItemBinding((LinearLayout) rootView,
          messageItemVisitInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
