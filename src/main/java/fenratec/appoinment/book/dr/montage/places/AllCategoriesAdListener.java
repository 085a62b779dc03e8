package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.b_2;

class AllCategoriesAdListener extends b_2

{
    final All_Categories_Activity activity;

    /**
     * Errors passed to a(int) are ignored; nothing is retried or shown.
     */
    @Override
    public void a(int errorCode) {

    }

    AllCategoriesAdListener(All_Categories_Activity activity) {
        this.activity = activity;
    }
}
