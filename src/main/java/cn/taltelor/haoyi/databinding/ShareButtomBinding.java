/*
 * Holds typed references to the views of the share_buttom layout: a root LinearLayout, two
 * TextViews and two LinearLayouts found beneath it. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing view tree to bind. Both inflate paths end in
 * bind, which looks up each child by id and builds the binding only when all four are present. The
 * references are final and set once in the private constructor, so a binding keeps pointing at the
 * tree it was built from.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ShareButtomBinding implements ViewBinding {
    /**
     * The same object that getRoot returns. bind casts the view it receives to LinearLayout, so a
     * root of any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final LinearLayout friendLinearLayout;

    @NonNull
    public final LinearLayout friendRingLinearLayout;

    @NonNull
    public final TextView titleTextView;

    private ShareButtomBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
            @NonNull LinearLayout friendLinearLayout, @NonNull LinearLayout friendRingLinearLayout,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.close = close;
        this.friendLinearLayout = friendLinearLayout;
        this.friendRingLinearLayout = friendRingLinearLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ShareButtomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareButtomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent, while a non-null parent still supplies layout params. Attaching is done on the
        // next lines, and parent must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.share_buttom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareButtomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block without reaching the constructor, and id still holds the
        // lookup that failed. Lookups run in field order, so if both close and title_TextView are
        // absent, only close is reported.
        missingId: {
            id = R.id.close;
            TextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.friend_LinearLayout;
            LinearLayout friendLinearLayout = rootView.findViewById(id);
            if (friendLinearLayout == null) {
                break missingId;
            }

            id = R.id.friendRing_LinearLayout;
            LinearLayout friendRingLinearLayout = rootView.findViewById(id);
            if (friendRingLinearLayout == null) {
                break missingId;
            }

            id = R.id.title_TextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ShareButtomBinding((LinearLayout) rootView, close, friendLinearLayout,
                    friendRingLinearLayout, titleTextView);
        }
        // getResourceName gives the full package:type/entry name, so a missing close view yields a
        // message ending in ":id/close".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
