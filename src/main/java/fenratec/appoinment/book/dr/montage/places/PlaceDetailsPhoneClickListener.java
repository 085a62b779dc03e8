/*
 * Guards the saved-place screen's phone control: the call dialog opens only when the activity's
 * phoneNumber is non-empty, read at click time rather than at construction.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class PlaceDetailsPhoneClickListener implements View.OnClickListener {

    final Your_Favourite_PlaceDetails_Activity activity;

    @Override
    public void onClick(View v) {
        // An empty phoneNumber does nothing; a null one would throw NullPointerException here.
        if (activity.phoneNumber.length() > 0)
            activity.showCallDialog();
    }

    PlaceDetailsPhoneClickListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
