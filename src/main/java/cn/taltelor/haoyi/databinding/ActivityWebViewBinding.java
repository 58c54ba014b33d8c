/*
 * Holds typed references to the eight views of the activity_web_view layout under a LinearLayout
 * root, including a JzvdStd and an X5WebView. inflate loads the layout and hands its root to bind.
 * bind finds each view by ID, throws on the first absent one, and otherwise builds the instance
 * through the private constructor.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.X5WebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Typed RelativeLayout even though the ID reads constraintLayout4; the field name follows the
   * ID, not the view class.
   */
  @NonNull
  public final RelativeLayout constraintLayout4;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final X5WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull RelativeLayout constraintLayout4, @NonNull ImageView fallback,
      @NonNull JzvdStd jzVideo, @NonNull ImageView messageButton, @NonNull ProgressBar progressBar,
      @NonNull TextView titleView, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout4 = constraintLayout4;
    this.fallback = fallback;
    this.jzVideo = jzVideo;
    this.messageButton = messageButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, with layout params taken from
    // parent, rather than parent itself.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
    // Lookups run in this order, so when several views are absent the exception names the
    // earliest, for example close before webView.
    id = R.id.close;
    TextView close = rootView.findViewById(id);
    if (close == null) {
      break missingId;
    }

    id = R.id.constraintLayout4;
    RelativeLayout constraintLayout4 = rootView.findViewById(id);
    if (constraintLayout4 == null) {
      break missingId;
    }

    id = R.id.fallback;
    ImageView fallback = rootView.findViewById(id);
    if (fallback == null) {
      break missingId;
    }

    // The resource jz_video maps to the jzVideo field. The found view is cast to JzvdStd at this
    // assignment, throwing a ClassCastException if the layout uses another class.
    id = R.id.jz_video;
    JzvdStd jzVideo = rootView.findViewById(id);
    if (jzVideo == null) {
      break missingId;
    }

    id = R.id.messageButton;
    ImageView messageButton = rootView.findViewById(id);
    if (messageButton == null) {
      break missingId;
    }

    id = R.id.progressBar;
    ProgressBar progressBar = rootView.findViewById(id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.titleView;
    TextView titleView = rootView.findViewById(id);
    if (titleView == null) {
      break missingId;
    }

    id = R.id.webView;
    X5WebView webView = rootView.findViewById(id);
    if (webView == null) {
      break missingId;
    }

    // Runs only after all eight lookups succeed; rootView must be a LinearLayout for the cast.
    return new ActivityWebViewBinding((LinearLayout) rootView, close, constraintLayout4, fallback,
        jzVideo, messageButton, progressBar, titleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
