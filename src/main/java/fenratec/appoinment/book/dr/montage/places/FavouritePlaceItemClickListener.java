package fenratec.appoinment.book.dr.montage.places;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.llc.model.PlaceResponse;
import fenratec.appoinment.book.dr.montage.llc.utils.GlobalData;

class FavouritePlaceItemClickListener implements AdapterView.OnItemClickListener {
    final Your_Favourite_Places_Activity activity;

    FavouritePlaceItemClickListener(Your_Favourite_Places_Activity activity) {
        this.activity = activity;
    }

    /**
     * Every trimmed field of the row must be non-null, or trim throws and nothing opens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int dataId = activity.places.get(position).id;

        String placeName = activity.places.get(position).name.trim();
        String address = activity.places.get(position).address.trim();
        String country = activity.places.get(position).country.trim();
        String distance = activity.places.get(position).distance.trim();
        String dataList = activity.places.get(position).placeData.trim();

        GlobalData.placeName = placeName.trim();
        GlobalData.placeLatitude = activity.places.get(position).latitude.trim();
        GlobalData.placeLongitude = activity.places.get(position).longitude.trim();
        new ArrayList<PlaceResponse>();
        com.google.gson.o gson = new com.google.gson.o();
        // Replaces GlobalData.placeDataList with placeData converted using PlaceListTypeToken's
        // type; the cast is unchecked.
        GlobalData.placeDataList = (ArrayList) gson.a(dataList, new PlaceListTypeToken(this).b());
        // All globals are written before openPlaceOrAd, so the next screen reads this row's
        // values.
        activity.openPlaceOrAd();
    }
}
