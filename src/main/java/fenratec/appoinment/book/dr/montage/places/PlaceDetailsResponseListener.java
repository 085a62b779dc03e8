/*
 * Success callback for the place-details request. It parses the response text as a JSON object and
 * passes it to the activity's parsePlaceDetails.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.util.Log;

import org.json.JSONObject;

import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;

class PlaceDetailsResponseListener implements NetworkRequest.Listener<String> {

    final Your_Favourite_PlaceDetails_Activity activity;

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject = null;
        // A null response is caught and logged like malformed JSON.
        try {
            jsonObject = new JSONObject(response);

        } catch (Exception e) {
            Log.e("JSON", e.toString());
        }
        // On a parse failure, code 99 is posted, but parsePlaceDetails is still called in both
        // cases, so after a failure it receives null.
        if (jsonObject == null) {
            activity.handler.sendMessage(activity.handler.obtainMessage(99));
        }
        activity.parsePlaceDetails(jsonObject);
    }

    PlaceDetailsResponseListener(Your_Favourite_PlaceDetails_Activity activity) {
        this.activity = activity;
    }
}
