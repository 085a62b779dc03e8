/*
 * Interstitial ad listener for HomeActivity. Closing the ad opens Your_Favourite_Places_Activity
 * and then calls loadAdRequests.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HomeFavouritesAdCallback extends AdListener

{
    final HomeActivity activity;

    /**
     * Empty, so a load success or a load failure never navigates; only a close does.
     */
    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, Your_Favourite_Places_Activity.class));
        activity.loadAdRequests();

    }

    HomeFavouritesAdCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
