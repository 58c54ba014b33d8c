/*
 * Lets the user set systolic and diastolic values on two scale views and pick a time, then opens
 * BloodPressureResultActivity with a BloodPressure built from them. The two value TextViews and
 * the time TextView are the state both handlers share: each scale change writes its text, and the
 * save button parses the values back from that text, not from the scale views. The time picker
 * only offers dates from five years before the screen opened up to that moment. Both the save
 * button and the auto-measure button finish the host activity after starting the next one.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.model.BloodPressure;
import cn.taltelor.haoyi.activity.ui.health.monitor.BloodPressureActivity;
import cn.taltelor.haoyi.activity.ui.health.monitor.BloodPressureResultActivity;
import cn.taltelor.haoyi.commons.DateUtils;
import cn.taltelor.haoyi.views.BaseFragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chiului.ScaleView;

import java.util.Calendar;
import java.util.Objects;

public class ManualInputBloodPressureFragment extends BaseFragment {
    public ManualInputBloodPressureFragment() {
        super(R.layout.fragment_manual_input_blood_pressure);
    }

    public static ManualInputBloodPressureFragment newInstance() {
        ManualInputBloodPressureFragment instance = new ManualInputBloodPressureFragment();
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, so this setup runs once the activity exists.
        if (null == getActivity()) {
            return;
        }
        ScaleView systolicPressureScaleView = getActivity().findViewById(R.id.systolicPressureScaleView);
        final TextView systolicPressureValue = getActivity().findViewById(R.id.systolicPressureValue);
        // The float scale value is truncated, so 120.7 shows as "120".
        systolicPressureScaleView.setOnScaleChangeListener(value -> {
            systolicPressureValue.setText(String.valueOf((int) value));
        });

        ScaleView diastolicPressureScaleView = getActivity().findViewById(R.id.diastolicPressureScaleView);
        final TextView diastolicPressureValue = getActivity().findViewById(R.id.diastolicPressureValue);
        diastolicPressureScaleView.setOnScaleChangeListener(value -> {
            diastolicPressureValue.setText(String.valueOf((int) value));
        });

        TextView dateTimeView = getActivity().findViewById(R.id.dateTimeView);

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // endDate is taken once here, so the picker cannot go past the time the screen was set up.
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 5);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // The time field starts at the current time, in DateUtils' string format.
        dateTimeView.setText(DateUtils.dateToString(selectedDate.getTime()));
        getActivity().findViewById(R.id.timeLayout).setOnClickListener(v -> {
            try {
                // The picker opens on the time currently shown; if that text does not parse,
                // selectedDate keeps its last value and the error is logged.
                selectedDate.setTime(Objects.requireNonNull(DateUtils.stringToDate(dateTimeView.getText().toString())));
            } catch (Exception e) {
                Log.e("ERROR", "日期格式错误，无法把" + dateTimeView.getText() + "转换为Date类型");
            }
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), (date, v1) -> {
                dateTimeView.setText(DateUtils.dateToString(date));
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(true)
                    .setDividerColor(Color.DKGRAY)
                    .setContentTextSize(21)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .build();
            pvTime.show();
        });
        Button saveButton = getActivity().findViewById(R.id.saveButton);
        saveButton.setOnClickListener(view -> {
            BloodPressure bloodPressure = new BloodPressure();
            bloodPressure.setType(BloodPressure.Type.BY_USER_INPUT);
            // Values come from the TextViews, so before any scale change they are the layout's
            // initial text, and that text must parse as an integer.
            bloodPressure.setHigh(Integer.parseInt(systolicPressureValue.getText().toString()));
            bloodPressure.setLow(Integer.parseInt(diastolicPressureValue.getText().toString()));
            // Manual entry records no pulse, so it is set to 0.
            bloodPressure.setPulse(0);
            bloodPressure.setTime(DateUtils.stringToDate(dateTimeView.getText().toString()));
            Intent intent = new Intent(getContext(), BloodPressureResultActivity.class);
            intent.putExtra(BloodPressure.INTENT_KEY, bloodPressure);
            getActivity().startActivity(intent);
            // 结束该Activity
            requireActivity().finish();
        });
        // 自动测量按钮
        View autoMeasureButton = requireActivity().findViewById(R.id.autoMeasure);
        // Switches to automatic measurement and closes this screen in the same way.
        autoMeasureButton.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), BloodPressureActivity.class);
            requireActivity().startActivity(intent);
            requireActivity().finish();
        });
    }
}
