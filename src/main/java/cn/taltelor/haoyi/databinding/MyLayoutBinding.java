/*
 * Gives typed access to the views of R.layout.my_layout: a NestedScrollView root plus eleven
 * descendant views found by id. Both inflate overloads build the hierarchy and pass its root to
 * bind. bind looks up every id once, in a fixed order, and only then calls the private
 * constructor, so a binding exists only when all eleven views were found. The references are
 * final, so callers use these fields instead of repeating findViewById.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MyLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout iconEdit;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView mobileTextView;

  @NonNull
  public final TextView nickNameTextView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final LinearLayout personLinearLayout;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView toolsRecyclerView;

  @NonNull
  public final LinearLayout topView;

  /**
   * Private, so instances come only from bind after every view has been checked non-null; the
   * constructor stores the arguments without further checks.
   */
  private MyLayoutBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout iconEdit,
      @NonNull ImageView ivArrow, @NonNull TextView mobileTextView,
      @NonNull TextView nickNameTextView, @NonNull RecyclerView orderRecyclerView,
      @NonNull LinearLayout personLinearLayout, @NonNull ImageView portraitImageView,
      @NonNull ImageView settingsButton, @NonNull TextView titleTextView,
      @NonNull RecyclerView toolsRecyclerView, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.iconEdit = iconEdit;
    this.ivArrow = ivArrow;
    this.mobileTextView = mobileTextView;
    this.nickNameTextView = nickNameTextView;
    this.orderRecyclerView = orderRecyclerView;
    this.personLinearLayout = personLinearLayout;
    this.portraitImageView = portraitImageView;
    this.settingsButton = settingsButton;
    this.titleTextView = titleTextView;
    this.toolsRecyclerView = toolsRecyclerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than the
    // parent; the parent only supplies layout params. Attaching is left to addView below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.my_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in this order and stop at the first null, so only that id is reported. For
    // example, if both iv_arrow and top_View are absent, the message names iv_arrow. findViewById
    // searches the root and all its descendants.
    missingId: {
      id = R.id.icon_edit;
      // The cast assumes the view under this id is a LinearLayout; a view of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout iconEdit = (LinearLayout) rootView.findViewById(id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.mobile_TextView;
      TextView mobileTextView = (TextView) rootView.findViewById(id);
      if (mobileTextView == null) {
        break missingId;
      }

      id = R.id.nickName_TextView;
      TextView nickNameTextView = (TextView) rootView.findViewById(id);
      if (nickNameTextView == null) {
        break missingId;
      }

      id = R.id.order_RecyclerView;
      RecyclerView orderRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.person_LinearLayout;
      LinearLayout personLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (personLinearLayout == null) {
        break missingId;
      }

      id = R.id.portrait_ImageView;
      ImageView portraitImageView = (ImageView) rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = (ImageView) rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title_TextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tools_RecyclerView;
      RecyclerView toolsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (toolsRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_View;
      LinearLayout topView = (LinearLayout) rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all eleven lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new MyLayoutBinding((NestedScrollView) rootView, iconEdit, ivArrow, mobileTextView,
          nickNameTextView, orderRecyclerView, personLinearLayout, portraitImageView,
          settingsButton, titleTextView, toolsRecyclerView, topView);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
