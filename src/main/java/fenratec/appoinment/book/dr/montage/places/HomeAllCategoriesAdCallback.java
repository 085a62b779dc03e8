package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HomeAllCategoriesAdCallback extends AdListener

{
    final HomeActivity activity;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    /**
     * Only this override navigates: it opens All_Categories_Activity, then calls loadAdRequests.
     * onAdLoaded and onAdFailedToLoad do nothing.
     */
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, All_Categories_Activity.class);
        activity.startActivity(intent);
        activity.loadAdRequests();
    }

    HomeAllCategoriesAdCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
