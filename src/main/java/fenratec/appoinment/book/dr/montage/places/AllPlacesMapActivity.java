/*
 * Shows every stored place as a marker on a Google map, with a banner and an interstitial ad.
 * onCreate runs initMap, which sets the layout, header, ads and StartApp SDK. It requests the map
 * asynchronously only when Google Play services report success. onMapReady then turns on the
 * my-location layer if the permission is granted and draws markers from AppConstants.placeMaps.
 * Any exception during setup is printed, and the steps after it are skipped.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.List;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

/**
 * Draws a marker for every entry in AppConstants.placeMaps once the map is delivered to
 * onMapReady.
 */
public class AllPlacesMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Created in setupAds. onBackPressed reads it to choose between showing the ad and finishing.
     */
    InterstitialAd interstitialAd;
    Typeface typeface;
    ImageView backButton;
    TextView titleView;
    SupportMapFragment mapFragment;
    /**
     * Assigned only in onMapReady, which is the only caller of drawPlaceMarkers, so the map is set
     * whenever markers are drawn.
     */
    GoogleMap map;
    /**
     * This static field is overwritten by each new instance, and cleared when that one is destroyed.
     */
    public static Activity activity;

    private void setupAds() {
        AdView bannerAd = (AdView) findViewById(R.id.banner_ad);
        bannerAd.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new MapAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each non-empty place map needs "lat" and "lng" strings that Double.parseDouble accepts. The
     * title joins place_name and vicinity with " - ", so a missing key shows as "null". An
     * exception stops the loop, keeps the markers already added, and is only printed. Example: two
     * valid places give two markers, with the camera centred on the second.
     */
    private void drawPlaceMarkers() {
        try {

            List<HashMap<String, String>> placesList = AppConstants.placeMaps;

            LatLng placeLoc = null;

            if (placesList != null && AppConstants.placeMaps.size() > 0) {
                for (int i = 0; i < AppConstants.placeMaps.size(); i++) {

                    MarkerOptions marker = new MarkerOptions();
                    HashMap<String, String> hmPlace = AppConstants.placeMaps.get(i);
                    // Empty maps add no marker and leave placeLoc unchanged.
                    if (hmPlace.size() > 0) {
                        String name = hmPlace.get("place_name");
                        String vicinity = hmPlace.get("vicinity");


                        placeLoc = new LatLng(Double.parseDouble(hmPlace.get("lat")),
                                Double.parseDouble(hmPlace.get("lng")));

                        marker.position(placeLoc);
                        marker.title(name + " - " + vicinity);

                        map.addMarker(marker);

                    }
                }
            }
            // The camera centres on the last parsed place. With no places it stays where it was.
            if (placeLoc != null) {
                map.moveCamera(CameraUpdateFactory.newLatLng(placeLoc));
            }
            // The zoom to level 12 runs even when no marker was added.
            map.animateCamera(CameraUpdateFactory.zoomTo(12.0F));

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    private void setupHeader() {
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new MapBackClickListener(this));

        titleView = (TextView) findViewById(R.id.placedetail_map_name);
        titleView.setTypeface(typeface);
        // An empty titleText falls back to the fixed map title.
        if (AppConstants.titleText.length() > 0) {
            titleView.setText(AppConstants.titleText);
        } else {
            titleView.setText("Places on Map");
        }
    }


    private void initMap() {
        try {
            // The layout must be set first, because every findViewById below reads it.
            setContentView(R.layout.place_map_activity);


            // The typeface must exist before setupHeader applies it to the title.
            typeface = Typeface.createFromAsset(this.getAssets(), AppConstants.fontPath);
            activity = this;
            setupHeader();

            setupAds();
            /*---------------------------------StartApp SDK -----------------------------------------------*/
            StartAppSDK.init(this, getString(R.string.ApplicationID), false);
            StartAppAd.disableSplash();
            /**
             * Check Google Play Services availability
             *
             */
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
            // Zero is the success status. Any other status shows the library's error dialog with
            // request code 10, and the map is never requested, so onMapReady and the markers never
            // run.
            if (status != 0) {
                Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(status, this, 10);
                errorDialog.show();
            } else {
                mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.placemap_map);
                mapFragment.getMapAsync(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The my-location layer and the last known location need the location permission; the
        // markers are drawn without it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            // Getting LocationManager object from System Service LOCATION_SERVICE
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            String provider = locationManager.getBestProvider(new Criteria(), true);
            // The returned location is not used. With every provider off there is none to ask.
            if (provider != null) {
                locationManager.getLastKnownLocation(provider);
            }
        }

        drawPlaceMarkers();
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown and the activity stays open. Otherwise back finishes it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only if no newer instance has replaced it.
        if (activity == this) {
            activity = null;
        }
    }
}
