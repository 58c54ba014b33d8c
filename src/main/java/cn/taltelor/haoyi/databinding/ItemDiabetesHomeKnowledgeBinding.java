/*
 * Wraps the item_diabetes_home_knowledge layout. The static inflate methods build the view tree
 * from that layout resource and hand its root to bind. bind looks up five child views by id and
 * stores them in final fields, so callers reach each child without repeated lookups. Both inflate
 * overloads end in bind, and it can also be called directly on a view inflated elsewhere. The root
 * must be a LinearLayout because bind casts it, and each of the five ids must resolve under it, or
 * bind throws a NullPointerException naming the first one missing.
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

public final class ItemDiabetesHomeKnowledgeBinding implements ViewBinding {

    /**
     * Root of the inflated layout, reachable from outside only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final ImageView coverImageView;

    @NonNull
    public final TextView docSubjectTextView;

    /**
     * A plain View rather than a widget subclass, so bind stores what findViewById returns without
     * any cast.
     */
    @NonNull
    public final View driver;

    @NonNull
    public final TextView otherTextView;

    private ItemDiabetesHomeKnowledgeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTextView, @NonNull ImageView coverImageView,
            @NonNull TextView docSubjectTextView, @NonNull View driver,
            @NonNull TextView otherTextView) {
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
    public static ItemDiabetesHomeKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container, and placing it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiabetesHomeKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // inflate still returns the layout's own root rather than parent, which is what bind
        // needs. A true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_diabetes_home_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiabetesHomeKnowledgeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = R.id.content_TextView;
            TextView contentTextView = (TextView) rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.cover_ImageView;
            ImageView coverImageView = (ImageView) rootView.findViewById(id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.docSubject_TextView;
            TextView docSubjectTextView = (TextView) rootView.findViewById(id);
            if (docSubjectTextView == null) {
                break missingId;
            }

            id = R.id.driver;
            View driver = rootView.findViewById(id);
            if (driver == null) {
                break missingId;
            }

            id = R.id.other_TextView;
            TextView otherTextView = (TextView) rootView.findViewById(id);
            if (otherTextView == null) {
                break missingId;
            }

            return new ItemDiabetesHomeKnowledgeBinding((LinearLayout) rootView, contentTextView,
                    coverImageView, docSubjectTextView, driver, otherTextView);
        }
        // Reached only by a break, with id holding the first lookup that returned null. For
        // example, if content_TextView and cover_ImageView resolve but docSubject_TextView does
        // not, the message names docSubject_TextView's resource and the later ids are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
