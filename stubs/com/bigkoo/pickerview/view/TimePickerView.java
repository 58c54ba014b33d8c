/* Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served here): the calls this app makes. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Wheels for the date parts that type enables (year, month, day, hour, minute, second), each
 * followed by its label. Every wheel's range follows the range dates and the parts above it, so
 * the chosen time stays within the range; parts without a wheel keep the initial date's value.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final int contentTextSize;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    /**
     * type and labels run year to second (null type: year, month, day). A null start or end is
     * 1900-01-01 00:00:00 or 2100-12-31 23:59:59; a null date is now.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar start, Calendar end, Calendar date, String submitText, String cancelText,
                          int contentTextSize) {
        super(context, submitText, cancelText);
        this.listener = listener;
        this.type = type != null ? type : new boolean[]{true, true, true, false, false, false};
        this.labels = labels;
        this.contentTextSize = contentTextSize;
        this.start = start != null ? (Calendar) start.clone() : calendar(1900, 0, 1, 0, 0, 0);
        this.end = end != null ? (Calendar) end.clone() : calendar(2100, 11, 31, 23, 59, 59);
        this.current = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp();
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            wheels[i] = addWheel(row);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(field, newVal - shown(field));
                    clamp();
                }
            });
            if (labels != null && i < labels.length && labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                // contentTextSize sizes only the labels in this stub; in Android-PickerView it
                // sets the size of the wheel text.
                if (contentTextSize > 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                }
                row.addView(label);
            }
        }
        clamp();
        return row;
    }

    @Override
    protected void onSubmit(View submitButton) {
        listener.onTimeSelect(current.getTime(), submitButton);
    }

    /** Brings each part into its range, top part first, and updates the wheels. */
    private void clamp() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? Math.min(end.get(field), current.getActualMaximum(field))
                    : current.getActualMaximum(field);
            int value = Math.max(min, Math.min(max, current.get(field)));
            if (value != current.get(field)) {
                set(field, value);
            }
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                wheel.setMinValue(min + shown(field));
                wheel.setMaxValue(max + shown(field));
                wheel.setValue(value + shown(field));
                wheel.setWrapSelectorWheel(false);
            }
        }
    }

    /** Sets a part; a year or month change keeps the day within the new month. */
    private void set(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
    }

    /** Months show as 1 to 12. */
    private static int shown(int field) {
        return field == Calendar.MONTH ? 1 : 0;
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
