/*
 * Lets the user choose how to get a blood-pressure reading: from a fixed list of two device
 * models, by manual entry, or by viewing past readings. Tapping any device entry opens
 * BloodPressureActivity, and the other two choices open their own screens.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.data.model.DeviceItem;

import java.util.ArrayList;
import java.util.List;

public class HealthMonitorDeviceListActivity extends BaseActivity {
    RecyclerView recyclerView;

    @Override
    public void init() {
        setTitle("选择血压计");

        ImageView fallback = findViewById(R.id.fallback);
        fallback.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        recyclerView = findViewById(R.id.healthMonitorDeviceList);

        List<DeviceItem> deviceItems = new ArrayList<>();
        // The list is built in code, not discovered. Both entries have the blood-pressure type and
        // the same display name, and differ only in model.
        DeviceItem firstItem = new DeviceItem(DeviceItem.Type.BLOOD_PRESSURE, "脉搏波血压计", "BP-37B", "", "");
        DeviceItem secondItem = new DeviceItem(DeviceItem.Type.BLOOD_PRESSURE, "脉搏波血压计", "BA-53A", "", "");
        deviceItems.add(firstItem);
        deviceItems.add(secondItem);

        DeviceListItemAdapter adapter = new DeviceListItemAdapter(deviceItems,
                new DeviceBondListener() {
                    @Override
                    public void onClickDevice(DeviceItem item) {
                        // The tapped item is not read here, so every entry opens the same
                        // measuring screen with no extras.
                        Intent intent = new Intent(HealthMonitorDeviceListActivity.this, BloodPressureActivity.class);
                        startActivity(intent);
                    }
                });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        Button manualButton = findViewById(R.id.health_monitor_device_list_manual_button);
        manualButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ManualInputBloodPressureActivity.class);
            startActivity(intent);
            // Finishing here means backing out of manual entry skips this list. Opening history
            // below does not finish, so back returns here.
            finish();
        });

        final TextView history = findViewById(R.id.health_monitor_device_list_history_text_view);
        history.setOnClickListener((v -> {
            Intent intent = new Intent(this, BloodPressureHistoryActivity.class);
            startActivity(intent);
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_monitor_device_list;
    }
}
