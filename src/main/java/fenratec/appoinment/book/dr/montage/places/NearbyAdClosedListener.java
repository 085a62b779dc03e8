package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

/**
 * a() opens Your_Place_Details_Activity and then calls loadInterstitial. a(int) and e() do
 * nothing.
 */
class NearbyAdClosedListener extends com.google.android.gms.ads.b_2 {

    final NearBy_Places_Activity activity;

    NearbyAdClosedListener(NearBy_Places_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a() {
        activity.startActivity(new Intent(activity, Your_Place_Details_Activity.class));
        activity.loadInterstitial();
    }

    @Override
    public void e() {

    }

}
