/*
 * Message handler for HomeActivity: message code 0 shows the activity's randomApps list, and every
 * other code is ignored.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final HomeActivity activity;

    HomeHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
            case 0:
                // An empty list skips showAppList and leaves the current display as it is.
                if (activity.randomApps.size() > 0)
                    activity.showAppList(activity.randomApps);
                break;
            default:
                break;
        }
    }
}
