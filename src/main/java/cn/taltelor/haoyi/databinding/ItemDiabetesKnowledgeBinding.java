/*
 * Binds the item_diabetes_knowledge layout. The inflate overloads build the tree from that
 * resource and pass its root to bind, which resolves three children by id into final fields. The
 * root has to be a LinearLayout and is stored twice: once as the private root behind getRoot and
 * once as the public rootLinearLayout, so both refer to the same object. bind throws a
 * NullPointerException naming the first of the three ids it cannot find; the root itself is never
 * looked up, so it cannot be reported missing.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ItemDiabetesKnowledgeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView coverImageView;

    @NonNull
    public final RelativeLayout coverRelativeLayout;

    @NonNull
    public final TextView docSubjectTextView;

    /**
     * Same object as rootView: bind assigns it from the cast root instead of a findViewById
     * lookup.
     */
    @NonNull
    public final LinearLayout rootLinearLayout;

    private ItemDiabetesKnowledgeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView coverImageView, @NonNull RelativeLayout coverRelativeLayout,
            @NonNull TextView docSubjectTextView, @NonNull LinearLayout rootLinearLayout) {
        this.rootView = rootView;
        this.coverImageView = coverImageView;
        this.coverRelativeLayout = coverRelativeLayout;
        this.docSubjectTextView = docSubjectTextView;
        this.rootLinearLayout = rootLinearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiabetesKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiabetesKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, not parent. Attaching
        // happens afterwards through addView, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_diabetes_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiabetesKnowledgeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = R.id.cover_ImageView;
            ImageView coverImageView = (ImageView) rootView.findViewById(id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.cover_RelativeLayout;
            RelativeLayout coverRelativeLayout = (RelativeLayout) rootView.findViewById(id);
            if (coverRelativeLayout == null) {
                break missingId;
            }

            id = R.id.docSubject_TextView;
            TextView docSubjectTextView = (TextView) rootView.findViewById(id);
            if (docSubjectTextView == null) {
                break missingId;
            }

            // No null check is needed because the root is the view passed in. A root that is not a
            // LinearLayout fails here with ClassCastException, not with the missing-view error.
            LinearLayout rootLinearLayout = (LinearLayout) rootView;

            return new ItemDiabetesKnowledgeBinding((LinearLayout) rootView, coverImageView,
                    coverRelativeLayout, docSubjectTextView, rootLinearLayout);
        }
        // Example: a tree with cover_ImageView but no cover_RelativeLayout leaves id at
        // cover_RelativeLayout, so the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
