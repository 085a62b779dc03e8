/*
 * Dialog button listener for Your_Place_Details_Activity. Only the positive button acts, calling
 * checkPhonePermissions and ignoring its result, while other buttons do nothing.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.DialogInterface;

class PlaceInfoDialogListener implements DialogInterface.OnClickListener {

    final Your_Place_Details_Activity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.checkPhonePermissions();
        }
    }

    PlaceInfoDialogListener(Your_Place_Details_Activity activity) {
        this.activity = activity;
    }
}
