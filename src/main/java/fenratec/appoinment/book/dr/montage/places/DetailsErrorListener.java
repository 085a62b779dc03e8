/*
 * When a details request fails, logs the error message under the activity's tag and posts message
 * 99 to the activity's handler. Nothing else is done here to recover.
 */
package fenratec.appoinment.book.dr.montage.places;

import fenratec.appoinment.book.dr.montage.llc.network.NetLog;
import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;
import fenratec.appoinment.book.dr.montage.llc.network.RequestError;

class DetailsErrorListener implements NetworkRequest.ErrorListener {

	final Your_Place_Details_Activity activity;

	DetailsErrorListener(Your_Place_Details_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(RequestError volleyError) {
		NetLog.log(this.activity.tag,
				"Error: " + volleyError.getMessage());
		this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
	}
}
