// Stand-in for Google Mobile Ads' VideoController: there is never a video.
package com.google.android.gms.ads;

public class VideoController {

    VideoController() {
    }

    /** Whether the ad has video content: never. */
    public boolean hasVideoContent() {
        return false;
    }

    /** Sets the video callbacks, which are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        /** The video ended. */
        public void onVideoEnd() {
        }
    }
}
