/*
 * Binds the view_updown_composite layout, rooted in a LinearLayout, to two TextView children,
 * tvDown and tvUp. The inflate overloads inflate the layout without attaching it, add it to a
 * parent on request, and call bind. bind finds tv_down and then tv_up by id. It builds the binding
 * when both exist and otherwise throws a NullPointerException naming the first one missing.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ViewUpdownCompositeBinding implements ViewBinding {
    /**
     * Set from the view passed to bind by a cast, so that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final TextView tvUp;

    private ViewUpdownCompositeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDown,
            @NonNull TextView tvUp) {
        this.rootView = rootView;
        this.tvDown = tvDown;
        this.tvUp = tvUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUpdownCompositeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUpdownCompositeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than the parent. Attaching
        // by hand afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.view_updown_composite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUpdownCompositeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // tv_down is checked before tv_up, so a layout missing both reports tv_down.
        missingId: {
            id = R.id.tv_down;
            TextView tvDown = rootView.findViewById(id);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.tv_up;
            TextView tvUp = rootView.findViewById(id);
            if (tvUp == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root is not a LinearLayout, after both
            // children are found.
            return new ViewUpdownCompositeBinding((LinearLayout) rootView, tvDown, tvUp);
        }
        // The message ends with the full resource name of the missing id, e.g. ":id/tv_up".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
