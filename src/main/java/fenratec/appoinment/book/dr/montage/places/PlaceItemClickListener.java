package fenratec.appoinment.book.dr.montage.places;

import android.view.View;
import android.widget.AdapterView;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

/**
 * Copies the tapped place into the AppConstants.place* fields and then opens the details
 * screen.
 */
class PlaceItemClickListener implements AdapterView.OnItemClickListener {
        final NearBy_Places_Activity activity;

        PlaceItemClickListener(NearBy_Places_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
            // Store the selected place and open its details
            AppConstants.placeId = activity.placeItems.get(index).id.trim();
            AppConstants.placeName = activity.placeItems.get(index).title.trim();
            AppConstants.placeAddress = activity.placeItems.get(index).address.trim();
            AppConstants.placePhone = activity.placeItems.get(index).phone.trim();
            AppConstants.placeRating = activity.placeItems.get(index).rating.trim();
            AppConstants.placeReference = activity.placeItems.get(index).reference.trim();
            AppConstants.placeLatitude = activity.placeItems.get(index).latitude.trim();
            AppConstants.placeLongitude = activity.placeItems.get(index).longitude.trim();
            // The row keeps the distance in placeId and its unit in iconUrl.
            AppConstants.placeDistance = activity.placeItems.get(index).placeId.trim();
            AppConstants.placeDuration = activity.placeItems.get(index).iconUrl.trim();
            AppConstants.placeOpenNow = activity.placeItems.get(index).open;
            activity.openDetails();
        }
    }
