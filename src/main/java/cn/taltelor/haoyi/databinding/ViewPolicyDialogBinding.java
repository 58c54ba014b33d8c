/*
 * Binds the view_policy_dialog layout, rooted in a ConstraintLayout, to two TextView children.
 * Inflation through either inflate overload detaches the layout from any parent, attaches it by
 * hand if asked, and then calls bind. bind looks up policyPromptTextView and textView19 by id in
 * that order. It builds the binding when both exist and otherwise throws a NullPointerException
 * naming the first id it could not find.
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

public final class ViewPolicyDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind fills it by casting the passed view, which
     * must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView policyPromptTextView;

    @NonNull
    public final TextView textView19;

    private ViewPolicyDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView policyPromptTextView, @NonNull TextView textView19) {
        this.rootView = rootView;
        this.policyPromptTextView = policyPromptTextView;
        this.textView19 = textView19;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the layout root rather than the parent.
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_policy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPolicyDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break below skips the constructor and carries the failing id to the error path.
        // policyPromptTextView is checked first, so it is the one reported if both are absent.
        missingId: {
            id = R.id.policyPromptTextView;
            TextView policyPromptTextView = rootView.findViewById(id);
            if (policyPromptTextView == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = rootView.findViewById(id);
            if (textView19 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both lookups succeed.
            return new ViewPolicyDialogBinding((ConstraintLayout) rootView, policyPromptTextView,
                    textView19);
        }
        // The message carries the full resource name, e.g. ending in ":id/textView19" when only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
