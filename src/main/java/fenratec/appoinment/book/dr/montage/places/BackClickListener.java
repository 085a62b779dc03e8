/*
 * Makes a tapped view act like the back key on the nearby places screen by calling that activity's
 * onBackPressed.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final NearBy_Places_Activity activity;

	BackClickListener(NearBy_Places_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
