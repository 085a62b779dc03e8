package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for AllPlacesMapActivity. e() and load failures do nothing, and a() finishes the
 * activity.
 */
class MapAdListener extends AdListener {

    MapAdListener(AllPlacesMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void e() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a() {
        mapActivity.finish();
    }

    final AllPlacesMapActivity mapActivity;
}
