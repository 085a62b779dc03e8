// Stand-in for Google Mobile Ads' InterstitialAd: the named twin of h, never fills.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends h {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void setAdListener(b_2 listener) {
        a(listener);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
