// Stand-in for Google Mobile Ads' AdLoader: the named twin of c_2, never delivers a native ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.j;

public class AdLoader extends c_2 {

    AdLoader(b_2 listener) {
        super(listener);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public static class Builder extends c_2.a_2 {

        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public Builder forUnifiedNativeAd(j.a_2 nativeAdListener) {
            a(nativeAdListener);
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            a(options);
            return this;
        }

        public Builder withAdListener(b_2 listener) {
            a(listener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
