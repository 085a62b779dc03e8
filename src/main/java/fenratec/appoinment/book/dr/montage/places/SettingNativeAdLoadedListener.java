/*
 * Receives each native ad loaded for the settings screen, inflates a fresh ad layout for it, has
 * the activity fill that layout from the ad, and swaps it into the screen's ad placeholder.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SettingNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Setting_Activity settingActivity;

    SettingNativeAdLoadedListener(Setting_Activity setting_activity) {
        this.settingActivity = setting_activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Relies on the settings content view already being set. The new ad view replaces anything
        // previously shown, so only the latest ad remains.
        FrameLayout frameLayout =
                (FrameLayout)settingActivity.findViewById(R.id.fl_adplaceholder);
        // Inflated with a null parent, so the layout is attached only by addView below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView)settingActivity.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);
        // Filled before it is attached, so the view never appears on screen empty.
        settingActivity.populateNativeAd(nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
