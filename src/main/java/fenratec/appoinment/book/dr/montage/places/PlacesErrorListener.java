/*
 * When the nearby places request fails, logs the message under the activity's logTag and posts
 * message 99. In PlacesHandler that code only hides the progress indicator.
 */
package fenratec.appoinment.book.dr.montage.places;

import fenratec.appoinment.book.dr.montage.llc.network.NetLog;
import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;
import fenratec.appoinment.book.dr.montage.llc.network.RequestError;

class PlacesErrorListener implements NetworkRequest.ErrorListener {

	final NearBy_Places_Activity activity;

	PlacesErrorListener(NearBy_Places_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(RequestError volleyError) {
		NetLog.log(this.activity.logTag,
				"Error: " + volleyError.getMessage());
		this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
	}
}
