/*
 * Connects the saved-place screen's map control to that screen, holding only the activity
 * reference and ignoring which view was clicked.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsMapListener implements View.OnClickListener {

    final Your_Favourite_PlaceDetails_Activity activity;

    /**
     * The click opens the map through the activity.
     */
    @Override
    public void onClick(View v) {
        activity.openMap();
    }

    PlaceDetailsMapListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
