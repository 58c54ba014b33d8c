/*
 * Binds layout_banner_vedio, a RelativeLayout root holding two ImageViews, image and imgPlay. The
 * inflate overloads create the view tree and pass its root to bind. bind finds both views by id in
 * that order and either returns a binding holding them or throws a NullPointerException naming the
 * first id not found.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class LayoutBannerVedioBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imgPlay;

    /**
     * Private; bind is the only caller, and it calls only after both ImageViews were found
     * non-null.
     */
    private LayoutBannerVedioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull ImageView imgPlay) {
        this.rootView = rootView;
        this.image = image;
        this.imgPlay = imgPlay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerVedioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerVedioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the RelativeLayout root rather than
        // parent, and a later addView attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_banner_vedio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerVedioBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img_play;
            ImageView imgPlay = (ImageView) rootView.findViewById(id);
            if (imgPlay == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; a different root type
            // fails here with ClassCastException after both lookups succeed.
            return new LayoutBannerVedioBinding((RelativeLayout) rootView, image, imgPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names image when neither view exists, and names img_play only when image was found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
