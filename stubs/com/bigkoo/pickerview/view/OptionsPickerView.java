/* Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served here): the calls this app makes. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * One wheel, or three linked wheels (the second level's list depends on the first choice, the
 * third on the first two). Row text is getPickerViewText() for IPickerViewData, else toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int selectOption1;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption1) {
        super(context, null, null);
        this.listener = listener;
        this.selectOption1 = selectOption1;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        items2 = options2Items;
        items3 = options3Items;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = addWheel(row);
        fill(wheel1, items1, selectOption1);
        if (items2 != null) {
            wheel2 = addWheel(row);
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Turning the second wheel puts the third back on its first item. The library
                    // by default keeps the third wheel's old index, capped at the last item of the
                    // new list.
                    fillLevel3(0);
                }
            });
        }
        if (items3 != null) {
            wheel3 = addWheel(row);
        }
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel2();
            }
        });
        fillLevel2();
        return row;
    }

    @Override
    protected void onSubmit(View submitButton) {
        listener.onOptionsSelect(valueOf(wheel1), valueOf(wheel2), valueOf(wheel3), submitButton);
    }

    private void fillLevel2() {
        if (wheel2 != null) {
            // A new first choice puts the second wheel back on its first item. The library by
            // default keeps the second wheel's old index, capped at the last item of the new list.
            fill(wheel2, level2(), 0);
        }
        fillLevel3(0);
    }

    private void fillLevel3(int index) {
        if (wheel3 != null) {
            fill(wheel3, level3(), index);
        }
    }

    private List<T> level2() {
        int o1 = valueOf(wheel1);
        return items2 != null && o1 < items2.size() && items2.get(o1) != null
                ? items2.get(o1) : Collections.<T>emptyList();
    }

    private List<T> level3() {
        int o1 = valueOf(wheel1);
        int o2 = valueOf(wheel2);
        if (items3 == null || o1 >= items3.size() || items3.get(o1) == null) {
            return Collections.emptyList();
        }
        List<List<T>> byLevel2 = items3.get(o1);
        return o2 < byLevel2.size() && byLevel2.get(o2) != null ? byLevel2.get(o2) : Collections.<T>emptyList();
    }

    private static int valueOf(NumberPicker wheel) {
        return wheel != null ? wheel.getValue() : 0;
    }

    private static void fill(NumberPicker wheel, List<?> items, int index) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(index, texts.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }
}
