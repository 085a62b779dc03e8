/*
 * Dialog button listener that opens the system location settings screen for a result, passing
 * HomeActivity's requestCode so the returning result can be matched to this request.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class HomeLocationSettingsListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivityForResult(
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), activity.requestCode);
    }

    HomeLocationSettingsListener(HomeActivity activity) {
        this.activity = activity;
    }
}
