/*
 * Click listener that shows Your_Place_Details_Activity's call dialog only when phoneNumber is
 * non-empty.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.os.Build;
import android.view.View;

class PlaceInfoClickListener implements View.OnClickListener {

    final Your_Place_Details_Activity activity;

    @Override
    public void onClick(View v) {
        // Below Android M, only the number check gates the dialog. From M on,
        // checkPhonePermissions must also return true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity.phoneNumber.length() > 0)
                activity.showCallDialog();
        } else {
            if (activity.checkPhonePermissions()) {
                if (activity.phoneNumber.length() > 0)
                    activity.showCallDialog();
            }
        }
    }

    PlaceInfoClickListener(Your_Place_Details_Activity activity) {
        this.activity = activity;
    }
}
