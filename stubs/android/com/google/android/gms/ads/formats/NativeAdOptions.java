// Stand-in for Google Mobile Ads' NativeAdOptions: carries nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    NativeAdOptions() {
    }

    public static class Builder {

        /** Sets the video options, which are not used. */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
