/*
 * Wraps the fragment_diabetes_knowledge_list layout, whose only bound child is a RecyclerView
 * under a LinearLayout root. inflate creates the tree and hands it to bind, which finds the
 * RecyclerView or throws with its resource name.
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

public final class FragmentDiabetesKnowledgeListBinding implements ViewBinding {
    /**
     * presentation: 根视图
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * presentation: recyclerView
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; instances come only from bind, once the RecyclerView has been found.
     */
    private FragmentDiabetesKnowledgeListBinding(
            @NonNull LinearLayout rootView,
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
    public static FragmentDiabetesKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiabetesKnowledgeListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflated root is returned rather than the parent, and the
        // parent only supplies layout parameters; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_diabetes_knowledge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiabetesKnowledgeListBinding bind(@NonNull View rootView) {
        // The first view that cannot be found is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reaching this line means the single lookup succeeded; the root cast still fails with
            // a ClassCastException if the layout's top view is not a LinearLayout.
            return new FragmentDiabetesKnowledgeListBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
