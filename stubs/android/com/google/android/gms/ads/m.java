// Stand-in for Google Mobile Ads' video options (obfuscated name m, builder a_2): carries nothing.
package com.google.android.gms.ads;

public class m {

    m() {
    }

    public static class a_2 {

        /** Sets whether videos start muted, which is not used. */
        public a_2 a(boolean startMuted) {
            return this;
        }

        public m a() {
            return new m();
        }
    }
}
