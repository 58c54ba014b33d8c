/*
 * Maps the activity_session layout, rooted in a ConstraintLayout, onto eleven typed view fields.
 * Among them are a CustomChatLayout and a CircleImageView from the circleimageview library. bind
 * walks the ids in a fixed order, stops at the first one it cannot find and throws with that id's
 * resource name, so only a complete set reaches the private constructor. The inflate overloads put
 * layout inflation in front of bind and can attach the new root to a parent afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.session.CustomChatLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySessionBinding implements ViewBinding {
    @NonNull
    public final CustomChatLayout chatLayout;
    @NonNull
    public final ConstraintLayout clStateTip;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ImageView fallback;
    @NonNull
    public final LinearLayout messageFragmentContainer;
    @NonNull
    public final CircleImageView sessionDoctorAvatarImage;
    @NonNull
    public final TextView sessionDoctorName;
    @NonNull
    public final ConstraintLayout sessionPatiantInfo;
    @NonNull
    public final TextView sessionPatientName;
    @NonNull
    public final TextView sessionState;
    @NonNull
    public final TextView tvTip;
    /**
     * Private, unlike the child fields, and typed ConstraintLayout so getRoot can return the
     * narrower type without a cast. ConstraintLayout also appears as three of the child fields,
     * which are separate views.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind. It only assigns fields and depends on bind for
     * the null checks.
     */
    private ActivitySessionBinding(@NonNull ConstraintLayout rootView, @NonNull CustomChatLayout chatLayout,
            @NonNull ConstraintLayout clStateTip, @NonNull ConstraintLayout constraintLayout4,
            @NonNull ImageView fallback, @NonNull LinearLayout messageFragmentContainer,
            @NonNull CircleImageView sessionDoctorAvatarImage, @NonNull TextView sessionDoctorName,
            @NonNull ConstraintLayout sessionPatiantInfo, @NonNull TextView sessionPatientName,
            @NonNull TextView sessionState, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.clStateTip = clStateTip;
        this.constraintLayout4 = constraintLayout4;
        this.fallback = fallback;
        this.messageFragmentContainer = messageFragmentContainer;
        this.sessionDoctorAvatarImage = sessionDoctorAvatarImage;
        this.sessionDoctorName = sessionDoctorName;
        this.sessionPatiantInfo = sessionPatiantInfo;
        this.sessionPatientName = sessionPatientName;
        this.sessionState = sessionState;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; the parent is passed only for layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySessionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The label lets each failed lookup skip straight to the error path that follows the
        // block.
        missingId: {
            id = R.id.chat_layout;
            // The result of findViewById is cast to CustomChatLayout on assignment. A view with
            // this id but another class therefore raises ClassCastException here, not the
            // missing-view exception.
            CustomChatLayout chatLayout = rootView.findViewById(id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.cl_state_tip;
            ConstraintLayout clStateTip = rootView.findViewById(id);
            if (clStateTip == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = rootView.findViewById(id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.fallback;
            ImageView fallback = rootView.findViewById(id);
            if (fallback == null) {
                break missingId;
            }

            id = R.id.message_fragment_container;
            LinearLayout messageFragmentContainer = rootView.findViewById(id);
            if (messageFragmentContainer == null) {
                break missingId;
            }

            // If session_doctor_avatar_image were absent, the five lookups before it would pass
            // and id would hold its value at the break. The message would then end with
            // id/session_doctor_avatar_image, and the later lookups would never run.
            id = R.id.session_doctor_avatar_image;
            CircleImageView sessionDoctorAvatarImage = rootView.findViewById(id);
            if (sessionDoctorAvatarImage == null) {
                break missingId;
            }

            id = R.id.session_doctor_name;
            TextView sessionDoctorName = rootView.findViewById(id);
            if (sessionDoctorName == null) {
                break missingId;
            }

            id = R.id.session_patiant_info;
            ConstraintLayout sessionPatiantInfo = rootView.findViewById(id);
            if (sessionPatiantInfo == null) {
                break missingId;
            }

            id = R.id.session_patient_name;
            TextView sessionPatientName = rootView.findViewById(id);
            if (sessionPatientName == null) {
                break missingId;
            }

            id = R.id.session_state;
            TextView sessionState = rootView.findViewById(id);
            if (sessionState == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException at this point.
            return new ActivitySessionBinding((ConstraintLayout) rootView, chatLayout, clStateTip, constraintLayout4,
                    fallback, messageFragmentContainer, sessionDoctorAvatarImage, sessionDoctorName,
                    sessionPatiantInfo, sessionPatientName, sessionState, tvTip);
        }
        // Reached only through a break, so id holds the first missing id. getResourceName expands
        // it to package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
