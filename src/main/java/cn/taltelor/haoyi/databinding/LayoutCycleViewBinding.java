/*
 * Binds layout_cycle_view, a RelativeLayout root holding a ViewPager, a LinearLayout and two
 * TextViews. The inflate overloads build the tree from that resource and hand the root to bind.
 * bind resolves the four children in the order cycle_indicator, cycle_title, cycle_view_pager,
 * lable_TextView. The binding only exposes the views; the pager's adapter and any children of the
 * indicator layout are left to the code that uses it.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.taltelor.haoyi.R;

public final class LayoutCycleViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a LinearLayout container; bind only checks that it exists and adds no children to
     * it.
     */
    @NonNull
    public final LinearLayout cycleIndicator;

    @NonNull
    public final TextView cycleTitle;

    /**
     * Typed as the androidx ViewPager, so the layout element with this id must be that class or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ViewPager cycleViewPager;

    @NonNull
    public final TextView lableTextView;

    private LayoutCycleViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout cycleIndicator, @NonNull TextView cycleTitle,
            @NonNull ViewPager cycleViewPager, @NonNull TextView lableTextView) {
        this.rootView = rootView;
        this.cycleIndicator = cycleIndicator;
        this.cycleTitle = cycleTitle;
        this.cycleViewPager = cycleViewPager;
        this.lableTextView = lableTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCycleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCycleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-derived layout params while
        // keeping it as the return value for bind.
        View root = inflater.inflate(R.layout.layout_cycle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCycleViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = R.id.cycle_indicator;
            LinearLayout cycleIndicator = (LinearLayout) rootView.findViewById(id);
            if (cycleIndicator == null) {
                break missingId;
            }

            id = R.id.cycle_title;
            TextView cycleTitle = (TextView) rootView.findViewById(id);
            if (cycleTitle == null) {
                break missingId;
            }

            id = R.id.cycle_view_pager;
            ViewPager cycleViewPager = (ViewPager) rootView.findViewById(id);
            if (cycleViewPager == null) {
                break missingId;
            }

            id = R.id.lable_TextView;
            TextView lableTextView = (TextView) rootView.findViewById(id);
            if (lableTextView == null) {
                break missingId;
            }

            return new LayoutCycleViewBinding((RelativeLayout) rootView, cycleIndicator, cycleTitle,
                    cycleViewPager, lableTextView);
        }
        // Example: if cycle_indicator and cycle_title resolve but cycle_view_pager does not,
        // lable_TextView is never searched and the message names cycle_view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
