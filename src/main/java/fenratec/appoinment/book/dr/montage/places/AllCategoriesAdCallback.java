package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.b_2;

class AllCategoriesAdCallback extends b_2

{
    final All_Categories_Activity activity;

    AllCategoriesAdCallback(All_Categories_Activity activity) {
        this.activity = activity;

    }

    @Override
    public void e() {

    }

    @Override
    public void a(int errorCode) {

    }

    /**
     * Only this override navigates: it starts NearBy_Places_Activity, then calls
     * loadInterstitialAd. e() and a(int) do nothing.
     */
    @Override
    public void a() {
        activity.startActivity(new Intent(activity, NearBy_Places_Activity.class));
        activity.loadInterstitialAd();
    }
}
