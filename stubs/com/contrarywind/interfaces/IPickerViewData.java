/* Stand-in for Android-PickerView 4.1 (com.contrarywind, not served here): the calls this app makes. */
package com.contrarywind.interfaces;

/** An option item that gives the picker its own row text. */
public interface IPickerViewData {
    String getPickerViewText();
}
