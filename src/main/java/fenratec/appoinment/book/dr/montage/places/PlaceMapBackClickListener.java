/*
 * Holds the map activity it was built with and calls it on every click, whatever view was clicked;
 * nothing is kept between clicks.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

/**
 * Forwards clicks to the map screen's onBackPressed, so the button acts like the system back key.
 */
class PlaceMapBackClickListener implements View.OnClickListener {
    final Place_Map_Activity activity;
    PlaceMapBackClickListener(Place_Map_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
