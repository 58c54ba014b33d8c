/*
 * Connects the home_haokan_item layout to typed references. inflate creates the view tree and
 * hands its root to bind. bind looks up three child views by ID in a fixed order and stops at the
 * first missing one. It then wraps them with the root in a holder whose fields never change. The
 * root must be a LinearLayout, because it is cast and stored twice: once as rootView and once as
 * rootLinearLayout.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class HomeHaokanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final RelativeLayout coverRelativeLayout;

  @NonNull
  public final TextView docSubjectTextView;

  @NonNull
  public final LinearLayout rootLinearLayout;

  private HomeHaokanItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImageView, @NonNull RelativeLayout coverRelativeLayout,
      @NonNull TextView docSubjectTextView, @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.coverRelativeLayout = coverRelativeLayout;
    this.docSubjectTextView = docSubjectTextView;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHaokanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHaokanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. An attach request is handled
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_haokan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHaokanItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched. A null result breaks straight to the throw, so the
    // message names the first missing view, for example R.id.cover_RelativeLayout when only the
    // image view is found.
    missingId: {
      id = R.id.cover_ImageView;
      ImageView coverImageView = rootView.findViewById(id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.cover_RelativeLayout;
      RelativeLayout coverRelativeLayout = rootView.findViewById(id);
      if (coverRelativeLayout == null) {
        break missingId;
      }

      id = R.id.docSubject_TextView;
      TextView docSubjectTextView = rootView.findViewById(id);
      if (docSubjectTextView == null) {
        break missingId;
      }

      // No ID is searched for rootLinearLayout. It is the root itself, so it is the same object as
      // rootView and cannot be reported as missing.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      return new HomeHaokanItemBinding((LinearLayout) rootView, coverImageView, coverRelativeLayout,
          docSubjectTextView, rootLinearLayout);
    }
    // Runs only when a lookup failed. It throws a NullPointerException that carries the resource
    // name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
