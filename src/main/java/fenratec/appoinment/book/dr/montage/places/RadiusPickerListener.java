/*
 * Saves every value the radius picker reports as the RADIUS_SEARCH preference, which
 * Setting_Activity later loads back into the picker.
 */
package fenratec.appoinment.book.dr.montage.places;

import fenratec.appoinment.book.dr.montage.llc.clicknumberpicker.PickerChangeInfo;
import fenratec.appoinment.book.dr.montage.llc.clicknumberpicker.ValueChangeListener;
import fenratec.appoinment.book.dr.montage.llc.utils.PreferenceHelper;

class RadiusPickerListener implements ValueChangeListener {

    final Setting_Activity settingActivity;


    RadiusPickerListener(Setting_Activity setting_activity) {
        this.settingActivity = setting_activity;
    }

    @Override
    public void onValueChanged(float oldValue, float newValue, PickerChangeInfo changeInfo) {
        // The float-to-int cast drops the fraction, for example 12.7 is stored as 12.
        PreferenceHelper.putInt("RADIUS_SEARCH", (int) newValue, settingActivity);
    }
}
