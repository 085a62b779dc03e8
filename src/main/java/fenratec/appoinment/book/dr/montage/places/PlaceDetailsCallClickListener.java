/*
 * Forwards every click on the saved place's call control straight to the activity's call dialog,
 * unlike the phone listener, which first checks that the number is non-empty.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsCallClickListener implements View.OnClickListener {

    final Your_Favourite_PlaceDetails_Activity activity;

    /**
     * Opens the call dialog unconditionally; phoneNumber is not checked on this path.
     */
    @Override
    public void onClick(View v) {
        activity.showCallDialog();
    }

    PlaceDetailsCallClickListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
