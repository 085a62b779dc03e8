/*
 * onCreate builds the menu, whose taps go to HomeMenuItemListener, and creates four interstitials
 * that share one ad unit but each carry their own callback. It then loads all four and a native
 * ad, and checks GPS last. Each menu entry that opens a screen goes through showAdOrOpen, so an ad
 * that loaded in time is shown before the next screen. Location fixes are written into
 * AppConstants until onDestroy removes the listener. onResume reshuffles the stored app list and
 * messages the handler every time the screen returns.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nightonke.boommenu.BoomMenuButton;

import java.util.ArrayList;
import java.util.Collections;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;
import fenratec.appoinment.book.dr.montage.llc.utils.PlaceEntry;

/**
 * Main screen: the menu of the six entries, the privacy policy link, the maker's other apps once
 * their list has been loaded, and a native ad. It keeps the device's location fix in
 * AppConstants.currentLatitude and currentLongitude, which the searches send.
 */
public class HomeActivity extends AppCompatActivity implements LocationListener {

    /**
     * Request code of the location settings screen opened from the GPS dialog.
     */
    int requestCode = 100;
    /**
     * Rebuilt on every onResume as a shuffled copy, so the shared list in PlaceEntry keeps its
     * order.
     */
    ArrayList<PlaceEntry> randomApps = new ArrayList<PlaceEntry>();
    Handler handler = new HomeHandler(this);
    GridView appList;
    /**
     * One interstitial per menu destination, each loaded in onCreate through loadAdRequests.
     */
    InterstitialAd categoriesAd, nearbyAd, favouritesAd, settingsAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        BoomMenuButton boomMenu = findViewById(R.id.boom_menu);
        boomMenu.setOnBoomListener(new HomeMenuItemListener(this));
        for (String entry : new String[]{"Doctor", "Hospital", "Medical Stores", "Laboratries", "Favourites", "Settings"}) {
            boomMenu.addButton(entry);
        }
        findViewById(R.id.txt_privacy_policy).setOnClickListener(new HomePolicyClickListener(this));
        appList = findViewById(R.id.home_app_list);

        // MobileAds is initialised before any ad below is built or loaded.
        MobileAds.initialize(this, getString(R.string.app_id));
        loadNativeAd();
        categoriesAd = newInterstitial(new HomeAllCategoriesAdCallback(this));
        nearbyAd = newInterstitial(new HomeNearbyAdCallback(this));
        favouritesAd = newInterstitial(new HomeFavouritesAdCallback(this));
        settingsAd = newInterstitial(new HomeSettingsAdCallback(this));
        // Must run after all four interstitials exist, because loadAdRequests iterates over these
        // fields and would meet null otherwise.
        loadAdRequests();

        // With GPS off, this shows a dialog and requests no updates.
        checkLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        randomApps = new ArrayList<PlaceEntry>(PlaceEntry.getAppList());
        Collections.shuffle(randomApps);
        // Message 0 goes to the handler on every resume, including the first one after onCreate.
        handler.sendMessage(handler.obtainMessage(0));
    }

    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of request 100, the location settings screen, rechecks GPS, so a user
        // who has just turned it on gets a fix at once; other results are ignored.
        if (requestCode == this.requestCode) {
            checkLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: it opens Photoble_Back_Activity and finishes this screen,
        // so returning from there needs a new HomeActivity.
        startActivity(new Intent(this, Photoble_Back_Activity.class));
        finish();
    }

    /**
     * With GPS on, takes the last fix and asks for updates; with GPS off, asks the user to turn it
     * on.
     */
    private void checkLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location is not considered.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location")
                    .setMessage("Turn on GPS to find places near you.")
                    .setPositiveButton("OK", new HomeLocationDialogListener(this))
                    .show();
            // No fix is read and no updates are requested until checkLocation runs again, as
            // onActivityResult does for request 100.
            return;
        }
        Location lastFix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // getLastKnownLocation returns null when GPS has no cached fix; AppConstants then keeps
        // its earlier or empty values until the first update.
        if (lastFix != null) {
            onLocationChanged(lastFix);
        }
        // 20000 ms (20 s) is the minimum-interval hint and 0 is the minimum distance, so only time
        // limits the updates, which arrive through onLocationChanged on this activity.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 20000, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored as text, so 48.8566 becomes "48.8566"; latitude and longitude are replaced
        // together on each fix.
        AppConstants.currentLatitude = String.valueOf(location.getLatitude());
        AppConstants.currentLongitude = String.valueOf(location.getLongitude());
    }

    /**
     * Offers the location settings through HomeLocationSettingsListener; Cancel has no listener
     * and only closes the dialog.
     */
    void showGpsDisabledDialog() {
        new AlertDialog.Builder(this)
                .setTitle("GPS is disabled")
                .setMessage("Open the location settings to turn on GPS?")
                .setPositiveButton("Settings", new HomeLocationSettingsListener(this))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Names are added in the same order as apps, so a tapped row's position picks the same entry
     * in apps for PlayStoreOpenDialogListener.
     */
    void showAppList(ArrayList<PlaceEntry> apps) {
        ArrayList<String> names = new ArrayList<String>();
        for (PlaceEntry app : apps) {
            names.add(app.getAppName());
        }
        // simple_list_item_1 shows each name as a single line of text.
        appList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        appList.setOnItemClickListener(new PlayStoreOpenDialogListener(this, apps));
    }

    void showCategories() {
        showAdOrOpen(categoriesAd, All_Categories_Activity.class);
    }

    void openNearbyPlaces() {
        showAdOrOpen(nearbyAd, NearBy_Places_Activity.class);
    }

    void openFavourites() {
        showAdOrOpen(favouritesAd, Your_Favourite_Places_Activity.class);
    }

    void openSettings() {
        showAdOrOpen(settingsAd, Setting_Activity.class);
    }

    /**
     * A loaded interstitial is shown, and its callback opens the screen when it closes; without
     * one the screen opens at once.
     */
    private void showAdOrOpen(InterstitialAd interstitialAd, Class<?> screen) {
        // isLoaded is false while a load is still pending or after it failed, and the screen then
        // opens without an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(this, screen));
        }
    }

    private InterstitialAd newInterstitial(AdListener callback) {
        // All four interstitials share the ad unit id from resources; only the listener differs
        // between them.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(callback);
        return interstitialAd;
    }

    void loadAdRequests() {
        for (InterstitialAd interstitialAd : new InterstitialAd[]{categoriesAd, nearbyAd, favouritesAd, settingsAd}) {
            // Each interstitial is given its own new AdRequest.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    private void loadNativeAd() {
        // The native ad uses its own unit id, separate from the interstitial one, and the loaded
        // ad goes to HomeNativeAdLoader.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.google_native_id));
        builder.forUnifiedNativeAd(new HomeNativeAdLoader(this));
        builder.withAdListener(new HomeAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Only the headline asset is registered and filled before setNativeAd.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // Callbacks are attached only when the ad carries video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new HomeVideoCallback(this));
        }
    }
}
