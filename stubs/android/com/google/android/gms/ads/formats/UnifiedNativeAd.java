// Stand-in for Google Mobile Ads' UnifiedNativeAd: never delivered, so only its shape (obfuscated asset getters as called).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {

    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Icon. */
    public abstract Image e();

    /** Price. */
    public abstract String g();

    /** Star rating. */
    public abstract Double h();

    /** Store. */
    public abstract String i();

    /** Video controller. */
    public abstract VideoController j();

    public abstract static class Image {

        public abstract Drawable a();
    }

    public interface OnUnifiedNativeAdLoadedListener extends j.a_2 {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);

        @Override
        default void a(j nativeAd) {
            onUnifiedNativeAdLoaded(nativeAd);
        }
    }
}
