/*
 * Binds the fragment_home layout: a ConstraintLayout root, an X5WebView, and an included header
 * whose views are reached through an IncludeActivityHeaderBinding. inflate builds the tree and
 * delegates to bind. bind first finds the include's root view, hands it to
 * IncludeActivityHeaderBinding.bind, and then finds the web view; either lookup failing ends in
 * the same missing-view exception.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.X5WebView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * presentation: 根视图
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * presentation: 首页头部布局
     */
    @NonNull
    public final IncludeActivityHeaderBinding homeHeadLayout;
    /**
     * presentation: WebView
     */
    @NonNull
    public final X5WebView homeWebView;

    private FragmentHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncludeActivityHeaderBinding homeHeadLayout,
            @NonNull X5WebView homeWebView) {
        this.rootView = rootView;
        this.homeHeadLayout = homeHeadLayout;
        this.homeWebView = homeWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, comes back for bind; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The first view that cannot be found is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.homeHeadLayout;
            // Unlike the other lookups, a null here does not break: control falls out of the
            // labeled block with id still set to R.id.homeHeadLayout and reaches the same throw.
            View homeHeadLayout = rootView.findViewById(id);
            if (homeHeadLayout != null) {
                // The include's root goes to its own binding class, and that call runs before the
                // web view is looked up, so anything it throws surfaces before a missing
                // homeWebView would.
                IncludeActivityHeaderBinding binding = IncludeActivityHeaderBinding.bind(homeHeadLayout);
                id = R.id.homeWebView;
                X5WebView homeWebView = (X5WebView) rootView.findViewById(id);
                if (homeWebView == null) {
                    break missingId;
                }

                return new FragmentHomeBinding((ConstraintLayout) rootView, binding, homeWebView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
