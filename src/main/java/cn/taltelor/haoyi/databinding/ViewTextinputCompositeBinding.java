/*
 * Binds the view_textinput_composite layout, whose root is a LinearLayout, to an EditText input
 * and two TextViews, label and unit. Either inflate overload inflates the layout without attaching
 * it, adds it to the parent if asked, and passes it to bind. bind finds the three children by id
 * in the order input, label, unit. It throws a NullPointerException naming the first absent id, or
 * builds the binding once all three are found.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ViewTextinputCompositeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up as an EditText, so a view with the input id that is of another type causes
     * ClassCastException in bind.
     */
    @NonNull
    public final EditText input;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView unit;

    private ViewTextinputCompositeBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
            @NonNull TextView label, @NonNull TextView unit) {
        this.rootView = rootView;
        this.input = input;
        this.label = label;
        this.unit = unit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextinputCompositeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTextinputCompositeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the layout root that bind expects, instead
        // of the parent. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_textinput_composite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextinputCompositeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out leaves id at the failed lookup. For example, if label and unit are both
        // missing, input is found, label breaks first, and the message names label.
        missingId: {
            id = R.id.input;
            EditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = rootView.findViewById(id);
            if (unit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException after
            // all the lookups.
            return new ViewTextinputCompositeBinding((LinearLayout) rootView, input, label, unit);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
