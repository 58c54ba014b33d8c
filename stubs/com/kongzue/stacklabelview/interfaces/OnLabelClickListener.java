/* Stand-in for StackLabel 1.1 (com.kongzue.stacklabelview, not served here): the calls this app makes. */
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

/** index is the label's position in getLabels(), v its TextView, text its text. */
public interface OnLabelClickListener {
    void onClick(int index, View v, String text);
}
