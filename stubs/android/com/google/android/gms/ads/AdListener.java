// Stand-in for Google Mobile Ads' AdListener: the named twin of b_2, reporting failures to onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener extends b_2 {

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
