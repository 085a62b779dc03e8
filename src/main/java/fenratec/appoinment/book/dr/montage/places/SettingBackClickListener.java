/*
 * Holds the settings activity passed at construction and delegates each click to it, ignoring
 * which view was clicked.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

/**
 * The toolbar back icon takes the same path as the system back key.
 */
class SettingBackClickListener implements View.OnClickListener {

    final Setting_Activity settingActivity;

    SettingBackClickListener(Setting_Activity setting_activity) {
        this.settingActivity = setting_activity;
    }

    @Override
    public void onClick(View view) {
        this.settingActivity.onBackPressed();
    }
}
