/*
 * Binds the activity_tencent_message_center layout to a ConstraintLayout root, a RecyclerView
 * called messageList and a nested IncludeActivityHeaderBinding built from the included header
 * view. bind checks both ids in order and throws with the name of the first missing one. The
 * inflate overloads feed the freshly inflated tree into bind.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityTencentMessageCenterBinding implements ViewBinding {
    /**
     * The header is held as a nested binding, so its inner views are reached through this field
     * rather than by further lookups.
     */
    @NonNull
    public final IncludeActivityHeaderBinding activityHeader;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityTencentMessageCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeActivityHeaderBinding activityHeader, @NonNull RecyclerView messageList) {
        this.rootView = rootView;
        this.activityHeader = activityHeader;
        this.messageList = messageList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTencentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTencentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_tencent_message_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTencentMessageCenterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.activity_header;
            // The header is found as a plain View and checked for null here;
            // IncludeActivityHeaderBinding.bind then builds the typed view from it.
            View activityHeader = rootView.findViewById(id);
            if (activityHeader == null) {
                break missingId;
            }
            // Runs before messageList is looked up, so any exception from the nested bind
            // propagates before the list is checked.
            IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

            id = R.id.messageList;
            RecyclerView messageList = rootView.findViewById(id);
            if (messageList == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both lookups pass, so a root of the
            // wrong class raises ClassCastException here.
            return new ActivityTencentMessageCenterBinding((ConstraintLayout) rootView, binding_activityHeader,
                    messageList);
        }
        // id keeps the value set before the break, so the message names whichever lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
