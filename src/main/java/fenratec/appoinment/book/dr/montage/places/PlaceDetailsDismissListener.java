/*
 * Click listener that closes Your_Favourite_PlaceDetails_Activity's callDialog without placing a
 * call.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsDismissListener implements View.OnClickListener {

    final Your_Favourite_PlaceDetails_Activity activity;

    @Override
    public void onClick(View v) {
        activity.callDialog.dismiss();
    }

    PlaceDetailsDismissListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
