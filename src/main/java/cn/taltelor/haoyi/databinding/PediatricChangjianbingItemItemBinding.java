/*
 * Holds typed references to the views of the pediatric_changjianbing_item_item layout, whose root
 * is a RelativeLayout. inflate builds the tree and calls bind. bind finds the check text, picture,
 * program name and the shuzi RecyclerView by ID. It reuses the root itself as rootRelativeLayout
 * instead of looking that up. A binding is returned only if all four lookups succeed; otherwise a
 * NullPointerException names the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class PediatricChangjianbingItemItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkTextView;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final TextView programNameTextView;

  /**
   * Refers to the same object as the private rootView, so getRoot() and this field are
   * interchangeable.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final RecyclerView shuziRecyclerView;

  /**
   * rootView and rootRelativeLayout receive the same instance from bind.
   */
  private PediatricChangjianbingItemItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkTextView, @NonNull ImageView picImageView,
      @NonNull TextView programNameTextView, @NonNull RelativeLayout rootRelativeLayout,
      @NonNull RecyclerView shuziRecyclerView) {
    this.rootView = rootView;
    this.checkTextView = checkTextView;
    this.picImageView = picImageView;
    this.programNameTextView = programNameTextView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.shuziRecyclerView = shuziRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricChangjianbingItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricChangjianbingItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // RelativeLayout. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pediatric_changjianbing_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricChangjianbingItemItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // On the first null lookup the block is left with id set to that view's ID.
    missingId: {
      id = R.id.check_TextView;
      TextView checkTextView = rootView.findViewById(id);
      if (checkTextView == null) {
        break missingId;
      }

      id = R.id.pic_ImageView;
      ImageView picImageView = rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      id = R.id.programName_TextView;
      TextView programNameTextView = rootView.findViewById(id);
      if (programNameTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot trigger the missing-ID
      // path. It throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      // Checked after the root cast, so a missing shuzi_RecyclerView is reported only if the three
      // earlier views were found.
      id = R.id.shuzi_RecyclerView;
      RecyclerView shuziRecyclerView = rootView.findViewById(id);
      if (shuziRecyclerView == null) {
        break missingId;
      }

      return new PediatricChangjianbingItemItemBinding((RelativeLayout) rootView, checkTextView,
          picImageView, programNameTextView, rootRelativeLayout, shuziRecyclerView);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
