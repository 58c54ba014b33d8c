/*
 * Shows the health monitoring list, which currently holds one blood-pressure entry. The list
 * starts empty. A remote request for the latest reading then adds the entry, and if that request
 * fails, the newest locally stored reading is used instead. Both paths build the same kind of
 * HealthMonitorItem and differ only in where the value comes from.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor;

import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.data.BloodPressureRemoteRepository;
import cn.taltelor.haoyi.activity.data.BloodPressureRepository;
import cn.taltelor.haoyi.activity.data.model.BloodPressure;
import cn.taltelor.haoyi.activity.data.model.BloodPressureLatestResponse;
import cn.taltelor.haoyi.activity.data.model.HealthMonitorItem;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class HealthMonitorActivity extends BaseActivity {
    @Override
    public void init() {
        setTitle("健康监测");
        ImageView fallback = findViewById(R.id.fallback);
        // The back icon closes the screen with RESULT_OK and no result data.
        fallback.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        // The list starts empty and the entry arrives later through adapter.add. add posts the
        // refresh to the thread that built the adapter, so the callbacks below need not run on the
        // main thread.
        final HealthMonitorListItemAdapter adapter = new HealthMonitorListItemAdapter(new ArrayList<>());

        RecyclerView view = findViewById(R.id.healthMonitorList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);

        BloodPressureRemoteRepository.getInstance().findLast(new HttpRequestUtils.HttpCallback<BloodPressureLatestResponse>() {
            @Override
            public void onFailure(Call call, Exception error) {
                Log.e("血压", "获取最后一次血压数据出现问题: " + error.getLocalizedMessage(), error);
                // Falls back to the newest locally stored reading; null means nothing is stored.
                BloodPressure bloodPressure = BloodPressureRepository.getInstance().findLast();

                HealthMonitorItem bloodPressureItem = new HealthMonitorItem();
                bloodPressureItem.setType(HealthMonitorItem.Type.BLOOD_PRESSURE);
                bloodPressureItem.setUnit(HealthMonitorItem.Type.BLOOD_PRESSURE.getUnit());
                // The value puts low first, then high: low 80 and high 120 give "80/120". With no
                // stored reading the value is "--/--".
                bloodPressureItem.setValue(bloodPressure == null ? "--/--" : (bloodPressure.getLow() + "/" + bloodPressure.getHigh()));

                adapter.add(bloodPressureItem);
            }

            @Override
            public void onResponse(Call call, BloodPressureLatestResponse response) {
                HealthMonitorItem bloodPressureItem = new HealthMonitorItem();
                bloodPressureItem.setType(HealthMonitorItem.Type.BLOOD_PRESSURE);
                bloodPressureItem.setUnit(HealthMonitorItem.Type.BLOOD_PRESSURE.getUnit());
                // A successful reply with no data shows an empty value, not the "--/--"
                // placeholder used on failure.
                if (response.getData() != null) {
                    bloodPressureItem.setValue(response.getData().getLow().getIndexValue() + "/" + response.getData().getHigh().getIndexValue());
                } else {
                    bloodPressureItem.setValue("");
                }

                adapter.add(bloodPressureItem);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_monitor;
    }
}
