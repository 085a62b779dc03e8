// Stand-in for Google Mobile Ads' ad loader (obfuscated name c_2, builder a_2): never delivers a native ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.j;

public class c_2 {

    private final b_2 listener;

    c_2(b_2 listener) {
        this.listener = listener;
    }

    /** Loads: the ad listener is told there is no fill. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            b_2 current = listener;
            if (current != null) {
                current.a(h.NO_FILL);
            }
        });
    }

    public static class a_2 {

        b_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        /** Sets the native ad listener, which is never called. */
        public a_2 a(j.a_2 nativeAdListener) {
            return this;
        }

        /** Sets the native ad options, which are not used. */
        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
