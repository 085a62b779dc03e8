/*
 * Turns result codes from the nearby search into NearBy_Places_Activity UI changes. Code 1 lists
 * AppConstants.placeItems, or shows the no-data view if the list is empty. Code 2 shows no-data
 * and hides the list, 3 starts another fetch, and 99 only hides progress. Every handled code hides
 * progress; unknown codes are ignored.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import fenratec.appoinment.book.dr.montage.adapter.PlacesAdapter;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

class PlacesHandler extends Handler {

	final NearBy_Places_Activity activity;

	PlacesHandler(NearBy_Places_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {

		case 1:
			if (AppConstants.placeItems.size() > 0) {
				// The activity shares the same list reference as AppConstants.placeItems rather
				// than a copy.
				this.activity.placeItems = AppConstants.placeItems;
				this.activity.noDataView.setVisibility(View.GONE);
				this.activity.placesAdapter = new PlacesAdapter(
						this.activity, R.layout.places_item,
						this.activity.placeItems);
				this.activity.placeList
						.setAdapter(this.activity.placesAdapter);
			} else {
				this.activity.noDataView.setVisibility(View.VISIBLE);
			}
			this.activity.hideProgress();
			break;

		case 2:
			this.activity.noDataView.setVisibility(View.VISIBLE);
			this.activity.placeList.setVisibility(View.GONE);
			this.activity.hideProgress();
			break;

		case 3:
			this.activity.fetchNearbyPlaces();
			this.activity.hideProgress();
			break;

		case 99:
			this.activity.hideProgress();
			break;
		}
	}
}
