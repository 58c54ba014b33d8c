/* Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served here): the calls this app makes. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called on submit with the chosen index of each level (0 for a level that is not used). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
