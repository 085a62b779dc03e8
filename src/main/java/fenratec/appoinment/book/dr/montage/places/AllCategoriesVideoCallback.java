/*
 * Video lifecycle callback that keeps a reference to All_Categories_Activity, set once in the
 * constructor; onVideoEnd defers to the base class.
 */
package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.VideoController;

class AllCategoriesVideoCallback extends VideoController.VideoLifecycleCallbacks

{
    final All_Categories_Activity activity;

    /**
     * Only calls super.onVideoEnd(); this class adds no behaviour of its own.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    AllCategoriesVideoCallback(All_Categories_Activity activity) {
        this.activity = activity;
    }
}
