package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AllCategoriesAdCallback extends AdListener

{
    final All_Categories_Activity activity;

    AllCategoriesAdCallback(All_Categories_Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    /**
     * Only this override navigates: it starts NearBy_Places_Activity, then calls
     * loadInterstitialAd. onAdLoaded and onAdFailedToLoad do nothing.
     */
    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, NearBy_Places_Activity.class));
        activity.loadInterstitialAd();
    }
}
