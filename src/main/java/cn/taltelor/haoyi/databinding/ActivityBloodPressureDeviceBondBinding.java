/*
 * Binds the activity_blood_pressure_device_bond layout to typed fields. These cover a header
 * include held as IncludeActivityHeaderBinding, three nested ConstraintLayout groups, an EditText,
 * a progress bar, a button and several text and image views. inflate with a parent inflates
 * against it for layout params, adds the root only when asked, then defers to bind. bind resolves
 * ids in alphabetical order, header first, and stops at the first missing one with a
 * NullPointerException that names it. Only a fully resolved tree reaches the private constructor,
 * whose root must be a ConstraintLayout.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

/**
 * Auto-generated ViewBinding class for the activity_blood_pressure_device_bond.xml layout.
 * This class provides direct access to views without using findViewById.
 */
public final class ActivityBloodPressureDeviceBondBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the included header's own views. Use its fields instead of searching this root for
     * them.
     */
    @NonNull
    public final IncludeActivityHeaderBinding activityHeader;

    /**
     * Also a ConstraintLayout, but bondingLayout, infoLayout and saveLayout are children found by
     * id, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout bondingLayout;

    /**
     * Typed as EditText, so callers can read the entered text through getText without a cast.
     */
    @NonNull
    public final EditText customerDeviceName;

    @NonNull
    public final TextView deviceNumber;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button saveBluetoothDevice;

    @NonNull
    public final ConstraintLayout saveLayout;

    @NonNull
    public final TextView star;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView17;

    /**
     * Sixteen parameters, many of the same type. Only bind calls this, passing them in the same
     * order as the fields are declared.
     */
    private ActivityBloodPressureDeviceBondBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeActivityHeaderBinding activityHeader,
            @NonNull ConstraintLayout bondingLayout,
            @NonNull EditText customerDeviceName,
            @NonNull TextView deviceNumber,
            @NonNull ImageView imageView9,
            @NonNull ConstraintLayout infoLayout,
            @NonNull ProgressBar progressBar,
            @NonNull Button saveBluetoothDevice,
            @NonNull ConstraintLayout saveLayout,
            @NonNull TextView star,
            @NonNull TextView textView11,
            @NonNull TextView textView12,
            @NonNull TextView textView13,
            @NonNull TextView textView15,
            @NonNull TextView textView17) {
        this.rootView = rootView;
        this.activityHeader = activityHeader;
        this.bondingLayout = bondingLayout;
        this.customerDeviceName = customerDeviceName;
        this.deviceNumber = deviceNumber;
        this.imageView9 = imageView9;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.saveBluetoothDevice = saveBluetoothDevice;
        this.saveLayout = saveLayout;
        this.star = star;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView15 = textView15;
        this.textView17 = textView17;
    }

    /**
     * Returns the ConstraintLayout given to bind. The three ConstraintLayout fields are separate
     * views inside it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout.
     *
     * @param inflater The LayoutInflater to use.
     * @return The new ActivityBloodPressureDeviceBondBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureDeviceBondBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so root attributes that need a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout and attach it to the parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The new ActivityBloodPressureDeviceBondBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureDeviceBondBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Passing false keeps the return value the inflated root. With true, LayoutInflater would
        // return the parent instead, and bind would receive the wrong view.
        @NonNull View root = inflater.inflate(R.layout.activity_blood_pressure_device_bond, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent. With attachToParent false, the parent may be
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views in the given root view to the binding.
     *
     * @param view The root view of the layout.
     * @return The new ActivityBloodPressureDeviceBondBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureDeviceBondBinding bind(@NonNull View view) {
        // Holds the id currently being resolved. After a break, it is the id that was not found.
        int id;
        missingId:
        {
            // The header is looked up first, so a layout lacking it fails here before any other
            // lookup. For example, with activity_header absent, id stays R.id.activity_header, the
            // message names it, and IncludeActivityHeaderBinding.bind is never called.
            id = R.id.activity_header;
            @Nullable View activityHeader = view.findViewById(id);
            if (activityHeader == null) {
                break missingId;
            }
            // The nested bind checks the header's own children. It may throw its own
            // NullPointerException, naming a header id rather than one of this layout's.
            @NonNull IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

            id = R.id.bondingLayout;
            @Nullable ConstraintLayout bondingLayout = view.findViewById(id);
            if (bondingLayout == null) {
                break missingId;
            }

            id = R.id.customerDeviceName;
            @Nullable EditText customerDeviceName = view.findViewById(id);
            if (customerDeviceName == null) {
                break missingId;
            }

            id = R.id.deviceNumber;
            @Nullable TextView deviceNumber = view.findViewById(id);
            if (deviceNumber == null) {
                break missingId;
            }

            id = R.id.imageView9;
            @Nullable ImageView imageView9 = view.findViewById(id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            @Nullable ConstraintLayout infoLayout = view.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            @Nullable ProgressBar progressBar = view.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The generic return of findViewById is inferred from the declared Button type. A view
            // with this id that is not a Button fails with ClassCastException, not with the
            // missing-id error.
            id = R.id.saveBluetoothDevice;
            @Nullable Button saveBluetoothDevice = view.findViewById(id);
            if (saveBluetoothDevice == null) {
                break missingId;
            }

            id = R.id.saveLayout;
            @Nullable ConstraintLayout saveLayout = view.findViewById(id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.star;
            @Nullable TextView star = view.findViewById(id);
            if (star == null) {
                break missingId;
            }

            id = R.id.textView11;
            @Nullable TextView textView11 = view.findViewById(id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            @Nullable TextView textView12 = view.findViewById(id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            @Nullable TextView textView13 = view.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView15;
            @Nullable TextView textView15 = view.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView17;
            @Nullable TextView textView17 = view.findViewById(id);
            if (textView17 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Binding a subtree
            // rooted in another type fails here even after every id was found.
            return new ActivityBloodPressureDeviceBondBinding((ConstraintLayout) view,
                    binding_activityHeader, bondingLayout, customerDeviceName, deviceNumber,
                    imageView9, infoLayout, progressBar, saveBluetoothDevice, saveLayout, star,
                    textView11, textView12, textView13, textView15, textView17);
        }
        // Only reached through a break. getResourceName turns the integer id into a name of the
        // form package:type/entry for the message.
        @NonNull String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
