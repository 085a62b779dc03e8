/*
 * Keeps Your_Favourite_Places_Activity, set once in the constructor; the only override forwards to
 * VideoLifecycleCallbacks, so the end of a video has no extra effect.
 */
package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.VideoController;

class FavouritePlacesVideoCallback extends VideoController.VideoLifecycleCallbacks

{
    final Your_Favourite_Places_Activity activity;

    /**
     * Only calls super.onVideoEnd(); this class adds no behaviour of its own.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    FavouritePlacesVideoCallback(Your_Favourite_Places_Activity activity) {
        this.activity = activity;
    }
}
