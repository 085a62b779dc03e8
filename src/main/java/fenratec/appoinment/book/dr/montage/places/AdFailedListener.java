/*
 * Overrides only onAdFailedToLoad, with an empty body; all other AdListener events fall back to
 * the base class, and the activity reference is only stored.
 */
package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

/**
 * A native ad that fails to load leaves the exit screen's placeholder empty.
 */
class AdFailedListener extends AdListener {

    final Photoble_Back_Activity activity;

    AdFailedListener(Photoble_Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
