/*
 * Binds the zixun_item layout, rooted in a LinearLayout, to five children: three TextViews, an
 * ImageView and a plain View. The two inflate overloads inflate the layout without attaching it,
 * add it to a parent on request, and pass it to bind. bind can also wrap a tree inflated
 * elsewhere. It finds the children by id in field order and stops at the first absent one with a
 * NullPointerException naming it. Only when all five exist does it build the binding.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ZixunItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final ImageView coverImageView;

    @NonNull
    public final TextView docSubjectTextView;

    /**
     * Typed as plain View, so a widget of any class with the driver id satisfies the lookup.
     */
    @NonNull
    public final View driver;

    @NonNull
    public final TextView otherTextView;

    private ZixunItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTextView,
            @NonNull ImageView coverImageView, @NonNull TextView docSubjectTextView,
            @NonNull View driver, @NonNull TextView otherTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.coverImageView = coverImageView;
        this.docSubjectTextView = docSubjectTextView;
        this.driver = driver;
        this.otherTextView = otherTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZixunItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZixunItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the item's root rather than the parent.
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.zixun_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZixunItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every break skips the constructor and keeps the failing id. If, say, cover_ImageView and
        // driver are both missing, content_TextView is found, cover_ImageView breaks first, and
        // only it is reported.
        missingId: {
            id = R.id.content_TextView;
            TextView contentTextView = rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.cover_ImageView;
            // The generic lookup casts to ImageView on assignment, so a differently typed view
            // with this id throws ClassCastException instead of counting as missing.
            ImageView coverImageView = rootView.findViewById(id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.docSubject_TextView;
            TextView docSubjectTextView = rootView.findViewById(id);
            if (docSubjectTextView == null) {
                break missingId;
            }

            id = R.id.driver;
            View driver = rootView.findViewById(id);
            if (driver == null) {
                break missingId;
            }

            id = R.id.other_TextView;
            TextView otherTextView = rootView.findViewById(id);
            if (otherTextView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all five
            // lookups succeed.
            return new ZixunItemBinding((LinearLayout) rootView, contentTextView, coverImageView,
                    docSubjectTextView, driver, otherTextView);
        }
        // getResourceName gives the package:type/entry form, e.g. ending in ":id/other_TextView"
        // when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
