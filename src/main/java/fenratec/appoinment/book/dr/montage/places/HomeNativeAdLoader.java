/*
 * Receives a loaded unified native ad for HomeActivity, inflates the google_native_ad layout, lets
 * the activity fill it from the ad, and swaps it into the fl_adplaceholder frame.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class HomeNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener

{
    final HomeActivity activity;

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView;
        // Inflated with a null parent, so the view is detached until the later addView attaches it
        // after it has been filled.
        adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);

        activity.populateNativeAd(nativeAd, adView);
        // Clearing first keeps at most one inflated view in the placeholder when another ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    HomeNativeAdLoader(HomeActivity activity) {
        this.activity = activity;
    }
}
