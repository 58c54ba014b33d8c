/* Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served here): the calls this app makes. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called on submit with the chosen date; v is the submit button. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
