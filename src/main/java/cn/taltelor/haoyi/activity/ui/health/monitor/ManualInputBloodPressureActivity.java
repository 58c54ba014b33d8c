package cn.taltelor.haoyi.activity.ui.health.monitor;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;

/**
 * Manual blood-pressure entry screen; only the title and layout are set here.
 */
public class ManualInputBloodPressureActivity extends BaseActivity {
    @Override
    public void init() {
        setTitle("手工录入");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_input_blood_pressure;
    }
}
