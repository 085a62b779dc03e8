package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

class FavouritePlacesAdListener extends AdListener

{
    final Your_Favourite_Places_Activity activity;

    /**
     * Errors passed to onAdFailedToLoad are ignored; nothing is retried or shown.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    FavouritePlacesAdListener(Your_Favourite_Places_Activity activity) {
        this.activity = activity;
    }
}
