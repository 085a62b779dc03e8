package fenratec.appoinment.book.dr.montage.places;

import android.view.View;
import android.widget.AdapterView;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

/**
 * Copies the tapped place into the AppConstants.selected* fields and then opens the details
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
            AppConstants.selectedId = activity.placeItems.get(index).id.trim();
            AppConstants.selectedIcon = activity.placeItems.get(index).icon.trim();
            AppConstants.selectedAddress = activity.placeItems.get(index).address.trim();
            AppConstants.selectedPhone = activity.placeItems.get(index).phone.trim();
            AppConstants.selectedRating = activity.placeItems.get(index).rating.trim();
            AppConstants.selectedReviews = activity.placeItems.get(index).reviews.trim();
            AppConstants.selectedLocation = activity.placeItems.get(index).location.trim();
            AppConstants.selectedHours = activity.placeItems.get(index).hours.trim();
            // photoRef and level are copied as they are, without trim.
            AppConstants.selectedPhotoRef = activity.placeItems.get(index).photoRef;
            AppConstants.selectedOpenNow = activity.placeItems.get(index).openNow.trim();
            AppConstants.selectedPhotoRef = activity.placeItems.get(index).photoRef;
            AppConstants.selectedOpenNow = activity.placeItems.get(index).openNow.trim();
            AppConstants.selectedTypes = activity.placeItems.get(index).types.trim();
            AppConstants.selectedLevel = activity.placeItems.get(index).level;
            activity.openDetails();
        }
    }
