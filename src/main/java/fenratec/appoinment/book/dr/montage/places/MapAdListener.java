package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for AllPlacesMapActivity. onAdLoaded and load failures do nothing, and onAdClosed finishes the
 * activity.
 */
class MapAdListener extends AdListener {

    MapAdListener(AllPlacesMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        mapActivity.finish();
    }

    final AllPlacesMapActivity mapActivity;
}
