/*
 * Wraps the view tree of the activity_record_scale layout in one object that holds typed
 * references to twenty-two named child views and the LinearLayout root. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing tree to bind. Both routes
 * end in bind, which looks up every view by id and only then calls the private constructor. Each
 * reference is stored in a final field, so a binding never changes which views it points to. A
 * tree that lacks any of the ids makes bind throw instead of returning a partly filled object.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the tree through
 * getRoot.
 */
public final class ActivityRecordScaleBinding implements ViewBinding {
    /**
     * This field, like every public view field here, is assigned only after bind has seen a
     * non-null lookup, which is what the NonNull annotations rest on.
     */
    @NonNull
    public final CommonScaleView ScaleView1;
    @NonNull
    public final CommonScaleView ScaleView2;
    @NonNull
    public final CommonScaleView ScaleView3;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final ConstraintLayout clTime;
    @NonNull
    public final ConstraintLayout clTimePoint;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivArrow2;
    @NonNull
    public final LinearLayout llType2;
    @NonNull
    public final LinearLayout llType3;
    @NonNull
    public final TextView tvItem1;
    @NonNull
    public final TextView tvItem2;
    @NonNull
    public final TextView tvItem3;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimePoint;
    @NonNull
    public final TextView tvUnit1;
    @NonNull
    public final TextView tvUnit2;
    @NonNull
    public final TextView tvUnit3;
    @NonNull
    public final TextView tvValue1;
    @NonNull
    public final TextView tvValue2;
    @NonNull
    public final TextView tvValue3;
    /**
     * Kept private and narrowed to LinearLayout; bind casts the view it receives to this type
     * after all lookups have passed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind. It performs no checks of its own and relies on
     * bind having already rejected every null.
     */
    private ActivityRecordScaleBinding(@NonNull LinearLayout rootView, @NonNull CommonScaleView ScaleView1,
            @NonNull CommonScaleView ScaleView2, @NonNull CommonScaleView ScaleView3, @NonNull Button btnDelete,
            @NonNull Button btnSave, @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout clTimePoint,
            @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull LinearLayout llType2,
            @NonNull LinearLayout llType3, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
            @NonNull TextView tvItem3, @NonNull TextView tvTime, @NonNull TextView tvTimePoint,
            @NonNull TextView tvUnit1, @NonNull TextView tvUnit2, @NonNull TextView tvUnit3,
            @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3) {
        this.rootView = rootView;
        this.ScaleView1 = ScaleView1;
        this.ScaleView2 = ScaleView2;
        this.ScaleView3 = ScaleView3;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.clTime = clTime;
        this.clTimePoint = clTimePoint;
        this.ivArrow = ivArrow;
        this.ivArrow2 = ivArrow2;
        this.llType2 = llType2;
        this.llType3 = llType3;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvTime = tvTime;
        this.tvTimePoint = tvTimePoint;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvUnit3 = tvUnit3;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
    }

    /**
     * Returns the exact view that was passed to bind, narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ActivityRecordScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed to the inflater even when attaching. The parent is still supplied so the
        // inflater can build the root's layout params from it, and attaching is done afterwards by
        // hand.
        View root = inflater.inflate(R.layout.activity_record_scale, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only the subtree under root, so attaching first does not change what it
        // finds.
        return bind(root);
    }

    @NonNull
    public static ActivityRecordScaleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labeled block sends every failed lookup to the shared error path below. When all
        // lookups succeed, the return inside the block skips that path entirely.
        missingId: {
            id = R.id.ScaleView1;
            // findViewById searches the root and all of its descendants, so these views need not
            // be direct children. Its generic result is cast to the declared type, so a view with
            // this id but another class raises ClassCastException here.
            CommonScaleView ScaleView1 = rootView.findViewById(id);
            if (ScaleView1 == null) {
                break missingId;
            }

            id = R.id.ScaleView2;
            CommonScaleView ScaleView2 = rootView.findViewById(id);
            if (ScaleView2 == null) {
                break missingId;
            }

            id = R.id.ScaleView3;
            CommonScaleView ScaleView3 = rootView.findViewById(id);
            if (ScaleView3 == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_time;
            ConstraintLayout clTime = rootView.findViewById(id);
            if (clTime == null) {
                break missingId;
            }

            id = R.id.cl_time_point;
            ConstraintLayout clTimePoint = rootView.findViewById(id);
            if (clTimePoint == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_arrow2;
            ImageView ivArrow2 = rootView.findViewById(id);
            if (ivArrow2 == null) {
                break missingId;
            }

            id = R.id.ll_type2;
            LinearLayout llType2 = rootView.findViewById(id);
            if (llType2 == null) {
                break missingId;
            }

            id = R.id.ll_type3;
            LinearLayout llType3 = rootView.findViewById(id);
            if (llType3 == null) {
                break missingId;
            }

            // The lookups run in a fixed order and the scan stops at the first missing id. If
            // tv_item1 were absent, the eleven lookups before it would pass, id would hold
            // R.id.tv_item1 at the break, and the exception would name tv_item1 even if tv_value3
            // were missing too.
            id = R.id.tv_item1;
            TextView tvItem1 = rootView.findViewById(id);
            if (tvItem1 == null) {
                break missingId;
            }

            id = R.id.tv_item2;
            TextView tvItem2 = rootView.findViewById(id);
            if (tvItem2 == null) {
                break missingId;
            }

            id = R.id.tv_item3;
            TextView tvItem3 = rootView.findViewById(id);
            if (tvItem3 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_point;
            TextView tvTimePoint = rootView.findViewById(id);
            if (tvTimePoint == null) {
                break missingId;
            }

            id = R.id.tv_unit1;
            TextView tvUnit1 = rootView.findViewById(id);
            if (tvUnit1 == null) {
                break missingId;
            }

            id = R.id.tv_unit2;
            TextView tvUnit2 = rootView.findViewById(id);
            if (tvUnit2 == null) {
                break missingId;
            }

            id = R.id.tv_unit3;
            TextView tvUnit3 = rootView.findViewById(id);
            if (tvUnit3 == null) {
                break missingId;
            }

            id = R.id.tv_value1;
            TextView tvValue1 = rootView.findViewById(id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tv_value2;
            TextView tvValue2 = rootView.findViewById(id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.tv_value3;
            TextView tvValue3 = rootView.findViewById(id);
            if (tvValue3 == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed, so a root of the wrong class
            // shows up as a ClassCastException, not as a missing view.
            return new ActivityRecordScaleBinding((LinearLayout) rootView, ScaleView1, ScaleView2, ScaleView3,
                    btnDelete, btnSave, clTime, clTimePoint, ivArrow, ivArrow2, llType2, llType3, tvItem1, tvItem2,
                    tvItem3, tvTime, tvTimePoint, tvUnit1, tvUnit2, tvUnit3, tvValue1, tvValue2, tvValue3);
        }
        // This line is reached only through a break, so id always holds the id whose lookup
        // returned null. getResourceName gives the full package:type/entry form, such as
        // cn.taltelor.haoyi:id/tv_item1.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull return contract of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
