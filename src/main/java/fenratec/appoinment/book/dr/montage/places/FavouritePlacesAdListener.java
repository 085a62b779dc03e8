package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.b_2;

class FavouritePlacesAdListener extends b_2

{
    final Your_Favourite_Places_Activity activity;

    /**
     * Errors passed to a(int) are ignored; nothing is retried or shown.
     */
    @Override
    public void a(int errorCode) {

    }

    FavouritePlacesAdListener(Your_Favourite_Places_Activity activity) {
        this.activity = activity;
    }
}
