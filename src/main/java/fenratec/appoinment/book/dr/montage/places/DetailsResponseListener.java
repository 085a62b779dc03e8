package fenratec.appoinment.book.dr.montage.places;

import android.util.Log;

import org.json.JSONObject;

import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;

/**
 * Parses the details response and passes it to parsePlaceDetails.
 */
class DetailsResponseListener implements NetworkRequest.Listener<String> {

	final Your_Place_Details_Activity activity;

	DetailsResponseListener(Your_Place_Details_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String jsonString) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(jsonString);
		} catch (Exception jEx) {
			Log.e("JSON", jEx.toString());
		}
		// After posting 99, execution continues, so parsePlaceDetails also receives null when parsing
		// fails.
		if (jsonObject == null) {
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
		}

		this.activity.parsePlaceDetails(jsonObject);
	}
}
