/*
 * Closes the details screen's call dialog when the button is clicked, and does nothing else.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

	final Your_Place_Details_Activity activity;

	DialogCancelListener(Your_Place_Details_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.callDialog.dismiss();
	}
}
