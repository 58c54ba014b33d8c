/*
 * Binds the widget_layout_loading layout, whose root is a RelativeLayout, to a single TextView
 * child. Both inflate overloads inflate the layout without attaching it and call bind. bind looks
 * up recycle_loading_text by id and either builds the binding or throws a NullPointerException
 * naming that id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class WidgetLayoutLoadingBinding implements ViewBinding {
    /**
     * Filled in bind by casting the passed view, so that view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView recycleLoadingText;

    private WidgetLayoutLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView recycleLoadingText) {
        this.rootView = rootView;
        this.recycleLoadingText = recycleLoadingText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the return value the layout root instead of the parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.widget_layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With only one lookup, any failure here always names recycle_loading_text.
        missingId: {
            id = R.id.recycle_loading_text;
            TextView recycleLoadingText = rootView.findViewById(id);
            if (recycleLoadingText == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after the child is found.
            return new WidgetLayoutLoadingBinding((RelativeLayout) rootView, recycleLoadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
