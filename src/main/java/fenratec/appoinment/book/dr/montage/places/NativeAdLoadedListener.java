/*
 * Each loaded ad inflates a new layout with no parent, lets the activity fill it through
 * populateAdView, and then swaps it into the placeholder.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a loaded native ad in the exit screen's placeholder, replacing the one before.
 */
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Photoble_Back_Activity activity;

    NativeAdLoadedListener(Photoble_Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);
        activity.populateAdView(nativeAd, adView);
        // Clearing first leaves exactly one ad view in the placeholder; otherwise every further
        // load would stack another view on top.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
