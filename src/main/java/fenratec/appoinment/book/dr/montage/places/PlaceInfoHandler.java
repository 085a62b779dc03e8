/*
 * Handler for load results in Your_Place_Details_Activity. Code 0 means placeList has been filled
 * and shows either the details or the no-data text, while code 99 marks a failure. Both codes hide
 * the progress indicator.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class PlaceInfoHandler extends Handler {

    final Your_Place_Details_Activity activity;

    @Override
    public void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
            case 0:
                Log.e(activity.tag, "Static Download Succeeed...");
                // An empty placeList shows noDataText instead of calling populateDetails.
                if (activity.placeList.size() > 0) {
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

    PlaceInfoHandler(Your_Place_Details_Activity activity) {
        this.activity = activity;
    }
}
