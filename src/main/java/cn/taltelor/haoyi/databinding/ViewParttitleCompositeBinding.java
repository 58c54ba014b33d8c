/*
 * Binds the view_parttitle_composite layout, with a RelativeLayout root, to two TextView children.
 * The inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and hand it to bind. bind finds tv_right and then tv_title by id. It throws a
 * NullPointerException naming the first one missing, or builds the binding holding the root and
 * both children.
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

public final class ViewParttitleCompositeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is filled by casting the view passed to bind, so that view must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private ViewParttitleCompositeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewParttitleCompositeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewParttitleCompositeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root, not the parent.
        // Attaching then happens by hand, which requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_parttitle_composite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewParttitleCompositeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // tv_right is searched first, so when both children are missing the error names tv_right.
        missingId: {
            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // ClassCastException results here if the root is not a RelativeLayout, even though
            // both children were found.
            return new ViewParttitleCompositeBinding((RelativeLayout) rootView, tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
