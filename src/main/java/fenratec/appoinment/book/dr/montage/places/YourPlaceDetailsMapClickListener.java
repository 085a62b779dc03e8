/*
 * Requests the details screen's map in two steps: it raises the activity's shared pendingMapOpen
 * flag, then asks the activity to act on any pending request.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class YourPlaceDetailsMapClickListener implements View.OnClickListener {

    final Your_Place_Details_Activity activity;

    YourPlaceDetailsMapClickListener(Your_Place_Details_Activity activity) {
       this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The flag is set before the call, so openMapIfPending sees it as true when it runs.
        activity.pendingMapOpen = true;
        activity.openMapIfPending();
    }
}
