/*
 * Inflates or wraps the activity_categories layout and exposes its LinearLayout root plus five
 * child views as final fields. Either inflate overload builds the view tree and hands it to bind.
 * bind looks each child up by id and builds the holder only when all five are found. Otherwise it
 * throws NullPointerException naming the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityCategoriesBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final TextView keywordTextView;

  @NonNull
  public final RecyclerView oneRecyclerView;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final RecyclerView twoRecyclerView;

  private ActivityCategoriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView fallback,
      @NonNull TextView keywordTextView, @NonNull RecyclerView oneRecyclerView,
      @NonNull LinearLayout searchLinearLayout, @NonNull RecyclerView twoRecyclerView) {
    this.rootView = rootView;
    this.fallback = fallback;
    this.keywordTextView = keywordTextView;
    this.oneRecyclerView = oneRecyclerView;
    this.searchLinearLayout = searchLinearLayout;
    this.twoRecyclerView = twoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the layout's own root. Attaching is then done explicitly, so bind never
    // receives the parent. If attachToParent is true, parent must be non-null or addView fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after any break it is the id of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.keyword_TextView;
      TextView keywordTextView = rootView.findViewById(id);
      if (keywordTextView == null) {
        break missingId;
      }

      id = R.id.one_RecyclerView;
      RecyclerView oneRecyclerView = rootView.findViewById(id);
      if (oneRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_LinearLayout;
      LinearLayout searchLinearLayout = rootView.findViewById(id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.two_RecyclerView;
      RecyclerView twoRecyclerView = rootView.findViewById(id);
      if (twoRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityCategoriesBinding((LinearLayout) rootView, fallback, keywordTextView,
          oneRecyclerView, searchLinearLayout, twoRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
