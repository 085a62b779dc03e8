/*
 * Shows one place from AppConstants on a map: its parsed coordinates get a marker titled "name -
 * address", and the camera is animated there at AppConstants.mapZoom. onCreate builds the layout
 * and asks for the map, then loads a banner and an interstitial. Pressing back shows the
 * interstitial if it is ready and otherwise closes the screen.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class Place_Map_Activity extends AppCompatActivity implements OnMapReadyCallback {

    TextView nameView;
    InterstitialAd interstitialAd;
    Typeface typeface;
    ImageView backButton;
    String placeName = "", address = "";
    /**
     * Static handle to the live instance; onDestroy clears it only if no newer instance has
     * replaced it.
     */
    public static Activity currentActivity = null;
    GoogleMap map;
    SupportMapFragment mapFragment;
    /**
     * Stay 0 until initMap parses the place coordinates.
     */
    double latitude = 0, longitude = 0;

    private void setupAds() {
        AdView lBannerAd = (AdView) findViewById(R.id.banner_ad);
        AdRequest.Builder lAdBuilder = new AdRequest.Builder();
        AdRequest adRequest = lAdBuilder.build();
        lBannerAd.loadAd(adRequest);

        // Loaded once here; onBackPressed shows it only if loading has finished.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new PlaceMapAdListener(this));

        AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder();
        AdRequest interstitalRequest = interstitialAdBuilder.build();
        interstitialAd.loadAd(interstitalRequest);
    }

    /**
     * Needs map set by onMapReady and the coordinates parsed by initMap; any failure is printed
     * and leaves the map without a marker.
     */
    private void addMarker() {

        try {
            MarkerOptions options = new MarkerOptions();

            LatLng lLatLng = new LatLng(latitude, longitude);
            // For a place named Cafe at 1 Main St the marker title is "Cafe - 1 Main St".
            options.position(lLatLng).title(placeName + " - " + address);

            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            bounds.include(map.addMarker(options).getPosition());

            CameraPosition.Builder lPosBuilder = new CameraPosition.Builder();
            lPosBuilder.target(lLatLng);
            lPosBuilder.zoom(AppConstants.mapZoom);
            CameraPosition cameraPosition = lPosBuilder.build();
            // The camera target is the place itself at the fixed zoom from AppConstants, not a fit
            // to bounds.
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cameraPosition);
            map.animateCamera(cu);
            map.getUiSettings().setZoomControlsEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * To Setup views
     */
    private void setupViews() {
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new PlaceMapBackClickListener(Place_Map_Activity.this));

        nameView = (TextView) findViewById(R.id.placedetail_map_name);
        nameView.setTypeface(typeface);
        // placeName must be filled before this runs, or the title falls back to "Map".
        if (placeName.length() > 0) {
            nameView.setText(placeName);
        } else {
            nameView.setText("Map");
        }
    }

    /**
     * To setup Map View
     */
    private void initMap() {
        try {
            // Everything depends on this layout: the title, back button and map fragment are all
            // found in it.
            setContentView(R.layout.place_map_activity);
            typeface = Typeface.createFromAsset(getAssets(), AppConstants.fontPath);
            currentActivity = Place_Map_Activity.this;

            // Parsing fails on a missing or non-numeric value; the catch then skips the views and
            // the map request, so only the layout and ads remain.
            latitude = Double.parseDouble(AppConstants.placeLatitude);
            longitude = Double.parseDouble(AppConstants.placeLongitude);
            placeName = AppConstants.placeName;
            address = AppConstants.placeAddress;
            setupViews();
            int lStatusOK = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
            // When Play Services is unavailable only its error dialog is shown; the map is never
            // requested, so onMapReady and addMarker never run.
            if (lStatusOK != 0) {
                Dialog lConnectionDialog = GooglePlayServicesUtil.getErrorDialog(lStatusOK, Place_Map_Activity.this, 10);
                lConnectionDialog.show();
            } else {
                mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.placemap_map);
                // The fragment calls onMapReady on this activity once the map is ready.
                mapFragment.getMapAsync(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // The my-location layer and the last known location need the location permission; the
        // marker is placed without it.
        if (ContextCompat.checkSelfPermission(Place_Map_Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.map.setMyLocationEnabled(true);

            // Get LocationManager object from System Service LOCATION_SERVICE
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // Create a criteria object to retrieve provider
            Criteria criteria = new Criteria();

            // Get the name of the best provider: none when every provider is off
            String provider = locationManager.getBestProvider(criteria, true);

            // Get the last known location
            Location myLocation = provider == null ? null : locationManager.getLastKnownLocation(provider);
        }

        // Runs whether or not location permission was granted.
        addMarker();

    }

    @Override
    public void onBackPressed() {
        // When the ad is ready it is shown instead of finishing; what happens after it closes is
        // up to PlaceMapAdListener.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMap must run first so the banner view in the layout exists for setupAds.
        initMap();
        setupAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentActivity == this) {
            currentActivity = null;
        }
    }
}
