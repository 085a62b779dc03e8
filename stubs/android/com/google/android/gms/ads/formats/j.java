// Stand-in for Google Mobile Ads' native ad (obfuscated name j, loaded listener a_2): the obfuscated twin of UnifiedNativeAd.
package com.google.android.gms.ads.formats;

// The app passes a j where a UnifiedNativeAd is expected, so j is the subclass.
public abstract class j extends UnifiedNativeAd {

    /** Told when a native ad has loaded. */
    public interface a_2 {

        void a(j nativeAd);
    }
}
