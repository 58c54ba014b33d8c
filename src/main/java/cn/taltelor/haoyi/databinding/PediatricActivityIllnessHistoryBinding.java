/*
 * Holds typed references to the views of the pediatric_activity_illness_history layout, whose root
 * is a LinearLayout. The inflate methods build that tree from the layout resource and then pass
 * its root to bind. bind finds each required child by ID and fails on the first one that is
 * missing. The title area is not held as a plain view but wrapped in a WhiteTitileLayoutBinding.
 * Every field is final and set once by the private constructor, so an instance only ever exists
 * with all seven views found.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.kongzue.stacklabelview.StackLabel;

public final class PediatricActivityIllnessHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns the layout's outer
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText allergyHistoryEditText;

  @NonNull
  public final StackLabel allergyHistoryStackLabel;

  @NonNull
  public final EditText familyHistoryEditText;

  @NonNull
  public final StackLabel familyHistoryStackLabel;

  @NonNull
  public final EditText pastHistoryEditText;

  @NonNull
  public final StackLabel pastHistoryStackLabel;

  /**
   * A nested binding rather than a View, so the title's own children are reached through this
   * object.
   */
  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  private PediatricActivityIllnessHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText allergyHistoryEditText, @NonNull StackLabel allergyHistoryStackLabel,
      @NonNull EditText familyHistoryEditText, @NonNull StackLabel familyHistoryStackLabel,
      @NonNull EditText pastHistoryEditText, @NonNull StackLabel pastHistoryStackLabel,
      @NonNull WhiteTitileLayoutBinding titleLinearLayout) {
    this.rootView = rootView;
    this.allergyHistoryEditText = allergyHistoryEditText;
    this.allergyHistoryStackLabel = allergyHistoryStackLabel;
    this.familyHistoryEditText = familyHistoryEditText;
    this.familyHistoryStackLabel = familyHistoryStackLabel;
    this.pastHistoryEditText = pastHistoryEditText;
    this.pastHistoryStackLabel = pastHistoryStackLabel;
    this.titleLinearLayout = titleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricActivityIllnessHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricActivityIllnessHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind needs. A non-null parent still supplies layout params, and attachment is done by hand
    // below. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pediatric_activity_illness_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricActivityIllnessHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the throw below with id still naming the
    // failing view. The lookups run in field order, so if both EditTexts were absent only
    // allergyHistory_EditText would be reported.
    missingId: {
      id = R.id.allergyHistory_EditText;
      EditText allergyHistoryEditText = rootView.findViewById(id);
      if (allergyHistoryEditText == null) {
        break missingId;
      }

      id = R.id.allergyHistory_StackLabel;
      StackLabel allergyHistoryStackLabel = rootView.findViewById(id);
      if (allergyHistoryStackLabel == null) {
        break missingId;
      }

      id = R.id.familyHistory_EditText;
      EditText familyHistoryEditText = rootView.findViewById(id);
      if (familyHistoryEditText == null) {
        break missingId;
      }

      id = R.id.familyHistory_stackLabel;
      StackLabel familyHistoryStackLabel = rootView.findViewById(id);
      if (familyHistoryStackLabel == null) {
        break missingId;
      }

      id = R.id.pastHistory_EditText;
      EditText pastHistoryEditText = rootView.findViewById(id);
      if (pastHistoryEditText == null) {
        break missingId;
      }

      id = R.id.pastHistory_StackLabel;
      StackLabel pastHistoryStackLabel = rootView.findViewById(id);
      if (pastHistoryStackLabel == null) {
        break missingId;
      }

      id = R.id.title_LinearLayout;
      // Fetched as a plain View because only WhiteTitileLayoutBinding.bind, called next, needs its
      // concrete type and children.
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PediatricActivityIllnessHistoryBinding((LinearLayout) rootView, allergyHistoryEditText,
          allergyHistoryStackLabel, familyHistoryEditText, familyHistoryStackLabel, pastHistoryEditText,
          pastHistoryStackLabel, binding_titleLinearLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
