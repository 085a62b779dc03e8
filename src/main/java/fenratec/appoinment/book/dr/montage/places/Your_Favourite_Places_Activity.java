/*
 * Lists the places stored in FavouritesDatabase. onCreate runs setupViews, which loads the font,
 * wires the back button, starts the native and interstitial ad requests and StartApp, then opens
 * the database for reading and either fills the list through FavouritePlacesAdapter or shows the
 * no-data text. Item clicks go to FavouritePlaceItemClickListener. openPlaceOrAd either shows a
 * ready interstitial or opens the details screen. The database handle stays open for the
 * activity's life and is closed in onDestroy.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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

import fenratec.appoinment.book.dr.montage.adapter.FavouritePlacesAdapter;
import fenratec.appoinment.book.dr.montage.database.FavouritesDatabase;
import fenratec.appoinment.book.dr.montage.llc.model.FavouritePlace;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class Your_Favourite_Places_Activity extends AppCompatActivity {

    TextView titleText, emptyText;
    ImageView backButton;
    FavouritesDatabase dbHelper;
    /**
     * Starts empty and is replaced by the database result in setupViews.
     */
    ArrayList<FavouritePlace> places = new ArrayList<>();
    FavouritePlacesAdapter adapter;
    ListView placesList;

    /**
     * Set in setupViews to the most recent instance, and cleared when that one is destroyed.
     */
    public static Activity currentActivity;
    /**
     * Built once in initAds and reused; loadInterstitial sends further requests into this same
     * object.
     */
    InterstitialAd interstitialAd;
    Typeface typeface;

    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Mobile Ads is initialised before either the native or the interstitial request is sent.
     */
    private void initAds(){
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        loadNativeAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        FavouritePlacesAdCallback adCallback = new FavouritePlacesAdCallback(this);
        interstitialAd.setAdListener(adCallback);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial starts loading as the screen opens, so isLoaded() can already be true
        // when openPlaceOrAd runs.
        interstitialAd.loadAd(adRequest);
    }

    private void loadNativeAd(){
        // Same loader setup as the settings screen: the unit id, the receiver for loaded ads, the
        // video options, then a single request.
        AdLoader.Builder adLoader = new AdLoader.Builder(this, getString(R.string.google_native_id));
        adLoader.forUnifiedNativeAd(new FavouritePlacesNativeAdLoader(this));

        // Native video starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader.withNativeAdOptions(adOptions);

        adLoader.withAdListener(new FavouritePlacesAdListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.build().loadAd(adRequest);
    }

    /**
     * When interstitialAd.isLoaded() is true, show() is called instead of opening the details screen.
     * Otherwise Your_Favourite_PlaceDetails_Activity starts directly, with no extras.
     */
    final void openPlaceOrAd(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        else {
            startActivity(new Intent(this, Your_Favourite_PlaceDetails_Activity.class));
        }
    }

    private void bindViews(){
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new PlaceListBackListener(this));

        titleText = findViewById(R.id.placedetail_name);
        titleText.setTypeface(typeface);
    }

    private void setupViews() {
        // The layout must be inflated before the lookups in bindViews and below.
        setContentView(R.layout.your_favourite_places_activity);

        typeface = Typeface.createFromAsset(getAssets(), AppConstants.fontPath);
        // Must be set before bindViews, which applies the typeface to the title.
        currentActivity = this;
        bindViews();

        initAds();
        // StartApp is initialised with the ApplicationID string, and its splash ad is turned off.
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

        dbHelper = new FavouritesDatabase(this);
        // Opened for reading here and closed only in onDestroy, so getAllPlaces below runs on an
        // open handle.
        dbHelper.openReadable();

        emptyText = findViewById(R.id.txt_nodata);
        // Hidden first, then shown again only when the query returns no rows.
        emptyText.setVisibility(View.GONE);

        placesList = findViewById(R.id.favourite_places_list);
        // The cast needs getAllPlaces to return an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        places = (ArrayList<FavouritePlace>)dbHelper.getAllPlaces();
        // With zero places no adapter is set, so the list stays blank and only the no-data text
        // shows.
        if(places.size()>0) {
            emptyText.setVisibility(View.GONE);
            adapter = new FavouritePlacesAdapter(this, R.layout.favourite_places_item, places);
            placesList.setAdapter(adapter);
        }else
            emptyText.setVisibility(View.VISIBLE);

        // The click listener is attached in both branches; with no adapter there are no rows to
        // click.
        placesList.setOnItemClickListener(new FavouritePlaceItemClickListener(this));
    }

    /**
     * Uses the InterstitialAd created in initAds, so it is valid only after setupViews has run.
     */
    protected void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The framework back handling runs first, then StartApp receives the event, then finish()
        // closes the list.
        super.onBackPressed();
        startAppAd.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with openReadable in setupViews; onCreate always runs setupViews, so dbHelper is
        // set by the time this runs.
        dbHelper.close();
        // Only the instance still registered clears the static, so a newer list screen keeps its
        // reference.
        if (currentActivity == this) {
            currentActivity = null;
        }
    }

    /**
     * Binds each native ad asset to its view, hides the optional ones the ad left null, and hands
     * the ad to the view only after every view is filled.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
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
            // INVISIBLE keeps the body's space, so the layout does not shift; only the icon uses
            // GONE.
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
            // GONE removes the icon's space when the ad supplies no icon.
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

        // The rating is a Double, applied through floatValue; a null rating just hides the bar.
        if (nativeAd.getStarRating() == null) {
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

        // Called after all asset views are registered and filled, so the SDK works with the
        // finished view.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();

        if (vc.hasVideoContent()) {
            // FavouritePlacesVideoCallback is registered only when vc.hasVideoContent() is true.
            vc.setVideoLifecycleCallbacks(new FavouritePlacesVideoCallback(this));
        }
    }
}
