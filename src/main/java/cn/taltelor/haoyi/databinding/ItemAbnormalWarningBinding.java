/*
 * Gives typed access to the two text views of the item_abnormal_warning layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind finds
 * tv_abnormalWarning and then tv_title, and builds the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ItemAbnormalWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAbnormalWarning;

  @NonNull
  public final TextView tvTitle;

  private ItemAbnormalWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAbnormalWarning, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAbnormalWarning = tvAbnormalWarning;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null. The view is added after inflation so
    // that bind still receives the item's own root.
    View root = inflater.inflate(R.layout.item_abnormal_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, with tv_abnormalWarning present but tv_title absent, the message ends with the
    // resource name of tv_title.
    missingId: {
      id = R.id.tv_abnormalWarning;
      TextView tvAbnormalWarning = rootView.findViewById(id);
      if (tvAbnormalWarning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAbnormalWarningBinding((LinearLayout) rootView, tvAbnormalWarning, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
