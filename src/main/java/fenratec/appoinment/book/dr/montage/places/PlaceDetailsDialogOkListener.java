/*
 * Confirm-button listener for the call dialog in Your_Favourite_PlaceDetails_Activity. It places
 * the call and then dismisses callDialog.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsDialogOkListener implements View.OnClickListener {

    final Your_Favourite_PlaceDetails_Activity activity;

    @Override
    public void onClick(View v) {
        // If callPlace throws, the exception is printed and the dialog is still dismissed, so the
        // dialog never stays open.
        try {
            activity.callPlace();
            activity.callDialog.dismiss();
        } catch (Exception ee) {
            ee.printStackTrace();
            activity.callDialog.dismiss();
        }
    }

    PlaceDetailsDialogOkListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
