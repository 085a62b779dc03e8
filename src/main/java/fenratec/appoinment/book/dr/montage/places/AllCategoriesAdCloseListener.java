package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.l;

class AllCategoriesAdCloseListener extends l.a_2

{
    final All_Categories_Activity activity;

    /**
     * Only calls super.a(); this class adds no behaviour of its own.
     */
    @Override
    public void a() {
        super.a();
    }

    AllCategoriesAdCloseListener(All_Categories_Activity activity) {
        this.activity = activity;
    }
}
