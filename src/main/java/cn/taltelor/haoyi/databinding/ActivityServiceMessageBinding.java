/*
 * Ties the activity_service_message layout to a LinearLayout root, a RecyclerView and a nested
 * IncludeActivityHeaderBinding for the included header. bind finds the header view by id and hands
 * it to IncludeActivityHeaderBinding.bind. It then finds the list, and it builds the object only
 * when both lookups succeed.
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

public final class ActivityServiceMessageBinding implements ViewBinding {
    /**
     * The header is exposed as its own binding object, not as a raw View, so its inner views are
     * reached through this field.
     */
    @NonNull
    public final IncludeActivityHeaderBinding activityHeader;
    @NonNull
    public final RecyclerView rvMessage;
    @NonNull
    private final LinearLayout rootView;

    private ActivityServiceMessageBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeActivityHeaderBinding activityHeader, @NonNull RecyclerView rvMessage) {
        this.rootView = rootView;
        this.activityHeader = activityHeader;
        this.rvMessage = rvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params. When attachToParent is true, parent
        // must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_service_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.activity_header;
            // The header is looked up as a plain View because only a null check happens here;
            // typed access to it comes from the nested binding.
            View activityHeader = rootView.findViewById(id);
            if (activityHeader == null) {
                break missingId;
            }
            // The nested binding is built before rv_message is looked up, so any exception raised
            // by that call propagates before the list is checked.
            IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

            id = R.id.rv_message;
            RecyclerView rvMessage = rootView.findViewById(id);
            if (rvMessage == null) {
                break missingId;
            }

            return new ActivityServiceMessageBinding((LinearLayout) rootView, binding_activityHeader, rvMessage);
        }
        // id still holds the value set just before the break, which names whichever of the two
        // lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
