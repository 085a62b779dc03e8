// Stand-in for Google Mobile Ads' ad listener (obfuscated name b_2): a() closed, a(int) failed to load, e() loaded.
package com.google.android.gms.ads;

public abstract class b_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void e() {
    }
}
