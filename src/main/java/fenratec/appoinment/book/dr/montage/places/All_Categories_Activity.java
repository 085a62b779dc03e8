/*
 * Builds a grid of category tiles for the current AppConstants.categoryType and sets up several
 * ads. onCreate runs initCategories (layout, title, grid data), then initAds (AdMob init, a native
 * ad and an interstitial), then the StartApp SDK. The first tile is always "All"; the others come
 * from a string array chosen by categoryType. navigateToNearby leaves for the nearby list, through
 * the interstitial when one is loaded. Clicks and ad events go to listener objects that are given
 * this activity.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.adapter.CategoryAdapter;
import fenratec.appoinment.book.dr.montage.llc.model.PlaceSummary;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class All_Categories_Activity extends AppCompatActivity {

    /**
     * Holds the most recently created instance. onDestroy clears it only if it still points here.
     */
    public static Activity activity;
    /**
     * Appended to in initCategories and never cleared in this class, then handed to the adapter.
     */
    ArrayList<PlaceSummary> categories = new ArrayList<PlaceSummary>();
    Typeface typeface;
    String[] categoryTypes;
    /**
     * Replaced on each loop pass, so after the loop it refers to the last tile.
     */
    PlaceSummary currentCategory;
    CategoryAdapter adapter;
    GridView categoryGrid;
    InterstitialAd interstitialAd;
    /**
     * Created along with the activity and used only in onBackPressed.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    ImageView backButton;
    TextView titleView, noDataView;
    String logTag = "CategoriesActivity";


    /**
     * AdMob is initialised before either ad is requested. interstitialAd is created here, so
     * showInterstitialOrNearby and loadInterstitialAd must not run before this method.
     */
    private void initAds() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        this.loadNativeAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new AllCategoriesAdCallback(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests one unified native ad with video set to start unmuted. The loaded ad goes to
     * AllCategoriesNativeAdLoader and load events go to AllCategoriesAdListener.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.google_native_id));
        builder.forUnifiedNativeAd(new AllCategoriesNativeAdLoader(this));
        VideoOptions.Builder videoOptions = new VideoOptions.Builder();
        videoOptions.setStartMuted(false);
        VideoOptions videoOption = videoOptions.build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOption);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new AllCategoriesAdListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When interstitialAd.isLoaded() is false, the nearby list opens at once. Otherwise show() is called and
     * NearBy_Places_Activity is not started here.
     */
    private void showInterstitialOrNearby() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(this, NearBy_Places_Activity.class));
        }
    }

    /**
     * A package-visible entry point that only delegates. Being final, it cannot be overridden.
     */
    final void navigateToNearby() {
        showInterstitialOrNearby();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new AllCategoriesBackListener(this));

        titleView = (TextView) findViewById(R.id.catagory_name);
        titleView.setTypeface(typeface);
        // An empty titleText falls back to the fixed "Categories" title.
        if (AppConstants.titleText.length() > 0) {
            titleView.setText(AppConstants.titleText);
        } else {
            titleView.setText("Categories");
        }
    }


    private void initCategories() {

        // The layout and typeface must be ready before initViews looks up views and applies the
        // typeface.
        setContentView(R.layout.all_catagory_activity);
        typeface = Typeface.createFromAsset(this.getAssets(), AppConstants.fontPath);
        activity = this;
        initViews();
        noDataView = (TextView) findViewById(R.id.txt_nodata);
        noDataView.setVisibility(View.GONE);

        categoryGrid = (GridView) findViewById(R.id.category_list);
        // categoryType is compared ignoring case against three values, and each picks its own
        // string array of subtypes.
        if (AppConstants.categoryType.equalsIgnoreCase("doctor")) {
            categoryTypes = this.getResources().getStringArray(R.array.foto_doctors_types);
        } else if (AppConstants.categoryType.equalsIgnoreCase("hospital")) {
            categoryTypes = this.getResources().getStringArray(R.array.foto_hospital_types);
        } else if (AppConstants.categoryType.equalsIgnoreCase("laboratory")) {
            categoryTypes = this.getResources().getStringArray(R.array.foto_laboratry_types);
        }
        if (categoryTypes.length > 0) {
            // The loop runs length + 1 times: index 0 is the added "All" tile, and index i reads
            // categoryTypes[i - 1]. Example: an array {"Heart Surgeon", "Eye"} gives tiles 0
            // "All", 1 "Heart Surgeon" and 2 "Eye".
            for (int i = 0; i <= categoryTypes.length; i++) {
                currentCategory = new PlaceSummary();
                String strSubtitle = "";
                // The "All" tile's subtitle is the type in fixed lower case ("doctor", "hospital"
                // or "laboratory"), whatever case categoryType used. count stores the tile's
                // position.
                if (i == 0) {
                    currentCategory.count = i;
                    currentCategory.title = "All";
                    if (AppConstants.categoryType.equalsIgnoreCase("doctor")) {
                        strSubtitle = "doctor";
                    } else if (AppConstants.categoryType.equalsIgnoreCase("hospital")) {
                        strSubtitle = "hospital";
                    } else if (AppConstants.categoryType.equalsIgnoreCase("laboratory")) {
                        strSubtitle = "laboratory";
                    }
                    currentCategory.subtitle = strSubtitle.trim();
                } else {
                    currentCategory.count = i;
                    String strType = categoryTypes[i - 1].trim();
                    currentCategory.title = strType.trim();
                    // The subtitle is the title lower-cased with all whitespace removed, so "Heart
                    // Surgeon" becomes "heartsurgeon".
                    String strSubType = strType.toLowerCase().replaceAll("\\s+", "");
                    currentCategory.subtitle = strSubType.trim();

                }
                categories.add(currentCategory);
            }
        }
        // With no tiles, no adapter is set, but the item click listener below is still attached.
        if (categories.size() > 0) {
            adapter = new CategoryAdapter(this, R.layout.category_item, categories);
            categoryGrid.setAdapter(adapter);
        }
        categoryGrid.setOnItemClickListener(new AllCategoriesItemClickListener(this));

    }


    /**
     * Requests a fresh interstitial. A shown interstitial cannot be shown again, so another load
     * is needed before isLoaded can be true again.
     */
    protected void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then StartApp's back hook, then finish.
        super.onBackPressed();
        startAppAd.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCategories sets the content view before any ad is requested.
        initCategories();
        initAds();
        /*---------------------------------StartApp SDK -----------------------------------------------*/
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only if no newer instance has replaced it.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * native ad.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Every asset view is registered with the ad view here, before the assets are filled and
        // before setNativeAd.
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


        // Assets the ad does not provide are hidden.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            // The call-to-action view is cast to AppCompatTextView, so the layout must use that
            // type for this id.
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE and frees its space. The other missing assets use INVISIBLE
            // and keep their place in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        /*----------------------Check Price---------------------------*/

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

        /*------------------Rating Stars-----------------------*/

        if (nativeAd.getStarRating() == null) {
            // getStarRating gives a Double. A non-null value is narrowed with floatValue for the
            // RatingBar.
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

        // setNativeAd comes after every asset view is registered and filled, so the ad is bound to
        // the final views.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The listener is registered only when vc.hasVideoContent() returns true.
        if (vc.hasVideoContent()) {
            // AllCategoriesVideoCallback receives the lifecycle events of the ad's video.
            vc.setVideoLifecycleCallbacks(new AllCategoriesVideoCallback(this));
        }
    }


}
