/*
 * Gives typed access to the eleven named views of the activity_settings layout under a
 * LinearLayout root: seven LinearLayout rows and four TextViews. Every instance is created through
 * bind. bind checks each id in turn and either returns a fully populated binding or throws, naming
 * the first id it could not find. The inflate overloads only add inflation and optional attachment
 * in front of bind.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

/**
 * Implements ViewBinding, so getRoot gives interface-level access to the inflated tree.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout about;
    @NonNull
    public final LinearLayout cacheManager;
    @NonNull
    public final TextView cacheSize;
    @NonNull
    public final TextView logout;
    @NonNull
    public final LinearLayout logoutAccount;
    @NonNull
    public final LinearLayout privatePolicyLayout;
    @NonNull
    public final LinearLayout serviceProtocolLayout;
    @NonNull
    public final TextView test;
    @NonNull
    public final LinearLayout updatePasswordLayout;
    @NonNull
    public final LinearLayout version;
    @NonNull
    public final TextView versionName;
    /**
     * Private, and narrowed to LinearLayout by the cast in bind; getRoot is the only way to read
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private and free of validation; bind has already checked all eleven views for null before it
     * calls here.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
            @NonNull LinearLayout cacheManager, @NonNull TextView cacheSize, @NonNull TextView logout,
            @NonNull LinearLayout logoutAccount, @NonNull LinearLayout privatePolicyLayout,
            @NonNull LinearLayout serviceProtocolLayout, @NonNull TextView test, @NonNull LinearLayout updatePasswordLayout,
            @NonNull LinearLayout version, @NonNull TextView versionName) {
        this.rootView = rootView;
        this.about = about;
        this.cacheManager = cacheManager;
        this.cacheSize = cacheSize;
        this.logout = logout;
        this.logoutAccount = logoutAccount;
        this.privatePolicyLayout = privatePolicyLayout;
        this.serviceProtocolLayout = serviceProtocolLayout;
        this.test = test;
        this.updatePasswordLayout = updatePasswordLayout;
        this.version = version;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root receives no layout params from a container and
        // remains detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. The parent only supplies layout params, so
        // when attachToParent is true it must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out of this block to the error path, and a complete set returns
        // from inside it.
        missingId: {
            id = R.id.about;
            // Each result is cast to the declared type on assignment, so a view with the right id
            // but the wrong class fails with ClassCastException instead of a missing-view error.
            LinearLayout about = rootView.findViewById(id);
            if (about == null) {
                break missingId;
            }

            id = R.id.cacheManager;
            LinearLayout cacheManager = rootView.findViewById(id);
            if (cacheManager == null) {
                break missingId;
            }

            id = R.id.cacheSize;
            TextView cacheSize = rootView.findViewById(id);
            if (cacheSize == null) {
                break missingId;
            }

            id = R.id.logout;
            TextView logout = rootView.findViewById(id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.logoutAccount;
            LinearLayout logoutAccount = rootView.findViewById(id);
            if (logoutAccount == null) {
                break missingId;
            }

            id = R.id.privatePolicyLayout;
            LinearLayout privatePolicyLayout = rootView.findViewById(id);
            if (privatePolicyLayout == null) {
                break missingId;
            }

            id = R.id.serviceProtocolLayout;
            LinearLayout serviceProtocolLayout = rootView.findViewById(id);
            if (serviceProtocolLayout == null) {
                break missingId;
            }

            // If both test and version were missing, the scan would stop at test, the eighth
            // lookup, and only test would be named, because version is never reached.
            id = R.id.test;
            TextView test = rootView.findViewById(id);
            if (test == null) {
                break missingId;
            }

            id = R.id.updatePasswordLayout;
            LinearLayout updatePasswordLayout = rootView.findViewById(id);
            if (updatePasswordLayout == null) {
                break missingId;
            }

            id = R.id.version;
            LinearLayout version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }

            id = R.id.versionName;
            TextView versionName = rootView.findViewById(id);
            if (versionName == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups pass, so a root of the wrong class
            // shows up as a ClassCastException here.
            return new ActivitySettingsBinding((LinearLayout) rootView, about, cacheManager, cacheSize, logout,
                    logoutAccount, privatePolicyLayout, serviceProtocolLayout, test, updatePasswordLayout, version,
                    versionName);
        }
        // Reached only through a break, so id is the first id that was not found. getResourceName
        // gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
