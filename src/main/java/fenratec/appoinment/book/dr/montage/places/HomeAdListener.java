package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {

    final HomeActivity activity;

    /**
     * Errors passed to onAdFailedToLoad are ignored; nothing is retried or shown.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }
}
