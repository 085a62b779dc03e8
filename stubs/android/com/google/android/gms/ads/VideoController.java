// Stand-in for Google Mobile Ads' VideoController: the named twin of l.
package com.google.android.gms.ads;

public class VideoController extends l {

    VideoController() {
    }

    public void setVideoLifecycleCallbacks(l.a_2 callbacks) {
        a(callbacks);
    }

    public abstract static class VideoLifecycleCallbacks extends l.a_2 {
    }
}
