// Stand-in for Google Mobile Ads' video controller (obfuscated name l, callbacks a_2): there is never a video.
package com.google.android.gms.ads;

public class l {

    l() {
    }

    /** Whether the ad has video content: never. */
    public boolean a() {
        return false;
    }

    /** Sets the video callbacks, which are never called. */
    public void a(a_2 callbacks) {
    }

    public abstract static class a_2 {

        /** The video ended. */
        public void a() {
        }
    }
}
