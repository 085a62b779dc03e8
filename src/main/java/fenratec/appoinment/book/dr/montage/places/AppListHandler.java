/*
 * Reads activity.shuffledApps when message 1 arrives; every other what value, 99 included, falls
 * through without effect.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.os.Handler;
import android.os.Message;

/**
 * 1: the app list has loaded, so the grid shows it; 99 (loading threw) leaves the grid as it is.
 */
class AppListHandler extends Handler {

    final Photoble_Back_Activity activity;

    AppListHandler(Photoble_Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            activity.showApps(activity.shuffledApps);
        }
    }
}
