/*
 * Wraps the activity_choose_city layout, exposing its LinearLayout root, a TextView, an ImageView
 * and two RecyclerViews. inflate creates the tree and delegates to bind. bind resolves the four
 * children in a fixed order and throws on the first one absent, so a returned binding never holds
 * a null field.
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

public final class ActivityChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityNameTextView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final RecyclerView provinceRecyclerView;

  @NonNull
  public final ImageView refreshImageView;

  private ActivityChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityNameTextView, @NonNull RecyclerView cityRecyclerView,
      @NonNull RecyclerView provinceRecyclerView, @NonNull ImageView refreshImageView) {
    this.rootView = rootView;
    this.cityNameTextView = cityNameTextView;
    this.cityRecyclerView = cityRecyclerView;
    this.provinceRecyclerView = provinceRecyclerView;
    this.refreshImageView = refreshImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root rather than the parent because attachToRoot is false.
    // addView then does any attaching, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit. Any break skips the constructor call and falls through
    // to the throw below, with id still set to the failing lookup.
    missingId: {
      id = R.id.cityName_TextView;
      TextView cityNameTextView = rootView.findViewById(id);
      if (cityNameTextView == null) {
        break missingId;
      }

      id = R.id.city_RecyclerView;
      RecyclerView cityRecyclerView = rootView.findViewById(id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.province_RecyclerView;
      RecyclerView provinceRecyclerView = rootView.findViewById(id);
      if (provinceRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_ImageView;
      ImageView refreshImageView = rootView.findViewById(id);
      if (refreshImageView == null) {
        break missingId;
      }

      return new ActivityChooseCityBinding((LinearLayout) rootView, cityNameTextView,
          cityRecyclerView, provinceRecyclerView, refreshImageView);
    }
    // Example: if refresh_ImageView is absent, the first three lookups pass and id is left as
    // R.id.refresh_ImageView. The message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
