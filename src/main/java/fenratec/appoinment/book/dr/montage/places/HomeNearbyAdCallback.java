package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.b_2;

class HomeNearbyAdCallback extends b_2
{
    final HomeActivity activity;

    @Override
    public void e() {

    }

    @Override
    public void a(int errorCode) {

    }

    /**
     * Only this override navigates: it opens NearBy_Places_Activity, then calls loadAdRequests.
     */
    @Override
    public void a() {
        activity.startActivity(new Intent(activity, NearBy_Places_Activity.class));
        activity.loadAdRequests();

    }

    HomeNearbyAdCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
