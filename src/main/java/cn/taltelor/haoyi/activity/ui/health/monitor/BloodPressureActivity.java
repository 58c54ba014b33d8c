package cn.taltelor.haoyi.activity.ui.health.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.ui.health.monitor.fragments.BloodPressureMeasureFragment;
import cn.taltelor.haoyi.databinding.ActivityBloodPressureBinding;

/**
 * Measures blood pressure with the Bluetooth meter: hosts BloodPressureMeasureFragment, which
 * scans, connects, measures and then replaces this screen with the result; the link below it
 * opens the history.
 */
public class BloodPressureActivity extends BaseActivity<ActivityBloodPressureBinding> {
    private static final String MEASURE_FRAGMENT_TAG = "BloodPressureMeasureFragment";

    @Override
    public void init() {
        // The header (back, close, title) is part of the fragment's layout, so it can only be
        // wired once the fragment's view exists; BaseActivity.setBack ran before that.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof BloodPressureMeasureFragment) {
                    TextView titleView = v.findViewById(R.id.titleView);
                    if (titleView != null) {
                        titleView.setText("血压测量");
                    }
                    // Back and close both leave the measurement; the fragment stops the Bluetooth
                    // session when it is destroyed.
                    View fallback = v.findViewById(R.id.fallback);
                    if (fallback != null) {
                        fallback.setOnClickListener(view -> {
                            // Back reports RESULT_OK to the caller; close finishes without setting
                            // a result.
                            setResult(RESULT_OK);
                            finish();
                        });
                    }
                    View close = v.findViewById(R.id.close);
                    if (close != null) {
                        close.setOnClickListener(view -> finish());
                    }
                }
            }
        }, false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment restored = fragmentManager.findFragmentByTag(MEASURE_FRAGMENT_TAG);
        // Runs before the add below, because the container id has to be in the layout when the
        // fragment's view is placed.
        int containerId = addFragmentContainer(restored);
        // A fragment restored after the process was killed is already bound to that container.
        if (restored == null) {
            fragmentManager.beginTransaction()
                    .add(containerId, BloodPressureMeasureFragment.newInstance(), MEASURE_FRAGMENT_TAG)
                    .commitNow();
        }

        TextView history = vBinding.showBloodPressureHistory;
        history.setText("查看历史记录");
        history.setOnClickListener(v -> {
            Intent intent = new Intent(this, BloodPressureHistoryActivity.class);
            startActivity(intent);
        });
    }

    /**
     * The layout has no fragment container, so one is put above the history link. A restored
     * fragment looks for the container id it had, so that id is given again.
     */
    private int addFragmentContainer(@Nullable Fragment restored) {
        FrameLayout container = new FrameLayout(this);
        // A fragment's id is the id of the container it was added to.
        container.setId(restored != null ? restored.getId() : View.generateViewId());
        TextView anchor = vBinding.showBloodPressureHistory;
        ViewGroup parent = (ViewGroup) anchor.getParent();
        // Inserting at the anchor's index pushes the history link down one slot, so the container
        // sits right above it.
        parent.addView(container, parent.indexOfChild(anchor),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container.getId();
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_pressure;
    }
}
