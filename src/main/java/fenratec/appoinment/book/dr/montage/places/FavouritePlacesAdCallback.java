package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.b_2;

class FavouritePlacesAdCallback extends b_2

{
    final Your_Favourite_Places_Activity activity;

    @Override
    public void e() {

    }

    @Override
    public void a(int errorCode) {

    }

    /**
     * Only this override navigates: it starts Your_Favourite_PlaceDetails_Activity, then calls
     * loadInterstitial. e() and a(int) do nothing.
     */
    @Override
    public void a() {
        activity.startActivity(new Intent(activity, Your_Favourite_PlaceDetails_Activity.class));
        activity.loadInterstitial();
    }

    FavouritePlacesAdCallback(Your_Favourite_Places_Activity activity) {
        this.activity = activity;
    }
}
