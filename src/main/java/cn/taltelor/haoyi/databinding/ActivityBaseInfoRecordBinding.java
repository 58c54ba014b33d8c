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

/**
 * Auto-generated ViewBinding class for the activity_base_info_record.xml layout.
 * This class provides direct access to views without using findViewById.
 */
public final class ActivityBaseInfoRecordBinding implements ViewBinding {
    /**
     * The root is a LinearLayout because bind casts the view it is given, so the layout's top
     * element must stay a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvAdd;

    private ActivityBaseInfoRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout.
     *
     * @param inflater The LayoutInflater to use.
     * @return The new ActivityBaseInfoRecordBinding instance.
     */
    @NonNull
    public static ActivityBaseInfoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout and attach it to the parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The new ActivityBaseInfoRecordBinding instance.
     */
    @NonNull
    public static ActivityBaseInfoRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches here, so the returned root is the layout and not the parent;
        // attaching is done by hand below.
        @NonNull View root = inflater.inflate(R.layout.activity_base_info_record, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views in the given root view to the binding.
     *
     * @param view The root view of the layout.
     * @return The new ActivityBaseInfoRecordBinding instance.
     */
    @NonNull
    public static ActivityBaseInfoRecordBinding bind(@NonNull View view) {
        // id always holds the id of the most recent lookup, which is what the error message
        // reports when a view is missing.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            @Nullable RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            @Nullable SmartRefreshLayout refreshLayout = view.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The field is tvAdd but the resource id is tv_add; renaming the id in the layout must
            // be matched here.
            id = R.id.tv_add;
            @Nullable TextView tvAdd = view.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a LinearLayout.
            return new ActivityBaseInfoRecordBinding((LinearLayout) view, recyclerView,
                    refreshLayout, tvAdd);
        }
        // The missing view's name comes from the resources of the bound view, so the id must
        // belong to those resources.
        @NonNull String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
