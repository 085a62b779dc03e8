/*
 * Handles a tap on a saved-place row in Your_Favourite_Places_Activity. It copies that row's
 * fields into the shared AppConstants statics, rebuilds AppConstants.placeResponses by parsing the
 * row's stored JSON text with Gson, and then hands off to openPlaceOrAd. The statics carry the
 * selection to the next screen, so all of them must be set before that call.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.llc.model.PlaceResponse;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

class FavouritePlaceItemClickListener implements AdapterView.OnItemClickListener {
    final Your_Favourite_Places_Activity activity;

    FavouritePlaceItemClickListener(Your_Favourite_Places_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int dataId = activity.places.get(position).rowId;

        // Every text field read here is trimmed, so a null value in the row throws
        // NullPointerException; for these five fields that happens before any AppConstants field
        // changes.
        String placeName = activity.places.get(position).placeName.trim();
        String address = activity.places.get(position).placeAddress.trim();
        String placeId = activity.places.get(position).placeId.trim();
        // The phone number comes from the row's placeType field.
        String phone = activity.places.get(position).placeType.trim();
        String dataList = activity.places.get(position).arrayData.trim();

        AppConstants.selectedPlaceId = placeId;
        AppConstants.currentPhone = phone;
        AppConstants.placeName = AppConstants.currentPlaceName = placeName.trim();
        AppConstants.placeAddress = address;
        AppConstants.placeLatitude = activity.places.get(position).latitude.trim();
        AppConstants.placeLongitude = activity.places.get(position).longitude.trim();
        new ArrayList<PlaceResponse>();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Replaces AppConstants.placeResponses with placeData converted using PlaceListTypeToken's
        // type; the cast is unchecked.
        AppConstants.placeResponses = (ArrayList) gson.fromJson(dataList, new PlaceListTypeToken(this).getType());
        activity.openPlaceOrAd();
    }
}
