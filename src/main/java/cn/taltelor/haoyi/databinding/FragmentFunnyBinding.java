/*
 * Holds typed references to the fragment_funny layout's views: an inner ConstraintLayout, a
 * fallback ImageView, an X5WebView and a title TextView, all under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind, and bind can also wrap a tree inflated by
 * other means. bind looks up each view in turn and throws with the resource name of the first one
 * missing, so a returned binding never has a null field.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.X5WebView;

public final class FragmentFunnyBinding implements ViewBinding {
    /**
     * presentation: 根视图
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * presentation: 布局
     */
    @NonNull
    public final ConstraintLayout constraintLayout4;
    /**
     * presentation: 备用视图
     */
    @NonNull
    public final ImageView funnyFallback;
    /**
     * presentation: WebView
     */
    @NonNull
    public final X5WebView funnyWebView;
    /**
     * presentation: 标题视图
     */
    @NonNull
    public final TextView titleView;

    /**
     * Private, so that only bind creates instances, after confirming each view exists.
     */
    private FragmentFunnyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout4,
            @NonNull ImageView funnyFallback,
            @NonNull X5WebView funnyWebView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.constraintLayout4 = constraintLayout4;
        this.funnyFallback = funnyFallback;
        this.funnyWebView = funnyWebView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFunnyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and must be added to a container by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFunnyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater returns the inflated root for bind rather
        // than the parent; attaching is done by hand, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_funny, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFunnyBinding bind(@NonNull View rootView) {
        // The first view that cannot be found is reported by its resource name.
        int id;
        missingId:
        {
            // The lookups run in field order. For example, if funnyWebView were absent,
            // constraintLayout4 and funnyFallback are found first, then the break leaves id at
            // R.id.funnyWebView and titleView is never looked up.
            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView.findViewById(id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.funnyFallback;
            ImageView funnyFallback = (ImageView) rootView.findViewById(id);
            if (funnyFallback == null) {
                break missingId;
            }

            id = R.id.funnyWebView;
            X5WebView funnyWebView = (X5WebView) rootView.findViewById(id);
            if (funnyWebView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown here.
            return new FragmentFunnyBinding((ConstraintLayout) rootView, constraintLayout4, funnyFallback,
                    funnyWebView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
