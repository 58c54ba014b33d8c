/*
 * Gives typed, non-null references to the views of the activity_blood_pressure_detail layout, so
 * callers read them as fields instead of looking them up. Both inflate overloads end in bind. The
 * one-argument form inflates with no parent, and the three-argument form inflates against a parent
 * and may add the root to it. bind looks up each required id in a fixed order inside a labelled
 * block; the first id not found ends the block with a NullPointerException naming that resource,
 * otherwise the private constructor builds the binding.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

/**
 * Auto-generated ViewBinding class for the activity_blood_pressure_detail.xml layout.
 * This class provides direct access to views without using findViewById.
 */
public final class ActivityBloodPressureDetailBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout. It is exposed only through getRoot, never as
     * a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvBloodPressure;

    @NonNull
    public final ImageView ivBloodsugarLevel;

    @NonNull
    public final LinearLayout llAbnormalWarning;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A nested binding, not a View. Reach the title's own child views through it; it is built from
     * the view carrying the title_layout id.
     */
    @NonNull
    public final WhiteTitileLayoutBinding titleLayout;

    @NonNull
    public final TextView tvBloodsugarWarning;

    @NonNull
    public final TextView tvDataSourceDesc;

    @NonNull
    public final TextView tvHeart;

    @NonNull
    public final TextView tvHeartIndicate;

    @NonNull
    public final TextView tvHighIndicate;

    @NonNull
    public final TextView tvHighPressure;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvLowIndicate;

    @NonNull
    public final TextView tvLowPressure;

    /**
     * Private, so bind is the only way in, and bind has already checked every argument against
     * null. The NonNull marks therefore hold for each field after construction.
     */
    private ActivityBloodPressureDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvBloodPressure,
            @NonNull ImageView ivBloodsugarLevel,
            @NonNull LinearLayout llAbnormalWarning,
            @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull WhiteTitileLayoutBinding titleLayout,
            @NonNull TextView tvBloodsugarWarning,
            @NonNull TextView tvDataSourceDesc,
            @NonNull TextView tvHeart,
            @NonNull TextView tvHeartIndicate,
            @NonNull TextView tvHighIndicate,
            @NonNull TextView tvHighPressure,
            @NonNull TextView tvKnow,
            @NonNull TextView tvLowIndicate,
            @NonNull TextView tvLowPressure) {
        this.rootView = rootView;
        this.cvBloodPressure = cvBloodPressure;
        this.ivBloodsugarLevel = ivBloodsugarLevel;
        this.llAbnormalWarning = llAbnormalWarning;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.tvBloodsugarWarning = tvBloodsugarWarning;
        this.tvDataSourceDesc = tvDataSourceDesc;
        this.tvHeart = tvHeart;
        this.tvHeartIndicate = tvHeartIndicate;
        this.tvHighIndicate = tvHighIndicate;
        this.tvHighPressure = tvHighPressure;
        this.tvKnow = tvKnow;
        this.tvLowIndicate = tvLowIndicate;
        this.tvLowPressure = tvLowPressure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout.
     *
     * @param inflater The LayoutInflater to use.
     * @return The new ActivityBloodPressureDetailBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout attributes that depend on a
        // container. The caller attaches the root itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout and attach it to the parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The new ActivityBloodPressureDetailBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The third argument is always false, even when attachToParent is true. The parent only
        // supplies layout params here, and the manual attach below keeps the return value the
        // inflated root rather than the parent, which is what bind needs.
        @NonNull View root = inflater.inflate(R.layout.activity_blood_pressure_detail, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views in the given root view to the binding.
     *
     * @param view The root view of the layout.
     * @return The new ActivityBloodPressureDetailBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureDetailBinding bind(@NonNull View view) {
        // Declared outside the labelled block so the code after it still knows which lookup
        // failed.
        int id;
        // break missingId skips the return and lands on the error path. For example, if tv_heart
        // is absent, the eight lookups before it succeed, id holds R.id.tv_heart when the break
        // runs, and the message ends with a name of the form package:id/tv_heart.
        missingId:
        {
            id = R.id.cv_blood_pressure;
            // findViewById searches this view and its descendants, and with duplicate ids the
            // first match wins. Each id must therefore be unique within the layout for every field
            // to get its intended view.
            @Nullable CardView cvBloodPressure = view.findViewById(id);
            if (cvBloodPressure == null) {
                break missingId;
            }

            id = R.id.iv_bloodsugar_level;
            @Nullable ImageView ivBloodsugarLevel = view.findViewById(id);
            if (ivBloodsugarLevel == null) {
                break missingId;
            }

            id = R.id.ll_abnormalWarning;
            @Nullable LinearLayout llAbnormalWarning = view.findViewById(id);
            if (llAbnormalWarning == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            @Nullable RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            @Nullable NestedScrollView scrollView = view.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // title_layout comes from an include, and this lookup returns the included root. The
            // nested bind then checks that root's own children and can throw on its own.
            id = R.id.title_layout;
            @Nullable View titleLayout = view.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            @NonNull WhiteTitileLayoutBinding binding_titleLayout = WhiteTitileLayoutBinding.bind(titleLayout);

            id = R.id.tv_bloodsugar_warning;
            @Nullable TextView tvBloodsugarWarning = view.findViewById(id);
            if (tvBloodsugarWarning == null) {
                break missingId;
            }

            id = R.id.tv_dataSourceDesc;
            @Nullable TextView tvDataSourceDesc = view.findViewById(id);
            if (tvDataSourceDesc == null) {
                break missingId;
            }

            id = R.id.tv_heart;
            @Nullable TextView tvHeart = view.findViewById(id);
            if (tvHeart == null) {
                break missingId;
            }

            id = R.id.tv_heart_indicate;
            @Nullable TextView tvHeartIndicate = view.findViewById(id);
            if (tvHeartIndicate == null) {
                break missingId;
            }

            id = R.id.tv_high_indicate;
            @Nullable TextView tvHighIndicate = view.findViewById(id);
            if (tvHighIndicate == null) {
                break missingId;
            }

            id = R.id.tv_high_pressure;
            @Nullable TextView tvHighPressure = view.findViewById(id);
            if (tvHighPressure == null) {
                break missingId;
            }

            id = R.id.tv_know;
            @Nullable TextView tvKnow = view.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_low_indicate;
            @Nullable TextView tvLowIndicate = view.findViewById(id);
            if (tvLowIndicate == null) {
                break missingId;
            }

            id = R.id.tv_low_pressure;
            @Nullable TextView tvLowPressure = view.findViewById(id);
            if (tvLowPressure == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is another type. The
            // argument order must match the constructor, since many arguments share the TextView
            // type and a swap would still compile.
            return new ActivityBloodPressureDetailBinding((LinearLayout) view, cvBloodPressure,
                    ivBloodsugarLevel, llAbnormalWarning, recyclerView, scrollView,
                    binding_titleLayout, tvBloodsugarWarning, tvDataSourceDesc, tvHeart,
                    tvHeartIndicate, tvHighIndicate, tvHighPressure, tvKnow, tvLowIndicate,
                    tvLowPressure);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        @NonNull String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
