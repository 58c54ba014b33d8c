/*
 * Gives typed access to the fragment_goodlook layout: a SmartRefreshLayout, a top LinearLayout
 * with a TextView, and a RecyclerView, all under a LinearLayout root. inflate builds the tree and
 * delegates to bind, and bind can also wrap a tree inflated elsewhere. bind looks up the four
 * views in field order and throws on the first one that is missing, naming it by resource, so a
 * returned binding holds only non-null views.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGoodlookBinding implements ViewBinding {
    /**
     * presentation: 根视图
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * presentation: 刷新布局
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * presentation: 顶部文本视图
     */
    @NonNull
    public final TextView topTextView;
    /**
     * presentation: 顶部视图
     */
    @NonNull
    public final LinearLayout topView;
    /**
     * presentation: 视频回收器视图
     */
    @NonNull
    public final RecyclerView videoRecyclerView;

    /**
     * Private; only bind creates instances, and only after all four lookups succeed.
     */
    private FragmentGoodlookBinding(
            @NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView topTextView,
            @NonNull LinearLayout topView,
            @NonNull RecyclerView videoRecyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.topTextView = topTextView;
        this.topView = topView;
        this.videoRecyclerView = videoRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoodlookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoodlookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root rather than the parent,
        // which bind needs; the parent only contributes layout parameters, and attachToParent set
        // to true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_goodlook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodlookBinding bind(@NonNull View rootView) {
        // The first view that cannot be found is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The id constants use underscores (top_TextView, top_View, video_RecyclerView) while
            // the fields are camelCase; renaming a view in the layout means changing the constant
            // used here as well.
            id = R.id.top_TextView;
            TextView topTextView = (TextView) rootView.findViewById(id);
            if (topTextView == null) {
                break missingId;
            }

            id = R.id.top_View;
            LinearLayout topView = (LinearLayout) rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.video_RecyclerView;
            RecyclerView videoRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (videoRecyclerView == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout, or a
            // ClassCastException is thrown.
            return new FragmentGoodlookBinding((LinearLayout) rootView, refreshLayout, topTextView, topView,
                    videoRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
