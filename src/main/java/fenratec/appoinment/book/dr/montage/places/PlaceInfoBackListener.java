/*
 * Click listener that forwards any click to Your_Place_Details_Activity's onBackPressed and acts
 * as the screen's back control.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceInfoBackListener implements View.OnClickListener {

    final Your_Place_Details_Activity activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    PlaceInfoBackListener(Your_Place_Details_Activity activity) {
        this.activity = activity;
    }
}
