/*
 * Holds typed references to the six named views of the activity_search_commodity layout under a
 * LinearLayout root, including two StackLabel views from the stacklabelview library. Both inflate
 * overloads end in bind. bind resolves every id before calling the private constructor, so an
 * instance either has all six references or is never created.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.kongzue.stacklabelview.StackLabel;

public final class ActivitySearchCommodityBinding implements ViewBinding {
    @NonNull
    public final ImageView clearImageView;
    @NonNull
    public final ImageView fallback;
    @NonNull
    public final StackLabel historyStackLabel;
    @NonNull
    public final StackLabel hotStackLabel;
    @NonNull
    public final EditText keywordEditText;
    @NonNull
    public final LinearLayout searchLinearLayout;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private and free of checks; bind is the only caller and it has already rejected null
     * lookups.
     */
    private ActivitySearchCommodityBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearImageView,
            @NonNull ImageView fallback, @NonNull StackLabel historyStackLabel, @NonNull StackLabel hotStackLabel,
            @NonNull EditText keywordEditText, @NonNull LinearLayout searchLinearLayout) {
        this.rootView = rootView;
        this.clearImageView = clearImageView;
        this.fallback = fallback;
        this.historyStackLabel = historyStackLabel;
        this.hotStackLabel = hotStackLabel;
        this.keywordEditText = keywordEditText;
        this.searchLinearLayout = searchLinearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater applies no container layout params to the root, and the
        // result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs the root's layout params here. When attachToParent is true,
        // parent must be non-null, since addView is called on it below.
        View root = inflater.inflate(R.layout.activity_search_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchCommodityBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out to the error path, while a full set of views returns from
        // inside the block.
        missingId: {
            // Ids are checked in field order. If keyword_EditText were the first one missing, the
            // four lookups before it would pass and the exception would name keyword_EditText.
            id = R.id.clear_ImageView;
            ImageView clearImageView = rootView.findViewById(id);
            if (clearImageView == null) {
                break missingId;
            }

            id = R.id.fallback;
            ImageView fallback = rootView.findViewById(id);
            if (fallback == null) {
                break missingId;
            }

            id = R.id.history_stackLabel;
            StackLabel historyStackLabel = rootView.findViewById(id);
            if (historyStackLabel == null) {
                break missingId;
            }

            id = R.id.hot_stackLabel;
            StackLabel hotStackLabel = rootView.findViewById(id);
            if (hotStackLabel == null) {
                break missingId;
            }

            id = R.id.keyword_EditText;
            EditText keywordEditText = rootView.findViewById(id);
            if (keywordEditText == null) {
                break missingId;
            }

            id = R.id.search_LinearLayout;
            LinearLayout searchLinearLayout = rootView.findViewById(id);
            if (searchLinearLayout == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all six lookups succeed, so a wrong root
            // class shows up as a ClassCastException, not as a missing-view error.
            return new ActivitySearchCommodityBinding((LinearLayout) rootView, clearImageView, fallback,
                    historyStackLabel, hotStackLabel, keywordEditText, searchLinearLayout);
        }
        // This line is reached only by a break, so id is the failed lookup's id. getResourceName
        // turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
