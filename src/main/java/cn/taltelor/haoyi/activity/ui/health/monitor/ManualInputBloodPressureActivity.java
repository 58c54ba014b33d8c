package cn.taltelor.haoyi.activity.ui.health.monitor;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.ui.health.monitor.fragments.ManualInputBloodPressureFragment;

/**
 * Manual blood-pressure entry screen: the title, and the entry form (ManualInputBloodPressureFragment).
 */
public class ManualInputBloodPressureActivity extends BaseActivity {
    @Override
    public void init() {
        setTitle("手工录入");
        // The entry form is the fragment; a restored activity has it back already.
        if (getSupportFragmentManager().findFragmentById(R.id.manualInputFragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.manualInputFragment, ManualInputBloodPressureFragment.newInstance()).commitNow();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_input_blood_pressure;
    }
}
