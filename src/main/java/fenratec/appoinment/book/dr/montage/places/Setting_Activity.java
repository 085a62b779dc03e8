/*
 * Settings screen for the search radius and the distance unit. onCreate builds the views in
 * setupViews, which reads the DISTANCE_UNIT and RADIUS_SEARCH preferences into the radio buttons
 * and number picker and only then attaches DistanceUnitListener and RadiusPickerListener, so each
 * later change is written straight back to the preferences. loadAds then initialises Mobile Ads
 * and sends one native ad request, with SettingNativeAdLoadedListener as its receiver.
 * populateNativeAd binds a loaded native ad's assets to a UnifiedNativeAdView. StartApp is
 * initialised last, and its back handling is chained into onBackPressed.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import fenratec.appoinment.book.dr.montage.llc.clicknumberpicker.ClickNumberPickerView;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;
import fenratec.appoinment.book.dr.montage.llc.utils.PreferenceHelper;

public class Setting_Activity extends AppCompatActivity {

    ImageView backButton;
    TextView titleText;
    RelativeLayout radiusLayout;
    TextView radiusLabel, radiusText;
    ClickNumberPickerView radiusPicker;
    RadioGroup unitGroup;
    RadioButton mileRadio, kmRadio;
    Typeface typeface;
    /**
     * Set in setupViews to the most recent instance, and cleared when that one is destroyed.
     */
    public static Activity currentActivity;
    /**
     * Built with this activity at construction; onBackPressed forwards each back event to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    String tag = "SettingActivity ::";

    /**
     * The default 50 is overwritten in setupViews by the stored RADIUS_SEARCH value.
     */
    int radius = 50;
    /**
     * Overwritten in setupViews by the stored DISTANCE_UNIT value, where true means miles.
     */
    boolean isMile = false;

    private void loadAds(){
        // Mobile Ads is initialised with the app id before the native request below is sent.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        loadNativeAd();
    }

    private void loadNativeAd(){
        // The loader is configured step by step; nothing is requested until build().loadAd at the
        // end.
        AdLoader.Builder adLoader = new AdLoader.Builder(this, getString(R.string.google_native_id));
        adLoader.forUnifiedNativeAd(new SettingNativeAdLoadedListener(this));

        // Video in the native ad starts with sound on; the option has no effect on ads without
        // video.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader.withNativeAdOptions(adOptions);

        adLoader.withAdListener(new SettingAdListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.build().loadAd(adRequest);
    }

    private void initToolbar(){
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new SettingBackClickListener(this));

        titleText = findViewById(R.id.placedetail_name);
        titleText.setTypeface(typeface);
    }

    private void setupViews() {

        // The layout must be inflated before any findViewById below, or those lookups return null.
        setContentView(R.layout.settings_activity);

        // The font is loaded once here and shared by the title and both radius text views.
        typeface = Typeface.createFromAsset(getAssets(), AppConstants.fontPath);
        currentActivity = this;

        // initToolbar depends on the typeface and layout set just above.
        initToolbar();

        radiusLayout = findViewById(R.id.setting_rel_radius);
        radiusLabel = findViewById(R.id.setting_lbl_radius);
        radiusText = findViewById(R.id.setting_txt_radius);

        radiusLabel.setTypeface(typeface);
        radiusText.setTypeface(typeface);

        unitGroup = findViewById(R.id.setting_rdgrp_distanceunit);
        mileRadio = findViewById(R.id.setting_rb_mile);
        kmRadio = findViewById(R.id.setting_rb_km);

        isMile = PreferenceHelper.getBoolean("DISTANCE_UNIT", this);

        // Both buttons are set explicitly so exactly one is checked, and this runs before
        // DistanceUnitListener is attached, so restoring the saved unit does not write it back.
        if(isMile) {
            mileRadio.setChecked(true);
            kmRadio.setChecked(false);
        }
        else{
            mileRadio.setChecked(false);
            kmRadio.setChecked(true);
        }

        // The picker gets the stored radius while no listener is attached yet, so restoring it
        // cannot trigger a save.
        radius = PreferenceHelper.getInt("RADIUS_SEARCH", this);
        radiusPicker = findViewById(R.id.setting_clicknopicker_radius);
        radiusPicker.setPickerValue(radius);

        unitGroup.setOnCheckedChangeListener(new DistanceUnitListener(this));

        radiusPicker.setClickNumberPickerListener(new RadiusPickerListener(this));
    }

    @Override
    public void onBackPressed() {
        // The framework back handling runs first, then StartApp receives the event, and finish()
        // closes the screen.
        super.onBackPressed();
        startAppAd.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built before any ad work, so the settings show regardless of how the ad
        // requests go.
        setupViews();
        loadAds();
        // StartApp is initialised with the ApplicationID string, and its splash ad is turned off.
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance still registered clears the static, so destroying an older screen
        // keeps a newer one's reference.
        if (currentActivity == this) {
            currentActivity = null;
        }
    }
    /**
     * Registers each asset view with the ad view, then fills and shows it or hides it depending on
     * whether the ad supplied that asset, and hands the ad to the view only after all assets are
     * set.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets may be missing, so check before trying to display them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space in the layout, so the ad does not reflow; only the
            // icon uses GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // GONE collapses the icon's space entirely when the ad supplies no icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            // The ad's rating is a Double and goes to the RatingBar through floatValue; a null
            // rating just hides the bar.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Tells the Google Mobile Ads SDK that the native ad view is populated.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Only register video callbacks when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new SettingVideoCallback(this));
        }
    }

}
