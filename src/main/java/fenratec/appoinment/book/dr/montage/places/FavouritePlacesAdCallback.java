/*
 * Interstitial ad listener for Your_Favourite_Places_Activity that moves on to
 * Your_Favourite_PlaceDetails_Activity only after the ad is closed.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class FavouritePlacesAdCallback extends AdListener

{
    final Your_Favourite_Places_Activity activity;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    /**
     * Only this override navigates: it starts Your_Favourite_PlaceDetails_Activity, then calls
     * loadInterstitial. onAdLoaded and onAdFailedToLoad do nothing.
     */
    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, Your_Favourite_PlaceDetails_Activity.class));
        activity.loadInterstitial();
    }

    /**
     * Keeps the activity so that onAdClosed can start the next screen from it and request the next
     * interstitial.
     */
    FavouritePlacesAdCallback(Your_Favourite_Places_Activity activity) {
        this.activity = activity;
    }
}
