package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

/**
 * Auto-generated ViewBinding class for the activity_blood_pressure_calendar.xml layout.
 * This class provides direct access to views without using findViewById.
 */
public final class ActivityBloodPressureCalendarBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so the layout's root element must stay a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLastDate;

    @NonNull
    public final ImageView ivNextDate;

    @NonNull
    public final TextView monthTextView;

    @NonNull
    public final RecyclerView recy;

    @NonNull
    public final RecyclerView recyRecord;

    /**
     * This field is a nested binding for an included layout, not a raw view; its own views are
     * reached through it.
     */
    @NonNull
    public final WhiteTitileLayoutBinding titleLayout;

    private ActivityBloodPressureCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLastDate,
            @NonNull ImageView ivNextDate,
            @NonNull TextView monthTextView,
            @NonNull RecyclerView recy,
            @NonNull RecyclerView recyRecord,
            @NonNull WhiteTitileLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.ivLastDate = ivLastDate;
        this.ivNextDate = ivNextDate;
        this.monthTextView = monthTextView;
        this.recy = recy;
        this.recyRecord = recyRecord;
        this.titleLayout = titleLayout;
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
     * @return The new ActivityBloodPressureCalendarBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout and attach it to the parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The new ActivityBloodPressureCalendarBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The view is inflated without attaching so that bind receives the layout root rather than
        // the parent.
        @NonNull View root = inflater.inflate(R.layout.activity_blood_pressure_calendar, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views in the given root view to the binding.
     *
     * @param view The root view of the layout.
     * @return The new ActivityBloodPressureCalendarBinding instance.
     */
    @NonNull
    public static ActivityBloodPressureCalendarBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so a break reports the first view that is
        // absent.
        int id;
        missingId:
        {
            id = R.id.iv_last_date;
            @Nullable ImageView ivLastDate = view.findViewById(id);
            if (ivLastDate == null) {
                break missingId;
            }

            id = R.id.iv_next_date;
            @Nullable ImageView ivNextDate = view.findViewById(id);
            if (ivNextDate == null) {
                break missingId;
            }

            // The resource id month_TextView keeps its mixed case; the field name is derived from
            // it, so renaming the id renames the field.
            id = R.id.month_TextView;
            @Nullable TextView monthTextView = view.findViewById(id);
            if (monthTextView == null) {
                break missingId;
            }

            id = R.id.recy;
            @Nullable RecyclerView recy = view.findViewById(id);
            if (recy == null) {
                break missingId;
            }

            id = R.id.recy_record;
            @Nullable RecyclerView recyRecord = view.findViewById(id);
            if (recyRecord == null) {
                break missingId;
            }

            // The include only needs its container to exist here; its inner views are checked by
            // the nested bind, which can throw on its own.
            id = R.id.title_layout;
            @Nullable View titleLayout = view.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // If a view inside the included layout is missing, the nested bind throws with its own
            // id, not with title_layout.
            @NonNull WhiteTitileLayoutBinding binding_titleLayout = WhiteTitileLayoutBinding.bind(titleLayout);

            // Throws ClassCastException if the given view is not a LinearLayout.
            return new ActivityBloodPressureCalendarBinding((LinearLayout) view, ivLastDate,
                    ivNextDate, monthTextView, recy, recyRecord, binding_titleLayout);
        }
        // The message names only the first missing id in lookup order, even if several are absent.
        @NonNull String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
