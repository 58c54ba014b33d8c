/*
 * Binds the item_service_message layout, whose LinearLayout root holds an ImageView, a nested
 * LinearLayout and twelve TextViews. The TextViews are five numbered title and description pairs
 * plus tvMsgType and tvTitle. The inflate overloads build the tree from the resource and pass its
 * root to bind, which resolves all fourteen children by id into final public fields and fails fast
 * on the first absent one. The numbered views are separate fields, not an array, so code that
 * fills them must address each of tvMsgTitle1 to tvMsgTitle5 and tvMsgDesc1 to tvMsgDesc5 by name.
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

public final class ItemServiceMessageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMsgType;

    /**
     * A LinearLayout child distinct from the root; bind finds it by ll_detail rather than reusing
     * rootView.
     */
    @NonNull
    public final LinearLayout llDetail;

    /**
     * The five numbered description fields match the five numbered title fields only by their
     * suffix digit; the binding keeps them as separate references with no shared structure.
     */
    @NonNull
    public final TextView tvMsgDesc1;

    @NonNull
    public final TextView tvMsgDesc2;

    @NonNull
    public final TextView tvMsgDesc3;

    @NonNull
    public final TextView tvMsgDesc4;

    @NonNull
    public final TextView tvMsgDesc5;

    @NonNull
    public final TextView tvMsgTitle1;

    @NonNull
    public final TextView tvMsgTitle2;

    @NonNull
    public final TextView tvMsgTitle3;

    @NonNull
    public final TextView tvMsgTitle4;

    @NonNull
    public final TextView tvMsgTitle5;

    @NonNull
    public final TextView tvMsgType;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes each argument only after checking it
     * is non-null.
     */
    private ItemServiceMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsgType,
            @NonNull LinearLayout llDetail, @NonNull TextView tvMsgDesc1,
            @NonNull TextView tvMsgDesc2, @NonNull TextView tvMsgDesc3,
            @NonNull TextView tvMsgDesc4, @NonNull TextView tvMsgDesc5,
            @NonNull TextView tvMsgTitle1, @NonNull TextView tvMsgTitle2,
            @NonNull TextView tvMsgTitle3, @NonNull TextView tvMsgTitle4,
            @NonNull TextView tvMsgTitle5, @NonNull TextView tvMsgType, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivMsgType = ivMsgType;
        this.llDetail = llDetail;
        this.tvMsgDesc1 = tvMsgDesc1;
        this.tvMsgDesc2 = tvMsgDesc2;
        this.tvMsgDesc3 = tvMsgDesc3;
        this.tvMsgDesc4 = tvMsgDesc4;
        this.tvMsgDesc5 = tvMsgDesc5;
        this.tvMsgTitle1 = tvMsgTitle1;
        this.tvMsgTitle2 = tvMsgTitle2;
        this.tvMsgTitle3 = tvMsgTitle3;
        this.tvMsgTitle4 = tvMsgTitle4;
        this.tvMsgTitle5 = tvMsgTitle5;
        this.tvMsgType = tvMsgType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the layout root as the return value
        // while giving it parent-derived layout params. addView then attaches it when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_service_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // The fourteen lookups run in field order; the first null exits the block with id still
        // set to that lookup's id.
        missingId: {
            id = R.id.iv_msg_type;
            ImageView ivMsgType = (ImageView) rootView.findViewById(id);
            if (ivMsgType == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = (LinearLayout) rootView.findViewById(id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.tv_msg_desc1;
            TextView tvMsgDesc1 = (TextView) rootView.findViewById(id);
            if (tvMsgDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_msg_desc2;
            TextView tvMsgDesc2 = (TextView) rootView.findViewById(id);
            if (tvMsgDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_msg_desc3;
            TextView tvMsgDesc3 = (TextView) rootView.findViewById(id);
            if (tvMsgDesc3 == null) {
                break missingId;
            }

            id = R.id.tv_msg_desc4;
            TextView tvMsgDesc4 = (TextView) rootView.findViewById(id);
            if (tvMsgDesc4 == null) {
                break missingId;
            }

            id = R.id.tv_msg_desc5;
            TextView tvMsgDesc5 = (TextView) rootView.findViewById(id);
            if (tvMsgDesc5 == null) {
                break missingId;
            }

            id = R.id.tv_msg_title1;
            TextView tvMsgTitle1 = (TextView) rootView.findViewById(id);
            if (tvMsgTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_msg_title2;
            TextView tvMsgTitle2 = (TextView) rootView.findViewById(id);
            if (tvMsgTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_msg_title3;
            TextView tvMsgTitle3 = (TextView) rootView.findViewById(id);
            if (tvMsgTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_msg_title4;
            TextView tvMsgTitle4 = (TextView) rootView.findViewById(id);
            if (tvMsgTitle4 == null) {
                break missingId;
            }

            id = R.id.tv_msg_title5;
            TextView tvMsgTitle5 = (TextView) rootView.findViewById(id);
            if (tvMsgTitle5 == null) {
                break missingId;
            }

            id = R.id.tv_msg_type;
            TextView tvMsgType = (TextView) rootView.findViewById(id);
            if (tvMsgType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root cast assumes the layout's
            // top element is a LinearLayout; otherwise a ClassCastException is thrown here instead
            // of the missing-view error.
            return new ItemServiceMessageBinding((LinearLayout) rootView, ivMsgType, llDetail,
                    tvMsgDesc1, tvMsgDesc2, tvMsgDesc3, tvMsgDesc4, tvMsgDesc5, tvMsgTitle1,
                    tvMsgTitle2, tvMsgTitle3, tvMsgTitle4, tvMsgTitle5, tvMsgType, tvTitle);
        }
        // Example: if tv_msg_title3 is absent, all five descriptions and titles 1 and 2 were
        // already found, id is R.id.tv_msg_title3, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
