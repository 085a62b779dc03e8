/*
 * Click listener that forwards any click to Your_Favourite_PlaceDetails_Activity's onBackPressed
 * and acts as the screen's back control.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsBackListener implements View.OnClickListener {

    final Your_Favourite_PlaceDetails_Activity activity;

    @Override
    public void onClick(View v) {
    activity.onBackPressed();
    }

    PlaceDetailsBackListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
