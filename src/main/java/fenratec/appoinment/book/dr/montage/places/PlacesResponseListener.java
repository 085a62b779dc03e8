/*
 * Parses the nearby search response and turns its status and results into handler messages. Text
 * that is not valid JSON posts 99 and stops there.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

class PlacesResponseListener implements NetworkRequest.Listener<String> {

	final NearBy_Places_Activity activity;

	PlacesResponseListener(NearBy_Places_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String strResp) {

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(strResp);
		} catch (Exception jEx) {
			Log.e("JSON", jEx.toString());
		}

		if (jsonObject == null) {
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
			return;
		}

		try {
			// A "ZERO_RESULTS" status retries once. The first time, loadCount becomes 1 and
			// message 3 requests another fetch. A second one in a row makes it 2, posts message 2
			// and resets the count to 0. A missing "status" or "results" key is only printed, and
			// no message is posted.
			if (jsonObject.getString("status").equalsIgnoreCase(
					"ZERO_RESULTS")) {
				Log.e("Zero Result :- ", "Zero Result comes...");
				activity.loadCount++;
				if (activity.loadCount > 1) {
					this.activity.handler
							.sendMessage(this.activity.handler.obtainMessage(2));
					activity.loadCount = 0;
				} else {
					this.activity.handler
							.sendMessage(this.activity.handler.obtainMessage(3));
				}
			} else {
				JSONArray jsonArray = jsonObject.getJSONArray("results");
				if (jsonArray.length() > 0) {
					PlacesParser placeJsonParser = new PlacesParser();
					activity.placeMaps = placeJsonParser.parsePlaces(jsonArray,
							activity);
					this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1));
				} else {
					this.activity.handler.sendMessage(this.activity.handler.obtainMessage(2));
				}
				// This runs whether or not results were empty. An empty array leaves
				// activity.placeMaps as it was, and that older value is copied here.
				AppConstants.placeMaps = activity.placeMaps;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}


	}
}
