/*
 * Attached by HomeActivity.populateNativeAd only when the ad has video; it keeps the activity and
 * leaves onVideoEnd to the base class.
 */
package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.VideoController;

class HomeVideoCallback extends VideoController.VideoLifecycleCallbacks

{
    final HomeActivity activity;

    /**
     * Only calls super.onVideoEnd(); this class adds no behaviour of its own.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    HomeVideoCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
