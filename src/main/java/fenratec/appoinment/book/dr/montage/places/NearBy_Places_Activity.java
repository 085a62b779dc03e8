/*
 * Lists places near the current coordinates in AppConstants by building a Places nearby-search URL
 * and sending it through an HttpRequestQueue, with a progress spinner, a banner and an
 * interstitial ad. onCreate runs setupContent first, then the ads. A search with a keyword starts
 * at once, bounded by the stored radius. fetchNearbyPlaces sends the same search ordered by
 * distance, with no radius. The class also acts as a LocationListener and map callback: once a map
 * is set, location fixes move its camera to the device position.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenratec.appoinment.book.dr.montage.adapter.PlacesAdapter;
import fenratec.appoinment.book.dr.montage.llc.circularprogress.CircularProgressView;
import fenratec.appoinment.book.dr.montage.llc.model.PlaceDetails;
import fenratec.appoinment.book.dr.montage.llc.network.HttpRequestQueue;
import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;
import fenratec.appoinment.book.dr.montage.llc.network.toolbox.BaseJsonRequest;
import fenratec.appoinment.book.dr.montage.llc.network.toolbox.RequestQueueProvider;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;
import fenratec.appoinment.book.dr.montage.llc.utils.PreferenceHelper;

public class NearBy_Places_Activity extends AppCompatActivity implements LocationListener, OnMapReadyCallback {

    TextView nameView, noDataView;
    CircularProgressView progressView;
    ImageView backButton, mapButton;
    Typeface typeface;
    InterstitialAd interstitialAd;
    String logTag = "NearByPlacesActivity ::";
    /**
     * Built at field initialisation with this activity; onBackPressed forwards to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    HttpRequestQueue requestQueue;
    ArrayList<PlaceDetails> placeItems = new ArrayList<PlaceDetails>();
    List<HashMap<String, String>> placeMaps;
    PlacesAdapter placesAdapter;
    /**
     * placeUrl holds the last URL built by setupContent or fetchNearbyPlaces, and sendRequest
     * reads it, so it must be set before any request is sent.
     */
    String keyword = "", placeUrl;
    /**
     * Updated only by onLocationChanged, and only while a map is set; otherwise they stay 0.
     */
    double latitude = 0, longitude = 0;
    /**
     * Search radius in kilometres; the default of 20 is replaced from preferences only when a
     * keyword search runs in setupContent.
     */
    int radius = 20;
    ListView placeList;
    Handler handler = new PlacesHandler(this);
    int loadCount = 0;
    private GoogleMap map;
    /**
     * Static handle to the live instance; onDestroy clears it only if it still points to that
     * instance, so a newer screen keeps its entry.
     */
    public static Activity currentActivity = null;

    /**
     * Needs setContentView to have run, since both ad views are found in the layout; onCreate
     * therefore calls it after setupContent.
     */
    private void setupAds() {
        AdView lBannerAd = (AdView) findViewById(R.id.banner_ad);
        AdRequest.Builder lAdBuilder = new AdRequest.Builder();
        AdRequest adRequest = lAdBuilder.build();
        lBannerAd.loadAd(adRequest);

        // The interstitial is loaded here once; openDetails shows it only if it has finished
        // loading, and loadInterstitial reloads the same object.
        interstitialAd = new InterstitialAd(NearBy_Places_Activity.this);
        interstitialAd.setAdUnitId(NearBy_Places_Activity.this.getString(R.string.interstitial));
        interstitialAd.setAdListener(new NearbyAdClosedListener(NearBy_Places_Activity.this));

        AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder();
        AdRequest interstitalRequest = interstitialAdBuilder.build();
        interstitialAd.loadAd(interstitalRequest);
    }

    /**
     * To show All Places on Map
     */
    final void openMap() {
        Intent mapIntent = new Intent(NearBy_Places_Activity.this, AllPlacesMapActivity.class);
        startActivity(mapIntent);
    }

    /**
     * To fetch Places from the API
     */
    final void fetchNearbyPlaces() {
        // Unlike the radius search in setupContent, this URL has rankby=distance and no radius
        // parameter; the keyword is appended as it is stored in AppConstants.
        String lLocationUrlPart = "location=" + AppConstants.currentLatitude
                + "," + AppConstants.currentLongitude;
        String lRankBy = "&rankby=distance";
        String lShortName = "&keyword=" + AppConstants.searchKeyword;
        String lSensor = "&sensor=true";
        String lPlacesApiKey = "&key=" + AppConstants.placesApiKey;
        placeUrl = AppConstants.placesUrl + "nearbysearch/json?" + lLocationUrlPart + lRankBy
                + lShortName + lSensor + lPlacesApiKey;

        // The key is always appended last, so lastIndexOf("&key=") finds it and the log gets
        // everything before it.
        placeUrl = placeUrl.trim();
        // The API key is left out of the log
        Log.e("Place URL Distance :- ", placeUrl.substring(0, placeUrl.lastIndexOf("&key=")));
        showProgress();
        sendRequest();
    }

    /**
     * To open Details Activity
     */
    final void openDetails() {
        // When the ad is ready it is shown instead of opening the details screen; what follows the
        // ad is handled by the listener set in setupAds.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent detailIntent = new Intent(NearBy_Places_Activity.this, Your_Place_Details_Activity.class);
            startActivity(detailIntent);
        }
    }

    /**
     * To Call Places request to fetch data from API
     */
    private void sendRequest() {

        // Method 0 is passed with the URL last built; success and failure go to the two listeners,
        // which receive this activity.
        requestQueue.add(new PlacesRequest(0, placeUrl,
                new PlacesResponseListener(NearBy_Places_Activity.this), new PlacesErrorListener(NearBy_Places_Activity.this)));
    }

    /**
     * Request to fetch the list of places from the API
     */
    class PlacesRequest extends BaseJsonRequest {

        /**
         * Adds nothing to BaseJsonRequest; every argument goes straight to its constructor.
         */
        PlacesRequest(int method, String url, NetworkRequest.Listener listener, NetworkRequest.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }
    }

    /**
     * To Setup views
     */
    private void setupViews() {
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new BackClickListener(NearBy_Places_Activity.this));

        nameView = (TextView) findViewById(R.id.near_by_place_name);
        nameView.setTypeface(typeface);
        // Uses the search title if one is set, else a fixed fallback title.
        if (AppConstants.searchTitle.length() > 0) {
            nameView.setText(AppConstants.searchTitle);
        } else {
            nameView.setText("Near By Places");
        }
        mapButton = (ImageView) findViewById(R.id.img_near_map);
        mapButton.setOnClickListener(new NearByPlacesMapClickListener(NearBy_Places_Activity.this));
    }

    /**
     * To setup content
     */
    private void setupContent() {
        // The layout must be set first: typeface, views and the progress and no-data views are all
        // found in it below.
        setContentView(R.layout.nearby_places_activity);
        typeface = Typeface.createFromAsset(getAssets(), AppConstants.fontPath);
        currentActivity = NearBy_Places_Activity.this;

        // A new queue is made per activity instance; sendRequest needs it, so it must exist before
        // the keyword search below.
        requestQueue = RequestQueueProvider.newRequestQueue(NearBy_Places_Activity.this);
        setupViews();

        progressView = (CircularProgressView) findViewById(R.id.circular_progress_view);
        progressView.setVisibility(View.GONE);
        noDataView = (TextView) findViewById(R.id.txt_nodata);
        noDataView.setVisibility(View.GONE);
        placeList = (ListView) findViewById(R.id.nearbyplace_list);

        noDataView.setTypeface(typeface);

        // A status other than 0 shows Play Services' own error dialog with request code 10, but
        // setup carries on either way.
        int lStatusOK = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
        if (lStatusOK != 0) {
            Dialog lConnectionDialog = GooglePlayServicesUtil.getErrorDialog(lStatusOK, NearBy_Places_Activity.this, 10);
            lConnectionDialog.show();
        }

        // With no keyword no request is sent here, and the list stays empty until
        // fetchNearbyPlaces is called.
        if (AppConstants.searchKeyword.length() > 0) {
            radius = PreferenceHelper.getInt("RADIUS_SEARCH", NearBy_Places_Activity.this);
            // The stored radius is in kilometres and the URL needs metres: a stored 5 becomes
            // &radius=5000.
            int lRadius = radius * 1000;
            String lLocationUrlPart = "location=" + AppConstants.currentLatitude
                    + "," + AppConstants.currentLongitude;
            String lRadiusUrlPart = "&radius=" + lRadius;
            String lShortName = "&keyword=" + AppConstants.searchKeyword;
            String lSensor = "&sensor=true";
            String lPlacesApiKey = "&key=" + AppConstants.placesApiKey;
            placeUrl = AppConstants.placesUrl + "nearbysearch/json?" + lLocationUrlPart + lRadiusUrlPart
                    + lShortName + lSensor + lPlacesApiKey;

            placeUrl = placeUrl.trim();
            // The API key is left out of the log
            Log.e("Place URL Radius :- ", placeUrl.substring(0, placeUrl.lastIndexOf("&key=")));
            showProgress();
            sendRequest();
        }

        // Set whether or not a request was sent, so taps work on whatever the list later shows.
        placeList.setOnItemClickListener(new PlaceItemClickListener(NearBy_Places_Activity.this));
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the interstitial made in setupAds, so it must not be called before onCreate has run
     * setupAds.
     */
    protected void loadInterstitial() {
        AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder();
        AdRequest interstitalRequest = interstitialAdBuilder.build();
        interstitialAd.loadAd(interstitalRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, so StartApp gets the back press even though the
        // activity is already finishing.
        startAppAd.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupContent must run before setupAds so the banner view exists in the layout.
        setupContent();
        setupAds();
        // StartApp is initialised with the application ID from resources, and its splash screen is
        // turned off.
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentActivity == this) {
            currentActivity = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive before a map is set are dropped, fields included.
        if (map != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The camera is first centred on the fix and then animated to zoom level 12, keeping
            // the new centre.
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
            map.animateCamera(CameraUpdateFactory.zoomTo(12.0F));
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check, so onLocationChanged can use it even when
        // location access is denied.
        this.map = googleMap;
        // The my-location layer and the location calls below need the location permission.
        if (ContextCompat.checkSelfPermission(NearBy_Places_Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.map.setMyLocationEnabled(true);

        // Get LocationManager object from System Service LOCATION_SERVICE
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Create a criteria object to retrieve provider
        Criteria criteria = new Criteria();

        // Get the name of the best provider: none when every provider is off, and nothing to ask
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) {
            return;
        }

        // Get the last known location
        Location myLocation = locationManager.getLastKnownLocation(provider);

        if (myLocation != null) {
            // A cached fix, if any, centres the camera at once, before the first live update
            // arrives.
            onLocationChanged(myLocation);
        }


        // Updates are asked for at most every 20000 ms with no minimum distance, and go to
        // onLocationChanged.
        locationManager.requestLocationUpdates(provider, 20000, 0, this);

    }
}
