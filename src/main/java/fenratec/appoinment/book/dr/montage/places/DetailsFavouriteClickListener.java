/*
 * Keeps a reference to Your_Place_Details_Activity; the clicked View is not read, so every view
 * this is set on triggers the same call.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

/**
 * The button only calls addToFavourites on the details screen.
 */
class DetailsFavouriteClickListener implements View.OnClickListener {

	final Your_Place_Details_Activity activity;

	DetailsFavouriteClickListener(Your_Place_Details_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.addToFavourites();
	}
}
