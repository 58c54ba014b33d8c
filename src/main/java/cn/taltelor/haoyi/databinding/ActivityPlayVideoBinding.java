/*
 * Binds the activity_play_video layout, whose root must be a LinearLayout holding an ImageView
 * under fallback and a JzvdStd video player under jz_video. The inflate methods inflate the layout
 * and pass it to bind. bind checks the two ids in order and throws a NullPointerException naming
 * the first one missing.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;
import cn.taltelor.haoyi.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView fallback;

    @NonNull
    public final JzvdStd jzVideo;

    /**
     * Not looked up by id: bind sets it to the root itself, so rootRelativeLayout and getRoot()
     * are the same LinearLayout object.
     */
    @NonNull
    public final LinearLayout rootRelativeLayout;

    private ActivityPlayVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView fallback,
            @NonNull JzvdStd jzVideo, @NonNull LinearLayout rootRelativeLayout) {
        this.rootView = rootView;
        this.fallback = fallback;
        this.jzVideo = jzVideo;
        this.rootRelativeLayout = rootRelativeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and parent is used only for layout parameters. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_play_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.fallback;
            ImageView fallback = rootView.findViewById(id);
            if (fallback == null) {
                break missingId;
            }

            id = R.id.jz_video;
            JzvdStd jzVideo = rootView.findViewById(id);
            if (jzVideo == null) {
                break missingId;
            }

            // This cast and the one in the constructor call both throw ClassCastException if the
            // root is not a LinearLayout. Both lookups have already succeeded by then.
            LinearLayout rootRelativeLayout = (LinearLayout) rootView;

            return new ActivityPlayVideoBinding((LinearLayout) rootView, fallback, jzVideo,
                    rootRelativeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
