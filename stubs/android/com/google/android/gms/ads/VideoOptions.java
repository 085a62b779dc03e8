// Stand-in for Google Mobile Ads' VideoOptions: the named twin of m.
package com.google.android.gms.ads;

public class VideoOptions extends m {

    VideoOptions() {
    }

    public static class Builder extends m.a_2 {

        @Override
        public Builder a(boolean startMuted) {
            super.a(startMuted);
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
