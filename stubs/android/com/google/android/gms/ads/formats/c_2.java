// Stand-in for Google Mobile Ads' native ad options (obfuscated name c_2, builder a_2): carries nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m;

public class c_2 {

    c_2() {
    }

    public static class a_2 {

        /** Sets the video options, which are not used. */
        public a_2 a(m videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
