// Stand-in for Google Mobile Ads' AdRequest: carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code an ad listener gets when there is no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
