/*
 * Stores the unit picked in the settings radio group under DISTANCE_UNIT: the km button writes
 * false and the mile button writes true, which is the value Setting_Activity reads back to check
 * the mile button.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.widget.RadioGroup;

import fenratec.appoinment.book.dr.montage.llc.utils.PreferenceHelper;

class DistanceUnitListener implements RadioGroup.OnCheckedChangeListener {

    final Setting_Activity settingActivity;

    DistanceUnitListener(Setting_Activity setting_activity) {
        this.settingActivity = setting_activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as -1 when the group is cleared, leaves the stored unit unchanged.
        switch (checkedId) {
            case R.id.setting_rb_km:
                PreferenceHelper.putBoolean("DISTANCE_UNIT", false, settingActivity);
                break;

            case R.id.setting_rb_mile:
                PreferenceHelper.putBoolean("DISTANCE_UNIT", true, settingActivity);
                break;

            default:
                break;
        }
    }
}
