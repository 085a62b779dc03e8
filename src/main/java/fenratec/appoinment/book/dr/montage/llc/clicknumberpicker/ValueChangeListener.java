/*
 * Receives the old value, the new value and the direction; ClickNumberPickerView calls it only
 * when a click really changed the value.
 */
package fenratec.appoinment.book.dr.montage.llc.clicknumberpicker;

/**
 * Told of each change of a ClickNumberPickerView's value.
 */
public interface ValueChangeListener {
    void onValueChanged(float oldValue, float newValue, PickerChangeInfo changeInfo);
}
