package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsMapClickListener implements View.OnClickListener {
    final Your_Favourite_PlaceDetails_Activity activity;

    PlaceDetailsMapClickListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }

    /**
     * The click calls removeFromFavourite; nothing map-related happens here.
     */
    @Override
    public void onClick(View v) {
        activity.removeFromFavourite();

    }
}
