/*
 * On confirm, calls callPlace and then dismisses callDialog. If callPlace throws, the error is
 * printed and the dialog is still dismissed.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {

	final Your_Place_Details_Activity activity;

	DialogConfirmListener(Your_Place_Details_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			activity.callPlace();
			activity.callDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			activity.callDialog.dismiss();
		}
	}
}
