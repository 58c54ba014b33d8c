/*
 * Binds the activity_print_trace layout, rooted at a ConstraintLayout, to a nested binding for the
 * included header and two TextViews. bind looks up head_layout and wraps it with
 * IncludeActivityHeaderBinding.bind. It then looks up stackTrace and traceData, throwing a
 * NullPointerException that names the first missing id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityPrintTraceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view, through which callers reach the header's own views.
     */
    @NonNull
    public final IncludeActivityHeaderBinding headLayout;

    @NonNull
    public final TextView stackTrace;

    @NonNull
    public final TextView traceData;

    private ActivityPrintTraceBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeActivityHeaderBinding headLayout, @NonNull TextView stackTrace,
            @NonNull TextView traceData) {
        this.rootView = rootView;
        this.headLayout = headLayout;
        this.stackTrace = stackTrace;
        this.traceData = traceData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintTraceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintTraceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_print_trace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintTraceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // head_layout is found as a plain View because it is only handed on to
            // IncludeActivityHeaderBinding.bind, whose parameter accepts a View.
            id = R.id.head_layout;
            View headLayout = rootView.findViewById(id);
            if (headLayout == null) {
                break missingId;
            }
            // Runs before stackTrace and traceData are looked up, so anything this call throws
            // surfaces ahead of a missing-id error for those two views.
            IncludeActivityHeaderBinding binding_headLayout = IncludeActivityHeaderBinding.bind(headLayout);

            id = R.id.stackTrace;
            TextView stackTrace = rootView.findViewById(id);
            if (stackTrace == null) {
                break missingId;
            }

            id = R.id.traceData;
            TextView traceData = rootView.findViewById(id);
            if (traceData == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of
            // another type throws ClassCastException.
            return new ActivityPrintTraceBinding((ConstraintLayout) rootView, binding_headLayout,
                    stackTrace, traceData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
