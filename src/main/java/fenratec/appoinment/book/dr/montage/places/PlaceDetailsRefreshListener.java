package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsRefreshListener implements View.OnClickListener {

    final Your_Favourite_PlaceDetails_Activity activity;

    /**
     * The click opens the map through the activity; no data is reloaded here.
     */
    @Override
    public void onClick(View v) {
        activity.openMap();
    }

    PlaceDetailsRefreshListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
