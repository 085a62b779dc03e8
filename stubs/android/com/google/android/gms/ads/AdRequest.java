// Stand-in for Google Mobile Ads' AdRequest: the named twin of d_2.
package com.google.android.gms.ads;

public class AdRequest extends d_2 {

    AdRequest() {
    }

    public static class Builder extends d_2.a_2 {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
