package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

/**
 * Auto-generated ViewBinding class for the activity_auto_upgrading.xml layout.
 * This class provides direct access to views without using findViewById.
 */
public final class ActivityAutoUpgradingBinding implements ViewBinding {
    /**
     * The root is stored as a ConstraintLayout because bind casts the view it is given, so the
     * layout's top element must stay a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final TextView status;

    @NonNull
    public final Button upgradeNow;

    private ActivityAutoUpgradingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull TextView readStatus,
            @NonNull TextView status,
            @NonNull Button upgradeNow) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.readStatus = readStatus;
        this.status = status;
        this.upgradeNow = upgradeNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout.
     *
     * @param inflater The LayoutInflater to use.
     * @return The new ActivityAutoUpgradingBinding instance.
     */
    @NonNull
    public static ActivityAutoUpgradingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout and attach it to the parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The new ActivityAutoUpgradingBinding instance.
     */
    @NonNull
    public static ActivityAutoUpgradingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The view is always inflated with attachToParent false and then added by hand, so the
        // returned root is the layout itself and not the parent, which bind needs for its cast.
        @NonNull View root = inflater.inflate(R.layout.activity_auto_upgrading, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null; the
            // single-argument inflate avoids this by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views in the given root view to the binding.
     *
     * @param view The root view of the layout.
     * @return The new ActivityAutoUpgradingBinding instance.
     */
    @NonNull
    public static ActivityAutoUpgradingBinding bind(@NonNull View view) {
        // id holds the last id looked up, so after a break it names exactly the view that was
        // missing.
        int id;
        missingId:
        {
            // Views are checked in a fixed order and the first missing one aborts binding, so the
            // error names only that first absent id.
            id = R.id.progressBar;
            @Nullable ProgressBar progressBar = view.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.readStatus;
            @Nullable TextView readStatus = view.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.status;
            @Nullable TextView status = view.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.upgradeNow;
            @Nullable Button upgradeNow = view.findViewById(id);
            if (upgradeNow == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new ActivityAutoUpgradingBinding((ConstraintLayout) view, progressBar,
                    readStatus, status, upgradeNow);
        }
        // getResourceName throws if the id is not a resource of this view's resources, which would
        // replace the clearer missing-view message.
        @NonNull String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
