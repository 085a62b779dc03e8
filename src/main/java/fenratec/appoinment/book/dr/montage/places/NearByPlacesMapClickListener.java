/*
 * Keeps the activity reference from construction; the View argument is not read, so one instance
 * can serve several views with the same effect.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

/**
 * Click handler that passes every click straight to the activity's openMap.
 */
class NearByPlacesMapClickListener implements View.OnClickListener {

    final NearBy_Places_Activity activity;

    NearByPlacesMapClickListener(NearBy_Places_Activity activity) {
       this.activity = activity;
    }

    @Override
    public void onClick(View v) {

       activity.openMap();
    }
}
