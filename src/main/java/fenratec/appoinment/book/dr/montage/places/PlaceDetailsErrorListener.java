/*
 * Network error callback for the place-details request. It logs the error message under the
 * activity's tag and posts message code 99 to the activity's handler, which takes that code as a
 * failed request.
 */
package fenratec.appoinment.book.dr.montage.places;

import fenratec.appoinment.book.dr.montage.llc.network.NetLog;
import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;
import fenratec.appoinment.book.dr.montage.llc.network.RequestError;

class PlaceDetailsErrorListener implements NetworkRequest.ErrorListener {

    final Your_Favourite_PlaceDetails_Activity activity;

    @Override
    public void onError(RequestError error) {
        NetLog.log(activity.tag, "Error: " + error.getMessage());
        activity.handler.sendMessage(activity.handler.obtainMessage(99));
    }

    PlaceDetailsErrorListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
