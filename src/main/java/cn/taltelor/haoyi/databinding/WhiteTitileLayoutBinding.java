/*
 * Binds the white_titile_layout layout, whose root is a RelativeLayout, to an ImageView, two
 * TextViews and titleLayout. titleLayout is the root itself and is not found by lookup. Both
 * inflate overloads inflate the layout without attaching it and pass it to bind. bind looks up
 * fallback, right_TextView and titleView by id in that order and throws a NullPointerException
 * naming the first one missing. If all are found, it constructs the binding with the root passed
 * twice, as rootView and as titleLayout.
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
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class WhiteTitileLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView fallback;

    @NonNull
    public final TextView rightTextView;

    /**
     * The same object as rootView: bind takes it from the root by a cast, not from a findViewById
     * lookup.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleView;

    private WhiteTitileLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fallback,
            @NonNull TextView rightTextView, @NonNull RelativeLayout titleLayout,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.fallback = fallback;
        this.rightTextView = rightTextView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhiteTitileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhiteTitileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root only when it does not attach, so attaching is done
        // on the next lines, with a non-null parent required when attachToParent is true.
        View root = inflater.inflate(R.layout.white_titile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhiteTitileLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fallback;
            ImageView fallback = rootView.findViewById(id);
            if (fallback == null) {
                break missingId;
            }

            id = R.id.right_TextView;
            TextView rightTextView = rootView.findViewById(id);
            if (rightTextView == null) {
                break missingId;
            }

            // No lookup is done and id is not changed here. A root that is not a RelativeLayout
            // throws ClassCastException at this point, before titleView is searched.
            RelativeLayout titleLayout = (RelativeLayout) rootView;

            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // titleLayout and the cast root are the same view, so both fields of the binding refer
            // to one object.
            return new WhiteTitileLayoutBinding((RelativeLayout) rootView, fallback,
                    rightTextView, titleLayout, titleView);
        }
        // For example, a missing titleView produces a message ending in ":id/titleView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
