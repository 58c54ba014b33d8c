/*
 * Binds the widget_dialog_loading layout, rooted in a RelativeLayout, to an LVCircularRing view
 * and a TextView. The inflate overloads inflate the layout without attaching it, add it to the
 * parent if asked, and call bind. bind looks up dialog_loading and then dialog_loading_text by id.
 * It throws a NullPointerException naming the first one missing, or builds the binding with both.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.weight.loadView.LVCircularRing;

public final class WidgetDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as the project's own LVCircularRing type, so the view carrying the dialog_loading id
     * must be of that class for bind to succeed.
     */
    @NonNull
    public final LVCircularRing dialogLoading;

    @NonNull
    public final TextView dialogLoadingText;

    private WidgetDialogLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull LVCircularRing dialogLoading, @NonNull TextView dialogLoadingText) {
        this.rootView = rootView;
        this.dialogLoading = dialogLoading;
        this.dialogLoadingText = dialogLoadingText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate's return value the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.widget_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetDialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dialog_loading;
            // The generic findViewById casts to LVCircularRing on assignment, so a view of another
            // type with this id throws ClassCastException rather than being treated as missing.
            LVCircularRing dialogLoading = rootView.findViewById(id);
            if (dialogLoading == null) {
                break missingId;
            }

            id = R.id.dialog_loading_text;
            TextView dialogLoadingText = rootView.findViewById(id);
            if (dialogLoadingText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups succeed.
            return new WidgetDialogLoadingBinding((RelativeLayout) rootView, dialogLoading,
                    dialogLoadingText);
        }
        // The message ends with the full name of the failed id, e.g. ":id/dialog_loading".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
