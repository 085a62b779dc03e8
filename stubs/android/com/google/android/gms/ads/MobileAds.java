// Stand-in for Google Mobile Ads' MobileAds: the named twin of i.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds extends i {

    public static void initialize(Context context, String appId) {
        a(context, appId);
    }
}
