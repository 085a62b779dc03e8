package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.VideoController;

/**
 * Only forwards onVideoEnd to the base class and adds no behaviour.
 */
class SettingVideoCallback extends VideoController.VideoLifecycleCallbacks {

    SettingVideoCallback(Setting_Activity setting_activity) {
        this.settingActivity = setting_activity;
    }
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    final Setting_Activity settingActivity;
}
