/*
 * Binds the widget_layout_error layout, rooted in a LinearLayout, to a TextView, llError and an
 * ImageView. llError is the root itself and is not found by lookup. Both inflate overloads inflate
 * the layout without attaching it and call bind. bind finds error_text and then loading_errorimg
 * by id and throws a NullPointerException naming the first that is missing. Otherwise it builds
 * the binding with the root stored as both rootView and llError.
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
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class WidgetLayoutErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorText;

    /**
     * The same object as rootView: bind takes it by casting the root.
     */
    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final ImageView loadingErrorimg;

    private WidgetLayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
            @NonNull LinearLayout llError, @NonNull ImageView loadingErrorimg) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.llError = llError;
        this.loadingErrorimg = loadingErrorimg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent. Adding to the parent
        // then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutErrorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.error_text;
            TextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }

            // No lookup here, so id still holds error_text's value. A root that is not a
            // LinearLayout throws ClassCastException at this point, before loading_errorimg is
            // searched.
            LinearLayout llError = (LinearLayout) rootView;

            id = R.id.loading_errorimg;
            ImageView loadingErrorimg = rootView.findViewById(id);
            if (loadingErrorimg == null) {
                break missingId;
            }

            // llError and the cast root are the same view, so the two fields share one object.
            return new WidgetLayoutErrorBinding((LinearLayout) rootView, errorText, llError,
                    loadingErrorimg);
        }
        // For example, a missing error image yields a message ending in ":id/loading_errorimg".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
