/*
 * Gives typed access to six views of the fragment_device_check_blood_pressure layout, under a
 * ConstraintLayout root: a button, two text views, a RecyclerView, a nested ConstraintLayout and
 * an image. inflate creates the view tree and hands its root to bind, and bind can also wrap a
 * tree inflated elsewhere. bind checks the views in the order the fields are declared and throws
 * on the first one that is absent, so a binding it returns holds six non-null views.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class FragmentDeviceCheckBloodPressureBinding implements ViewBinding {
    /**
     * presentation: 根视图
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * presentation: 绑定设备
     */
    @NonNull
    public final Button bindDevice;
    /**
     * presentation: 绑定提示
     */
    @NonNull
    public final TextView bindPrompt;
    /**
     * presentation: 设备列表
     */
    @NonNull
    public final RecyclerView deviceList;
    /**
     * presentation: 空列表视图
     */
    @NonNull
    public final ConstraintLayout emptyListLayout;
    /**
     * presentation: 图片视图4
     */
    @NonNull
    public final ImageView imageView4;
    /**
     * presentation: 文本视图9
     */
    @NonNull
    public final TextView textView9;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private FragmentDeviceCheckBloodPressureBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button bindDevice,
            @NonNull TextView bindPrompt,
            @NonNull RecyclerView deviceList,
            @NonNull ConstraintLayout emptyListLayout,
            @NonNull ImageView imageView4,
            @NonNull TextView textView9) {
        this.rootView = rootView;
        this.bindDevice = bindDevice;
        this.bindPrompt = bindPrompt;
        this.deviceList = deviceList;
        this.emptyListLayout = emptyListLayout;
        this.imageView4 = imageView4;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceCheckBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() itself and the root has
        // no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceCheckBloodPressureBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the inflated root instead of the parent,
        // while the parent still provides layout parameters; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_check_blood_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceCheckBloodPressureBinding bind(@NonNull View rootView) {
        // The first view that cannot be found is reported by its resource name.
        int id;
        // The labeled block acts as a single exit. Each failed lookup breaks out with id still
        // holding the view that was not found, and only a full pass reaches the return inside the
        // block.
        missingId:
        {
            // Worked case: if the layout had every view but deviceList, the first two lookups pass
            // and id becomes R.id.deviceList. findViewById then returns null, and the message ends
            // in id/deviceList; the views after it are never checked.
            id = R.id.bindDevice;
            Button bindDevice = (Button) rootView.findViewById(id);
            if (bindDevice == null) {
                break missingId;
            }

            id = R.id.bindPrompt;
            TextView bindPrompt = (TextView) rootView.findViewById(id);
            if (bindPrompt == null) {
                break missingId;
            }

            id = R.id.deviceList;
            RecyclerView deviceList = (RecyclerView) rootView.findViewById(id);
            if (deviceList == null) {
                break missingId;
            }

            id = R.id.emptyListLayout;
            ConstraintLayout emptyListLayout = (ConstraintLayout) rootView.findViewById(id);
            if (emptyListLayout == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = (ImageView) rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = (TextView) rootView.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a ConstraintLayout, or this
            // line throws a ClassCastException.
            return new FragmentDeviceCheckBloodPressureBinding((ConstraintLayout) rootView, bindDevice,
                    bindPrompt, deviceList, emptyListLayout, imageView4, textView9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
