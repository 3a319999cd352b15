/*
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces): an item that
 * tells the picker wheel the text to show for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
