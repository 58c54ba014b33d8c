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

/**
 * Auto-generated ViewBinding class for the activity_blood_pressure.xml layout.
 * This class provides direct access to views without using findViewById.
 */
public final class ActivityBloodPressureBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so the layout's root element must remain one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView showBloodPressureHistory;

    private ActivityBloodPressureBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView showBloodPressureHistory) {
        this.rootView = rootView;
        this.showBloodPressureHistory = showBloodPressureHistory;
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
     * @return The new ActivityBloodPressureBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout and attach it to the parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The new ActivityBloodPressureBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is used only for layout parameters, never for attaching; the view is added by
        // hand when asked.
        @NonNull View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views in the given root view to the binding.
     *
     * @param view The root view of the layout.
     * @return The new ActivityBloodPressureBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // This is the only required view, so bind fails only when this id is absent under the
            // given root.
            id = R.id.showBloodPressureHistory;
            @Nullable TextView showBloodPressureHistory = view.findViewById(id);
            if (showBloodPressureHistory == null) {
                break missingId;
            }

            // Throws ClassCastException if the given view is not a ConstraintLayout.
            return new ActivityBloodPressureBinding((ConstraintLayout) view,
                    showBloodPressureHistory);
        }
        // The name is looked up only on failure, so a missing view costs one resource lookup
        // before the exception.
        @NonNull String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
