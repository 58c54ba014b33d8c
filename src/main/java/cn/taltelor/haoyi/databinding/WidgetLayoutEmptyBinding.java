/*
 * Binds the widget_layout_empty layout, whose root is a LinearLayout, to llEmpty and an ImageView.
 * llEmpty is the root itself and only the image is found by id. Either inflate overload inflates
 * the layout without attaching it and passes it to bind. bind throws a NullPointerException naming
 * loading_emptyimg when that view is absent, and otherwise builds the binding with the root in
 * both rootView and llEmpty.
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

import cn.taltelor.haoyi.R;

public final class WidgetLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView. bind obtains it by casting the root, not by a lookup.
     */
    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView loadingEmptyimg;

    private WidgetLayoutEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEmpty, @NonNull ImageView loadingEmptyimg) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.loadingEmptyimg = loadingEmptyimg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root stays detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching lets inflate return the layout root that bind needs. A non-null parent is
        // required if attachToParent is true.
        View root = inflater.inflate(R.layout.widget_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before the only lookup, so a root that is not a LinearLayout fails
            // with ClassCastException before the image is searched.
            LinearLayout llEmpty = (LinearLayout) rootView;
            // The single lookup, and so the only id that can appear in the error message.
            id = R.id.loading_emptyimg;
            ImageView loadingEmptyimg = rootView.findViewById(id);
            if (loadingEmptyimg == null) {
                break missingId;
            }

            // The root is passed twice, so rootView and llEmpty refer to one view.
            return new WidgetLayoutEmptyBinding((LinearLayout) rootView, llEmpty, loadingEmptyimg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
