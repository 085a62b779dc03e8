/*
 * Dialog button listener for HomeActivity that closes the dialog and, if the GPS provider is off,
 * goes on to the activity's GPS-disabled dialog.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;

class HomeLocationDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Both branches cancel the dialog. Only the GPS-off branch then calls
        // showGpsDisabledDialog, so with GPS on the tap just closes the dialog.
        if (!isGpsEnabled) {
            dialog.cancel();
            activity.showGpsDisabledDialog();
        } else
            dialog.cancel();
    }

    HomeLocationDialogListener(HomeActivity activity) {
        this.activity = activity;
    }
}
