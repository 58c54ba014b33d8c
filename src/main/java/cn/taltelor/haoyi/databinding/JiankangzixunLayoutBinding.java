/*
 * Gives typed access to the single RecyclerView in the jiankangzixun_layout resource, under a
 * LinearLayout root. inflate builds the tree and bind resolves the recycler_view id, throwing a
 * NullPointerException with that resource name if it is absent.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class JiankangzixunLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * bind sets nothing on this view; any adapter or other setup stays with the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private JiankangzixunLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JiankangzixunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JiankangzixunLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated LinearLayout, not parent, because attachToRoot is false; attaching
        // is done separately and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.jiankangzixun_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JiankangzixunLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new JiankangzixunLayoutBinding((LinearLayout) rootView, recyclerView);
        }
        // There is only one lookup, so id here is always R.id.recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
