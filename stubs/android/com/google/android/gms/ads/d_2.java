// Stand-in for Google Mobile Ads' ad request (obfuscated name d_2, builder a_2): carries nothing.
package com.google.android.gms.ads;

public class d_2 {

    d_2() {
    }

    public static class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}
