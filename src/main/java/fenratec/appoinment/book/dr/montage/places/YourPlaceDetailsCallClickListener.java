/*
 * Used on the search-result details screen; unlike the phone listener it does not check the
 * number, so whether a call can follow is up to the activity.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

/**
 * Click handler that asks the activity to show its call dialog on any click.
 */
class YourPlaceDetailsCallClickListener implements View.OnClickListener {

    final Your_Place_Details_Activity activity;

    YourPlaceDetailsCallClickListener(Your_Place_Details_Activity activity) {
       this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showCallDialog();
    }
}
