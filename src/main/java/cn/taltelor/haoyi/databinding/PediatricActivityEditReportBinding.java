/*
 * Gives typed access to R.layout.pediatric_activity_edit_report: a LinearLayout root, five child
 * views found by id, and one nested binding for the title section. inflate hands the root to bind,
 * which resolves the ids in order. bind wraps the title view with WhiteTitileLayoutBinding.bind
 * and only then constructs the object, so all fields are set when a binding is returned.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class PediatricActivityEditReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Holds a nested binding rather than a view; the title section's own views are reached through
   * it.
   */
  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  @NonNull
  public final TextView typeTextView;

  /**
   * Private and called only from bind; the argument order must match that call, since several
   * neighbouring parameters share the TextView type.
   */
  private PediatricActivityEditReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nameEditText, @NonNull RecyclerView picRecyclerView,
      @NonNull TextView saveTextView, @NonNull TextView timeTextView,
      @NonNull WhiteTitileLayoutBinding titleLinearLayout, @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.picRecyclerView = picRecyclerView;
    this.saveTextView = saveTextView;
    this.timeTextView = timeTextView;
    this.titleLinearLayout = titleLinearLayout;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricActivityEditReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricActivityEditReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pediatric_activity_edit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricActivityEditReportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both save_TextView
    // and type_TextView are absent, the message names save_TextView.
    missingId: {
      id = R.id.name_EditText;
      EditText nameEditText = (EditText) rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.pic_RecyclerView;
      RecyclerView picRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_TextView;
      TextView saveTextView = (TextView) rootView.findViewById(id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.time_TextView;
      TextView timeTextView = (TextView) rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title_LinearLayout;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      // Runs before type_TextView is looked up. Anything this nested bind throws is not caught
      // here, so it propagates unchanged and comes before any report of a missing type_TextView.
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      id = R.id.type_TextView;
      TextView typeTextView = (TextView) rootView.findViewById(id);
      if (typeTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; a root of another type
      // throws ClassCastException.
      return new PediatricActivityEditReportBinding((LinearLayout) rootView, nameEditText,
          picRecyclerView, saveTextView, timeTextView, binding_titleLinearLayout, typeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
