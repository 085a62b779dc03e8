/*
 * Sends a click to AllPlacesMapActivity.onBackPressed, so the view acts exactly like the system
 * back key.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
    MapBackClickListener(AllPlacesMapActivity activity) {
        this.mapActivity = activity;
    }

    @Override
    public void onClick(View view) {
        this.mapActivity.onBackPressed();
    }

    final AllPlacesMapActivity mapActivity;
}
