/*
 * Binds the view_leftright_composite layout, whose root is a ConstraintLayout, to five child
 * references: an EditText, an ImageView, two TextViews and a plain View. Both inflate methods
 * inflate the layout without attaching it and then pass it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind finds each child by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names that id. Only when all
 * five are found does it construct the binding.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ViewLeftrightCompositeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etRight;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvLefticon;

    /**
     * Typed only as View, so a widget of any class that carries this id satisfies the lookup.
     */
    @NonNull
    public final View view;

    private ViewLeftrightCompositeBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etRight, @NonNull ImageView ivArrow, @NonNull TextView tvLeft,
            @NonNull TextView tvLefticon, @NonNull View view) {
        this.rootView = rootView;
        this.etRight = etRight;
        this.ivArrow = ivArrow;
        this.tvLeft = tvLeft;
        this.tvLefticon = tvLefticon;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeftrightCompositeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLeftrightCompositeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the inflater return the layout root instead of the parent,
        // which is what bind needs. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_leftright_composite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLeftrightCompositeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.et_right;
            // findViewById is generic, so if the view with this id is not an EditText, the
            // assignment throws ClassCastException rather than reaching the null check.
            EditText etRight = rootView.findViewById(id);
            if (etRight == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_lefticon;
            TextView tvLefticon = rootView.findViewById(id);
            if (tvLefticon == null) {
                break missingId;
            }

            // The last lookup, so a missing view is reported only when et_right, iv_arrow, tv_left
            // and tv_lefticon were all found.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ViewLeftrightCompositeBinding((ConstraintLayout) rootView, etRight, ivArrow,
                    tvLeft, tvLefticon, view);
        }
        // Resolves the failing id to its full resource name, e.g. ":id/et_right" at the end when
        // that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
