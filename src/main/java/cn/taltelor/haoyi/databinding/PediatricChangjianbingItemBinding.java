/*
 * Holds typed references to the views of the pediatric_changjianbing_item layout, a LinearLayout
 * root containing a group name, a label view, a nested RecyclerView, a ShadowLayout and a video
 * area with two images. inflate builds the tree, optionally attaches it to a parent and then calls
 * bind. bind checks the seven IDs one by one and throws on the first that is absent. All fields
 * are final and only the private constructor sets them, so a returned binding always has every
 * view present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.ns.yc.yccardviewlib.shadow.ShadowLayout;

public final class PediatricChangjianbingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupNameTextView;

  /**
   * Declared as a plain View, so any widget type with this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View lableView;

  /**
   * A RecyclerView nested inside a layout that is itself likely used as a list item, so it carries
   * its own adapter independently of the outer list.
   */
  @NonNull
  public final RecyclerView recy;

  /**
   * The ShadowLayout type comes from the imported card-view library, not the Android framework.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final ImageView videoImageUrlImageView;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  /**
   * Private so that every instance passes through the null checks in bind.
   */
  private PediatricChangjianbingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupNameTextView, @NonNull View lableView, @NonNull RecyclerView recy,
      @NonNull ShadowLayout shadowLayout, @NonNull ImageView titleImageView,
      @NonNull ImageView videoImageUrlImageView, @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.groupNameTextView = groupNameTextView;
    this.lableView = lableView;
    this.recy = recy;
    this.shadowLayout = shadowLayout;
    this.titleImageView = titleImageView;
    this.videoImageUrlImageView = videoImageUrlImageView;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricChangjianbingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricChangjianbingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a given parent supply layout params. This matters
    // when the parent is a RecyclerView building item views. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.pediatric_changjianbing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricChangjianbingItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each step stores the ID before its lookup so that breaking out leaves id pointing at the
    // failing view. Checking stops at the first miss, so at most one ID is reported per call.
    missingId: {
      id = R.id.groupName_TextView;
      TextView groupNameTextView = rootView.findViewById(id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.lable_View;
      // No cast is needed because the field is a View, so this lookup fails only if the ID is
      // absent.
      View lableView = rootView.findViewById(id);
      if (lableView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.title_ImageView;
      ImageView titleImageView = rootView.findViewById(id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.videoImageUrl_ImageView;
      ImageView videoImageUrlImageView = rootView.findViewById(id);
      if (videoImageUrlImageView == null) {
        break missingId;
      }

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = rootView.findViewById(id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException rather than
      // the missing-view error.
      return new PediatricChangjianbingItemBinding((LinearLayout) rootView, groupNameTextView,
          lableView, recy, shadowLayout, titleImageView, videoImageUrlImageView, videoRelativeLayout);
    }
    // Only reached by a break out of missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
