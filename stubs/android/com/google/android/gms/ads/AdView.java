// Stand-in for Google Mobile Ads' banner AdView: never fills, so it stays an empty FrameLayout.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads: no listener can be set on a banner, so there is nobody to tell about the missing ad. */
    public void loadAd(AdRequest request) {
    }
}
