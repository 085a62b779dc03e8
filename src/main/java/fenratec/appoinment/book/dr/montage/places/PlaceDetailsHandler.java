package fenratec.appoinment.book.dr.montage.places;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

class PlaceDetailsHandler extends Handler {
    final Your_Favourite_PlaceDetails_Activity activity;

    /**
     * what 0 means AppConstants.placeResponses is ready; 99 is the failure code. Progress is hidden
     * in both cases.
     */
    @Override
    public void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
            case 0:
                // Reads the shared AppConstants list rather than an activity field; a null list
                // throws here.
                if (AppConstants.placeResponses.size() > 0) {
                    activity.noDataText.setVisibility(View.GONE);
                    activity.populateDetails();

                } else {
                    activity.noDataText.setVisibility(View.VISIBLE);

                }
                activity.hideProgress();


                break;
            case 99:
                // 99 signals a failed request
                activity.hideProgress();

            default:
                break;
        }
    }

    PlaceDetailsHandler(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
