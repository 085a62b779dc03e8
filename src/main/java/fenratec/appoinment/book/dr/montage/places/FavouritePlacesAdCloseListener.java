package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.l;

class FavouritePlacesAdCloseListener extends l.a_2

{
    final Your_Favourite_Places_Activity activity;

    /**
     * Only calls super.a(); this class adds no behaviour of its own.
     */
    @Override
    public void a() {
        super.a();
    }

    FavouritePlacesAdCloseListener(Your_Favourite_Places_Activity activity) {
        this.activity = activity;
    }
}
