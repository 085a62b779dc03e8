package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for Place_Map_Activity. Only a() acts: it finishes the activity. e() and load
 * failures do nothing.
 */
class PlaceMapAdListener extends AdListener {
    @Override
    public void e() {
    }

    PlaceMapAdListener(Place_Map_Activity place_map_Activity) {
        this.activity = place_map_Activity;
    }

    @Override
    public void onAdFailedToLoad(int n) {
    }

    @Override
    public void a() {
        this.activity.finish();
    }

    final Place_Map_Activity activity;
}
