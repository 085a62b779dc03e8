// Stand-in for Google Mobile Ads' VideoOptions: carries nothing.
package com.google.android.gms.ads;

public class VideoOptions {

    VideoOptions() {
    }

    public static class Builder {

        /** Sets whether videos start muted, which is not used. */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
