/*
 * Overrides none of the video lifecycle callbacks, so each event reaches only the base class; it
 * just stores the exit activity it is given.
 */
package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.VideoController;

/**
 * The end of a native ad's video changes nothing on the exit screen.
 */
class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    final Photoble_Back_Activity activity;

    VideoEndCallback(Photoble_Back_Activity activity) {
        this.activity = activity;
    }
}
