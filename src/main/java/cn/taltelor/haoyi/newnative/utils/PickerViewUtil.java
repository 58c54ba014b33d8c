/*
 * Shows bottom pickers from the pickerview library: date and time pickers, and a one-column list
 * picker. Each time variant passes a six-flag column array to the full showtime method. That
 * method hides the soft keyboard, builds a TimePickerBuilder, applies an optional range and
 * preselection, and sends the chosen Date to a MyOnTimeSelectListener. The list picker preselects
 * the entry that matches a TextView's text and writes the choice back into that same TextView.
 * Both pickers cast the Context to Activity, so they need an Activity.
 */
package cn.taltelor.haoyi.newnative.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.KeyBoardUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 底部弹窗选择
 */

public class PickerViewUtil {

    public static void showYMtime(Context context, MyOnTimeSelectListener timeSelectListener) {
        // Only the first two of the six flags are true, so only the year and month columns are
        // shown.
        showtime(context, new boolean[]{true, true, false, false, false, false}, timeSelectListener);
    }

    public static void showYMDtime(Context context, MyOnTimeSelectListener timeSelectListener) {
        showYMDtime(context, null, null, null, timeSelectListener);
    }

    public static void showYMDtime(Context context, Calendar selected, Calendar startDate, Calendar endDate, MyOnTimeSelectListener timeSelectListener) {
        showtime(context, new boolean[]{true, true, true, false, false, false}, selected, startDate, endDate, timeSelectListener);
    }

    public static void showHMtime(Context context, MyOnTimeSelectListener timeSelectListener) {
        // Only the fourth and fifth flags are true, which gives hour and minute columns.
        showtime(context, new boolean[]{false, false, false, true, true, false}, timeSelectListener);
    }

    public static void showtime(Context context, boolean[] booleans, MyOnTimeSelectListener timeSelectListener) {
        showtime(context, booleans, null, null, null, timeSelectListener);
    }

    public static void showtime(Context context, boolean[] booleans, Calendar selected, Calendar startDate, Calendar endDate, MyOnTimeSelectListener timeSelectListener) {
        // The cast throws ClassCastException if the context is not an Activity.
        KeyBoardUtils.hideSoftKeyboard((Activity) context);
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeSelectListener.onTimeSelect(date);
            }
        });
        builder.setType(booleans);
        // A range is set only when both bounds are given; one bound on its own is ignored.
        if (startDate != null && endDate != null) {
            builder.setRangDate(startDate, endDate);//设置范围
        }
        if (selected != null) {
            builder.setDate(selected);//设置默认选中
        }
        builder.build().show();
    }


    public static void showOneChoose(Context context, final List<String> list, final TextView textView) {
        KeyBoardUtils.hideSoftKeyboard((Activity) context);
        // Index 0 stays preselected when the text is empty or has no match. For list [A, B, C] and
        // text " B ", the trimmed "B" matches at index 1. With duplicates, the first match wins.
        int selectedId = 0;
        String defaultValue = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(defaultValue) && FormatUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(defaultValue)) {
                    selectedId = i;
                    break;
                }
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // With one column, options1 is the chosen list index.
                String value = list.get(options1);
                textView.setText(value);
            }
        }).setSelectOptions(selectedId).build();//设置默认选中
        pvOptions.setPicker(list);//一级选择器
        pvOptions.show();
    }


    /**
     * The single callback gets only the chosen Date; the View from the library's listener is
     * dropped.
     */
    public static abstract class MyOnTimeSelectListener {
        public abstract void onTimeSelect(Date date);
    }

}
