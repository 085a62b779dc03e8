package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.b_2;

class HomeAdListener extends b_2 {

    final HomeActivity activity;

    /**
     * Errors passed to a(int) are ignored; nothing is retried or shown.
     */
    @Override
    public void a(int errorCode) {

    }

    HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }
}
