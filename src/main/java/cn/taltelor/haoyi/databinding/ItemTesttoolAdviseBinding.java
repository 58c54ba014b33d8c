/*
 * Binds the item_testtool_advise layout, a CardView root with two TextViews found by the ids
 * content and title. inflate builds the tree from the resource and delegates to bind. bind stores
 * both children in final fields or throws a NullPointerException naming the first id not found.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ItemTesttoolAdviseBinding implements ViewBinding {

    /**
     * The androidx CardView root returned by getRoot; bind casts the incoming view to this type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    private ItemTesttoolAdviseBinding(@NonNull CardView rootView, @NonNull TextView content,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTesttoolAdviseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the card is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTesttoolAdviseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never attaches, so the result is the CardView itself. addView runs only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_testtool_advise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTesttoolAdviseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // Reached only after content was found, so a missing title is reported even when
            // content is present; a tree lacking both reports content.
            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemTesttoolAdviseBinding((CardView) rootView, content, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
