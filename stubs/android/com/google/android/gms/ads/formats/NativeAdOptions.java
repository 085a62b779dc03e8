// Stand-in for Google Mobile Ads' NativeAdOptions: the named twin of c_2.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions extends c_2 {

    NativeAdOptions() {
    }

    public static class Builder extends c_2.a_2 {

        public Builder setVideoOptions(VideoOptions videoOptions) {
            a(videoOptions);
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
