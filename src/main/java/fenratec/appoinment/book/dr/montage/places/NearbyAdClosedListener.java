/*
 * Handles the nearby screen's interstitial events so that closing the ad moves the user on to the
 * place details. A failed load is ignored here, and the listener waits quietly.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

/**
 * onAdClosed opens Your_Place_Details_Activity and then calls loadInterstitial. onAdFailedToLoad
 * and onAdLoaded do nothing.
 */
class NearbyAdClosedListener extends com.google.android.gms.ads.AdListener {

    final NearBy_Places_Activity activity;

    NearbyAdClosedListener(NearBy_Places_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, Your_Place_Details_Activity.class));
        activity.loadInterstitial();
    }

    @Override
    public void onAdLoaded() {

    }

}
