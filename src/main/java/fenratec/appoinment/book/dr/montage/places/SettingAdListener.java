/*
 * Native ad listener for Setting_Activity; its only override is an empty load-failure handler, so
 * failed loads are silently dropped.
 */
package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

class SettingAdListener extends AdListener {
    final Setting_Activity settingActivity;

    SettingAdListener(Setting_Activity setting_activity) {
        this.settingActivity = setting_activity;
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }
}
