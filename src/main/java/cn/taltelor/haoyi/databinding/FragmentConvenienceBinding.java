/*
 * Holds typed references to the views of the fragment_convenience layout so callers can reach them
 * without repeated lookups. Instances come only from the static factories. inflate builds the view
 * tree and passes its root to bind, and bind can also wrap a tree that was inflated elsewhere.
 * bind looks up the fallback image, the title text, the X5WebView and the title RelativeLayout in
 * that order, and it stops at the first one it cannot find. The fields are final, so a binding
 * keeps pointing at the views found when bind ran.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.X5WebView;

public final class FragmentConvenienceBinding implements ViewBinding {
    /**
     * presentation: 根视图
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * presentation: Fallback
     */
    @NonNull
    public final ImageView convenienceFallback;
    /**
     * presentation: 标题视图
     */
    @NonNull
    public final TextView convenienceTitleView;
    /**
     * presentation: WebView
     */
    @NonNull
    public final X5WebView convenienceWebView;
    /**
     * presentation:标题相对布局
     */
    @NonNull
    public final RelativeLayout titleRelativeLayout;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private FragmentConvenienceBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView convenienceFallback,
            @NonNull TextView convenienceTitleView,
            @NonNull X5WebView convenienceWebView,
            @NonNull RelativeLayout titleRelativeLayout) {
        this.rootView = rootView;
        this.convenienceFallback = convenienceFallback;
        this.convenienceTitleView = convenienceTitleView;
        this.convenienceWebView = convenienceWebView;
        this.titleRelativeLayout = titleRelativeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConvenienceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent layout parameters and stays detached;
        // the caller has to add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConvenienceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater returns the inflated root rather than the
        // parent, which is what bind needs. The parent still supplies the layout parameters, and
        // attaching happens by hand below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_convenience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConvenienceBinding bind(@NonNull View rootView) {
        // The first view that cannot be found is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.convenienceFallback;
            ImageView convenienceFallback = (ImageView) rootView.findViewById(id);
            if (convenienceFallback == null) {
                break missingId;
            }

            id = R.id.convenienceTitleView;
            TextView convenienceTitleView = (TextView) rootView.findViewById(id);
            if (convenienceTitleView == null) {
                break missingId;
            }

            id = R.id.convenienceWebView;
            X5WebView convenienceWebView = (X5WebView) rootView.findViewById(id);
            if (convenienceWebView == null) {
                break missingId;
            }

            id = R.id.title_RelativeLayout;
            RelativeLayout titleRelativeLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleRelativeLayout == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other root type
            // fails here with a ClassCastException instead of the missing-view error.
            return new FragmentConvenienceBinding(
                    (LinearLayout) rootView,
                    convenienceFallback,
                    convenienceTitleView,
                    convenienceWebView,
                    titleRelativeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
