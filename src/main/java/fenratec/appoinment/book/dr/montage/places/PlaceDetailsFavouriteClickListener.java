/*
 * Binds the saved-place screen's favourite control to that screen; the listener holds only the
 * activity given at construction and adds no checks of its own before delegating.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsFavouriteClickListener implements View.OnClickListener {
    final Your_Favourite_PlaceDetails_Activity activity;

    PlaceDetailsFavouriteClickListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }

    /**
     * The click removes the place from the favourites through removeFromFavourite.
     */
    @Override
    public void onClick(View v) {
        activity.removeFromFavourite();

    }
}
