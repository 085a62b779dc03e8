package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

import com.google.android.gms.ads.b_2;

class HomeAllCategoriesAdCallback extends b_2

{
    final HomeActivity activity;

    @Override
    public void e() {

    }

    @Override
    public void a(int errorCode) {

    }

    /**
     * Only this override navigates: it opens All_Categories_Activity, then calls loadAdRequests.
     * e() and a(int) do nothing.
     */
    @Override
    public void a() {
        Intent intent = new Intent(activity, All_Categories_Activity.class);
        activity.startActivity(intent);
        activity.loadAdRequests();
    }

    HomeAllCategoriesAdCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
