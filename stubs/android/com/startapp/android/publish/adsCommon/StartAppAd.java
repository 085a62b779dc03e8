// Stand-in for StartApp's StartAppAd: shows no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void onBackPressed() {
    }

    public static void disableSplash() {
    }
}
