/*
 * Interstitial ad listener for HomeActivity. When the ad is closed, it opens
 * NearBy_Places_Activity and then calls loadAdRequests, while load success and failure are
 * ignored.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HomeNearbyAdCallback extends AdListener
{
    final HomeActivity activity;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, NearBy_Places_Activity.class));
        activity.loadAdRequests();

    }

    HomeNearbyAdCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
