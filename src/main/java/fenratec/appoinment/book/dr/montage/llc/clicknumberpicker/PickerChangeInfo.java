/*
 * Passed to ValueChangeListener to tell whether the plus or the minus button moved the value.
 */
package fenratec.appoinment.book.dr.montage.llc.clicknumberpicker;

/**
 * Which button changed the picker's value.
 */
public enum PickerChangeInfo {
    INCREMENT,
    DECREMENT
}
