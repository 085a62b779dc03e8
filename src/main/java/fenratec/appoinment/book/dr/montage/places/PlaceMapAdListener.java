package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for Place_Map_Activity. Only onAdClosed acts: it finishes the activity. onAdLoaded and load
 * failures do nothing.
 */
class PlaceMapAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
    }

    PlaceMapAdListener(Place_Map_Activity place_map_Activity) {
        this.activity = place_map_Activity;
    }

    @Override
    public void onAdFailedToLoad(int n) {
    }

    @Override
    public void onAdClosed() {
        this.activity.finish();
    }

    final Place_Map_Activity activity;
}
