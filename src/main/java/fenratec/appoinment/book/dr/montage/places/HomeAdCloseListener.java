package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.l;

class HomeAdCloseListener extends l.a_2

{
    final HomeActivity activity;

    /**
     * Only calls super.a(); this class adds no behaviour of its own.
     */
    @Override
    public void a() {
        super.a();
    }

    HomeAdCloseListener(HomeActivity activity) {
        this.activity = activity;
    }
}
