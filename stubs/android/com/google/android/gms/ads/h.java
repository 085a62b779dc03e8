// Stand-in for Google Mobile Ads' interstitial (obfuscated name h): never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {

    /** Error code an ad listener gets when there is no ad to show. */
    static final int NO_FILL = 3;

    private b_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit id, which is not used. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads: the listener set when the posted task runs is told there is no fill. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            b_2 current = listener;
            if (current != null) {
                current.a(NO_FILL);
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean b() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void c() {
    }
}
