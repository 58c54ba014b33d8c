/*
 * Holds direct references to the seven TextViews of the item_member_list layout, under a
 * RelativeLayout root. Both inflate overloads create the tree from that resource and delegate to
 * bind. bind looks the children up in a fixed order and builds the binding only when all seven are
 * present. A single missing child aborts with a NullPointerException naming its resource, so a
 * layout edit that drops or renames one of these ids fails at bind time rather than at first use.
 * The fields are final and set once in the private constructor.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ItemMemberListBinding implements ViewBinding {

    /**
     * Private root returned by getRoot, typed RelativeLayout because bind casts the view it
     * receives to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvIdcard;

    @NonNull
    public final TextView tvIdcardLabel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRelation;

    @NonNull
    public final TextView tvSex;

    private ItemMemberListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDel,
            @NonNull TextView tvFlag, @NonNull TextView tvIdcard, @NonNull TextView tvIdcardLabel,
            @NonNull TextView tvName, @NonNull TextView tvRelation, @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.tvDel = tvDel;
        this.tvFlag = tvFlag;
        this.tvIdcard = tvIdcard;
        this.tvIdcardLabel = tvIdcardLabel;
        this.tvName = tvName;
        this.tvRelation = tvRelation;
        this.tvSex = tvSex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment, so the caller decides where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the item's own root even when
        // parent is given. addView then attaches it only on request, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_member_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Lookups run in the same order as the fields and stop at the first null. For example, if
        // tv_idcard is absent, tv_idcardLabel and the later ids are never searched.
        missingId: {
            id = R.id.tv_del;
            TextView tvDel = (TextView) rootView.findViewById(id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView tvFlag = (TextView) rootView.findViewById(id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_idcard;
            TextView tvIdcard = (TextView) rootView.findViewById(id);
            if (tvIdcard == null) {
                break missingId;
            }

            id = R.id.tv_idcardLabel;
            TextView tvIdcardLabel = (TextView) rootView.findViewById(id);
            if (tvIdcardLabel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_relation;
            TextView tvRelation = (TextView) rootView.findViewById(id);
            if (tvRelation == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = (TextView) rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            return new ItemMemberListBinding((RelativeLayout) rootView, tvDel, tvFlag, tvIdcard,
                    tvIdcardLabel, tvName, tvRelation, tvSex);
        }
        // getResourceName turns the numeric id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
