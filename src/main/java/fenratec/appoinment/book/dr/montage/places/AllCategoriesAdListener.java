package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

class AllCategoriesAdListener extends AdListener

{
    final All_Categories_Activity activity;

    /**
     * Errors passed to onAdFailedToLoad are ignored; nothing is retried or shown.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    AllCategoriesAdListener(All_Categories_Activity activity) {
        this.activity = activity;
    }
}
