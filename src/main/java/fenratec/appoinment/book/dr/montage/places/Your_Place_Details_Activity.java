/*
 * Shows the details of one place whose id and basic fields come from static AppConstants values.
 * onCreate builds a details URL from AppConstants.placesUrl, placeId and placesApiKey and queues a
 * request. parsePlaceDetails turns the response's "result" object into a PlaceResponse appended to
 * placeList, and posts handler message 99 when parsing throws and message 0 after parsing.
 * populateDetails then fills the views from placeList's first entry and AppConstants, and the map
 * marker is placed by whichever of populateDetails and onMapReady runs second. Favourites go
 * through a FavouritesDatabase that is open from onCreate to onDestroy, and calling uses
 * ACTION_CALL after runtime permission checks with request code 101.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenratec.appoinment.book.dr.montage.adapter.UserReviewsAdapter;
import fenratec.appoinment.book.dr.montage.llc.circularprogress.CircularProgressView;
import fenratec.appoinment.book.dr.montage.database.FavouritesDatabase;
import fenratec.appoinment.book.dr.montage.llc.model.Attribution;
import fenratec.appoinment.book.dr.montage.llc.model.PhotoEntry;
import fenratec.appoinment.book.dr.montage.llc.model.PlaceResponse;
import fenratec.appoinment.book.dr.montage.llc.model.PlaceType;
import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;
import fenratec.appoinment.book.dr.montage.llc.network.HttpRequestQueue;
import fenratec.appoinment.book.dr.montage.llc.network.toolbox.BaseJsonRequest;
import fenratec.appoinment.book.dr.montage.llc.network.toolbox.RequestQueueProvider;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class Your_Place_Details_Activity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Holds the most recently created instance. onDestroy clears it only when it still points at
     * the instance being destroyed, so a newer instance is never cleared by an older one.
     */
    public static Activity currentActivity;

    private StartAppAd startAppAd = new StartAppAd(this);
    String callMessage;
    TextView callMessageText;
    String callTitle;
    SupportMapFragment mapFragment;

    Typeface typeface;
    GoogleMap googleMap;

    String tag = "PlaceDetailsActivity";

    RelativeLayout addressLayout;
    TextView addressText;
    ImageView backImage;
    TextView nameText;
    TextView openNowText;
    RatingBar ratingBar;
    CircularProgressView progressView;
    TextView detailsLabel;
    TextView reviewsLabel;
    RelativeLayout reviewsLayout;
    ListView reviewsList;
    RelativeLayout distanceLayout;
    TextView distanceLabel;
    TextView distanceText;
    TextView durationText;
    TextView callDetailText;
    RelativeLayout callDetailLayout;
    RelativeLayout mapLayout;
    RelativeLayout callLayout;
    RelativeLayout favouriteLayout;
    ScrollView scrollLayout;
    TextView noDataText;
    /**
     * parsePlaceDetails appends one entry per successful parse, and populateDetails and callPlace
     * read only index 0. addToFavourites serialises the whole list.
     */
    ArrayList<PlaceResponse> placeList = new ArrayList<>();
    ArrayList<Object> objectList = new ArrayList<>();

    ArrayList<PhotoEntry> photoList = new ArrayList<>();
    /**
     * Replaced in populateDetails by the first place's attribution list. The local of the same
     * name in parsePlaceDetails shadows it, so parsing never writes this field.
     */
    ArrayList<Attribution> reviewList = new ArrayList<>();
    HttpRequestQueue requestQueue;

    /**
     * placeName stays empty until populateDetails copies it from AppConstants. onMapReady uses its
     * length to tell whether the details arrived before the map.
     */
    String placeName = "";

    String placeAddress = "";
    String placeRef = "";
    String firstDetail = "";
    String secondDetail = "";
    String phoneNumber = "";
    float rating = 0.0f;
    double latitude = 0.0d;
    double longitude = 0.0d;
    boolean hasPhoto = false;
    /**
     * Starts false. openMapIfPending opens the map screen only while it is true.
     */
    boolean pendingMapOpen = false;
    boolean openNow;
    ImageView mapImage;
    ImageView callImage;
    ImageView favouriteImage;
    FavouritesDatabase favouriteStore;
    UserReviewsAdapter reviewAdapter;
    PlaceResponse placeInfo;
    String detailsUrl;

    Dialog callDialog;
    TextView callTextHeader;

    Button callButton;
    Button cancelButton;

    /**
     * Receives message 99 from parsePlaceDetails when a JSONException is caught, and message 0
     * once parsing has run.
     */
    Handler handler = new PlaceInfoHandler(this);

    private void initAdBanner() {
        ((AdView) findViewById(R.id.banner_ad)).loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // The ad SDK is told about the back press after the normal handling, and the activity then
        // finishes.
        super.onBackPressed();
        this.startAppAd.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.your_place_details_activity);
        // Runtime permission requests exist only from API 23. On older systems the permissions are
        // granted at install, so no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPhonePermissions();
        }
        this.requestQueue = RequestQueueProvider.newRequestQueue(this);
        this.typeface = Typeface.createFromAsset(getAssets(), AppConstants.fontPath);
        // Set before any listener is attached, so listeners created below can already reach this
        // instance through the static field.
        currentActivity = this;
        setupHeader();
        initAdBanner();
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        // Opened here and closed in onDestroy. populateDetails and addToFavourites rely on it
        // being open between the two.
        this.favouriteStore = new FavouritesDatabase(this);
        this.favouriteStore.open();
        this.progressView = (CircularProgressView) findViewById(R.id.circular_progress_view);
        this.progressView.setVisibility(View.GONE);
        this.noDataText = (TextView) findViewById(R.id.txt_nodata);
        this.noDataText.setVisibility(View.GONE);
        this.noDataText.setTypeface(this.typeface);
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
        // A result other than success shows the Play services error dialog with request code 10.
        // The map fragment is then never asked for a map, so googleMap stays null and
        // populateDetails skips the map update.
        if (resultCode != 0) {
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 10).show();
        } else {
            this.mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.placedetail_map));
            this.mapFragment.getMapAsync(this);
        }
        this.scrollLayout = (ScrollView) findViewById(R.id.placedetail_scroll_layout);
        this.mapLayout = (RelativeLayout) findViewById(R.id.placedetail_rel_place_map);
        this.callLayout = (RelativeLayout) findViewById(R.id.placedetail_rel_place_call);
        this.favouriteLayout = (RelativeLayout) findViewById(R.id.placedetail_rel_place_favourite);
        this.mapImage = (ImageView) findViewById(R.id.placedetail_img_place_map);
        this.callImage = (ImageView) findViewById(R.id.placedetail_img_place_call);
        this.favouriteImage = (ImageView) findViewById(R.id.placedetail_img_place_favourite);
        this.detailsLabel = (TextView) findViewById(R.id.placedetail_lbl_details);
        this.reviewsLabel = (TextView) findViewById(R.id.placedetail_lbl_reviews);
        this.detailsLabel.setTypeface(this.typeface);
        this.reviewsLabel.setTypeface(this.typeface);
        this.ratingBar = (RatingBar) findViewById(R.id.placedetail_place_rating);
        this.openNowText = (TextView) findViewById(R.id.placedetail_txt_opennow);
        this.openNowText.setTypeface(this.typeface);
        this.addressLayout = (RelativeLayout) findViewById(R.id.placedetail_rel_address);
        this.distanceLayout = (RelativeLayout) findViewById(R.id.placedetail_rel_map_distance);
        this.callDetailLayout = (RelativeLayout) findViewById(R.id.placedetail_rel_map_calldetail);
        this.distanceLabel = (TextView) findViewById(R.id.placedetail_lbl_distance);
        this.distanceLabel.setTypeface(this.typeface);
        this.addressText = (TextView) findViewById(R.id.placedetail_txt_address);
        this.distanceText = (TextView) findViewById(R.id.placedetail_txt_distance);
        this.durationText = (TextView) findViewById(R.id.placedetail_txt_duration);
        this.callDetailText = (TextView) findViewById(R.id.placedetail_txt_calldetail);
        this.addressText.setTypeface(this.typeface);
        this.distanceText.setTypeface(this.typeface);
        this.durationText.setTypeface(this.typeface);
        this.callDetailText.setTypeface(this.typeface);
        this.reviewsLayout = (RelativeLayout) findViewById(R.id.placedetail_rel_reviews);
        this.reviewsList = (ListView) findViewById(R.id.placedetail_reviews_list);
        String placeParam = "placeid=" + AppConstants.placeId;
        String keyParam = "&key=" + AppConstants.placesApiKey;
        // The URL has the form placesUrl + "details/json?placeid=<id>&key=<key>", built from
        // AppConstants as they are at create time. trim only removes whitespace at the two ends.
        this.detailsUrl = (AppConstants.placesUrl + "details/json?" + placeParam + keyParam).trim();
        // The spinner is made visible before the request is queued, so it is already showing while
        // the response is awaited.
        showProgress();
        requestDetails();
        this.callDetailLayout.setOnClickListener(new PlaceInfoClickListener(this));
        this.mapImage.setOnClickListener(new YourPlaceDetailsMapClickListener(this));
        this.callImage.setOnClickListener(new YourPlaceDetailsCallClickListener(this));
        this.favouriteImage.setOnClickListener(new DetailsFavouriteClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The super call runs first, and the database is closed only afterwards. Nothing in this
        // class touches favouriteStore after this point.
        this.favouriteStore.close();
        if (currentActivity == this) {
            currentActivity = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the request code used in checkPhonePermissions. Both permissions default to
        // granted because only the ones not yet held were requested. A permission missing from
        // the result arrays was already granted. Empty grantResults, such as a cancelled request,
        // leave everything unchanged.
        if (requestCode == 101) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
            perms.put(permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Both permissions granted means there is nothing more to do.
                if (perms.get(permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && perms.get(permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The rationale alert appears only when the system asks for one for at least one
                // of the two permissions. Once the user has chosen not to be asked again, both
                // checks are false and no alert is shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission.READ_PHONE_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(this, permission.CALL_PHONE)) {
                    showAlert("You can Call then Permission required for this app", new PlaceInfoDialogListener(this));
                }
            }
        }
    }

    private String formatTime(int unixDateTime) {
        // The multiplication runs in long: a seconds value of 1,500,000,000 times 1000 would
        // exceed the int limit of 2,147,483,647. The pattern uses 12-hour "hh" with an AM/PM
        // marker, in the default locale and time zone.
        String DateToStr = new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date(((long) unixDateTime) * 1000));
        Log.e("Converted Date Time :: ", String.valueOf(DateToStr));
        return DateToStr;
    }

    /**
     * Copies the response into PlaceResponse fields whose names differ from the JSON keys. For
     * example, "name" goes to status, "formatted_address" to nextPageToken and
     * "international_phone_number" to code. isNull is true for absent keys as well as JSON nulls,
     * so optional fields are simply skipped. A missing "result" or "geometry.location" throws
     * JSONException.
     */
    void parsePlaceDetails(JSONObject json) {
        JSONArray jsonArray;
        String profileUrl;
        try {
            // getJSONObject throws when "result" is absent, and the outer catch then posts message
            // 99.
            JSONObject object = json.getJSONObject("result");
            if (object == null) {
                this.handler.sendMessage(this.handler.obtainMessage(99));
                return;
            }
            try {
                // A fresh PlaceResponse per parse. It reaches placeList only if every step down to
                // the add at the end completes without throwing.
                this.placeInfo = new PlaceResponse();
                if (!object.isNull("place_id")) {
                    this.placeInfo.version = object.getString("place_id");
                }
                if (!object.isNull("name")) {
                    this.placeInfo.status = object.getString("name");
                }
                if (!object.isNull("formatted_address")) {
                    this.placeInfo.nextPageToken = object.getString("formatted_address");
                }
                if (!object.isNull("reference")) {
                    this.placeInfo.region = object.getString("reference");
                }
                if (!object.isNull("icon")) {
                    this.placeInfo.timezone = object.getString("icon");
                }
                // getString turns a numeric rating into its text, so 4.5 is stored as "4.5".
                if (!object.isNull("rating")) {
                    this.placeInfo.source = object.getString("rating");
                }
                if (!object.isNull("formatted_phone_number")) {
                    this.placeInfo.error = object.getString("formatted_phone_number");
                }
                if (!object.isNull("international_phone_number")) {
                    // populateDetails later takes the phone number shown and dialled from this
                    // code field.
                    this.placeInfo.code = object.getString("international_phone_number");
                }
                if (!object.isNull("website")) {
                    this.placeInfo.summary = object.getString("website");
                }
                // Unlike the other fields, geometry and location are required. Without them
                // getJSONObject throws, the inner catch posts 99, and this place is never added to
                // placeList.
                JSONObject location = object.getJSONObject("geometry").getJSONObject("location");
                if (!location.isNull("lat")) {
                    this.placeInfo.lang = location.getString("lat");
                }
                if (!location.isNull("lng")) {
                    this.placeInfo.query = location.getString("lng");
                }
                if (!object.isNull("opening_hours")) {
                    JSONObject openingObject = object.getJSONObject("opening_hours");
                    if (openingObject != null) {
                        if (!openingObject.isNull("open_now")) {
                            // Stored twice: as a boolean in success and as the text "true" or
                            // "false" in message. populateDetails reads the open state from
                            // AppConstants.placeOpenNow, not from here.
                            this.placeInfo.success = openingObject.getBoolean("open_now");
                            this.placeInfo.message = String.valueOf(openingObject.getBoolean("open_now"));
                        }
                        if (!openingObject.isNull("weekday_text")) {
                            // The weekday text lines are kept as the raw JSONArray.
                            this.placeInfo.raw = openingObject.getJSONArray("weekday_text");
                        }
                        if (!openingObject.isNull("periods")) {
                            jsonArray = openingObject.getJSONArray("periods");
                            if (jsonArray != null || jsonArray.length() != 0) {
                                // Each period becomes one PlaceType: the open day and time go into
                                // typeCode and typeName, and the close day and time into typeId
                                // and typeLabel. For example, open {day 1, time "0900"} and close
                                // {day 1, time "1700"} give 1, "0900", 1, "1700". A period without
                                // "close" leaves those two fields unset.
                                ArrayList<PlaceType> typeList = new ArrayList<>();
                                typeList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject weekObject = jsonArray.getJSONObject(i);
                                    PlaceType placeType = new PlaceType();
                                    if (!weekObject.isNull("open")) {
                                        JSONObject openTimeObject = weekObject.getJSONObject("open");
                                        if (!openTimeObject.isNull("day")) {
                                            placeType.typeCode = openTimeObject.getInt("day");
                                        }
                                        if (!openTimeObject.isNull("time")) {
                                            placeType.typeName = openTimeObject.getString("time");
                                        }
                                    }
                                    if (!weekObject.isNull("close")) {
                                        JSONObject closeTimeObject = weekObject.getJSONObject("close");
                                        if (!closeTimeObject.isNull("day")) {
                                            placeType.typeId = closeTimeObject.getInt("day");
                                        }
                                        if (!closeTimeObject.isNull("time")) {
                                            placeType.typeLabel = closeTimeObject.getString("time");
                                        }
                                    }
                                    typeList.add(placeType);
                                }
                                this.placeInfo.setTypes(typeList);
                            }
                        }
                    }
                }
                if (!object.isNull("reviews")) {
                    jsonArray = object.getJSONArray("reviews");
                    if (jsonArray != null || jsonArray.length() != 0) {
                        // Builds one Attribution per review, in response order, and hands the list
                        // to setAttributions. populateDetails reads it back through
                        // getAttributions.
                        ArrayList<Attribution> reviewList = new ArrayList<>();
                        reviewList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject reviewObject = jsonArray.getJSONObject(i);
                            Attribution attribution = new Attribution();
                            if (!reviewObject.isNull("author_name")) {
                                attribution.label = reviewObject.getString("author_name");
                            }
                            if (!reviewObject.isNull("rating")) {
                                // getInt drops any fraction, and the rating is stored as text, so
                                // 5 becomes "5".
                                attribution.mimeType = String.valueOf(reviewObject.getInt("rating"));
                            }
                            if (!reviewObject.isNull("relative_time_description")) {
                                attribution.source = reviewObject.getString("relative_time_description");
                            }
                            if (!reviewObject.isNull("text")) {
                                attribution.author = reviewObject.getString("text");
                            }
                            if (!reviewObject.isNull("time")) {
                                attribution.license = formatTime(reviewObject.getInt("time"));
                            }
                            if (!reviewObject.isNull("profile_photo_url")) {
                                profileUrl = reviewObject.getString("profile_photo_url");
                                // A value with no "http" anywhere in it is prefixed with "http:",
                                // which turns a scheme-relative value starting with "//" into an
                                // http address. Values already containing "http" are kept as they
                                // are.
                                if (!profileUrl.contains("http")) {
                                    profileUrl = "http:" + profileUrl;
                                }
                                attribution.link = profileUrl;
                            }
                            reviewList.add(attribution);
                        }
                        this.placeInfo.setAttributions(reviewList);
                    }
                }
                if (!object.isNull("photos")) {
                    jsonArray = object.getJSONArray("photos");
                    if (jsonArray != null || jsonArray.length() != 0) {
                        // One PhotoEntry per photo is added whether or not its thumbnail
                        // downloads. A failed or empty download leaves thumbnail unset.
                        ArrayList<PhotoEntry> imageList = new ArrayList<>();
                        imageList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject photoObject = jsonArray.getJSONObject(i);
                            PhotoEntry photo = new PhotoEntry();
                            if (!photoObject.isNull("width")) {
                                photo.width = photoObject.getInt("width");
                            }
                            if (!photoObject.isNull("height")) {
                                photo.height = photoObject.getInt("height");
                            }
                            if (!photoObject.isNull("photo_reference")) {
                                photo.path = photoObject.getString("photo_reference");
                                String photoReference = photoObject.getString("photo_reference");
                                String keyParam = "key=" + AppConstants.placesApiKey;
                                String referenceParam = "photoreference=" + photoReference;
                                // The request has the form placesUrl +
                                // "photo?key=<key>&maxwidth=200&maxheight=200&photoreference=<ref>".
                                // The reference parameter is appended at the call below.
                                String photoUrl = AppConstants.placesUrl + "photo?" + keyParam
                                        + "&maxwidth=200&maxheight=200";
                                if (photoReference.length() > 0) {
                                    // Each photo is fetched one after another on the thread
                                    // running this parse, so parsing takes at least as long as all
                                    // the downloads together.
                                    Bitmap bitmap = downloadBitmap(photoUrl + "&" + referenceParam);
                                    if (bitmap != null) {
                                        photo.thumbnail = bitmap;
                                    }
                                }
                            }
                            imageList.add(photo);
                        }
                        this.placeInfo.setPhotos(imageList);
                    }
                }
                // Distance and duration do not come from the response. They are copied from
                // AppConstants and trimmed, and populateDetails reads them back as title and
                // subtitle.
                this.placeInfo.title = AppConstants.placeDistance.trim();
                this.placeInfo.subtitle = AppConstants.placeDuration.trim();
                this.placeList.add(this.placeInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                this.handler.sendMessage(this.handler.obtainMessage(99));
            }
            this.handler.sendMessage(this.handler.obtainMessage(0));
        } catch (JSONException exception) {
            exception.printStackTrace();
            this.handler.sendMessage(this.handler.obtainMessage(99));
        }
    }

    /**
     * Opens the URL, decodes the body with BitmapFactory and returns the bitmap. The result is
     * null when any exception is thrown or when the stream cannot be decoded as an image.
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Sets the ListView's height to the sum of all row heights plus the dividers between rows, so
     * the whole list is laid out inside the outer ScrollView. Nothing happens while no adapter
     * exists.
     */
    public void setListViewHeight(ListView listView) {
        if (this.reviewAdapter != null) {
            // At most the list's current width, so row heights depend on the list already having a
            // width from layout.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
            int totalHeight = 0;
            for (int i = 0; i < this.reviewAdapter.getCount(); i++) {
                View listItem = this.reviewAdapter.getView(i, null, listView);
                listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                // An unspecified height lets each row report its full natural height for that
                // width rather than being clipped.
                listItem.measure(measureSpec, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // There are count minus one dividers. For example, rows of 100, 120 and 80 px with a 2
            // px divider give 300 + 2 × 2 = 304.
            params.height = totalHeight + (listView.getDividerHeight() * (this.reviewAdapter.getCount() - 1));
            listView.setLayoutParams(params);
            // After the list grows, the outer scroll is returned to the top.
            this.scrollLayout.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        // Details that came before the map get their marker now.
        if (this.placeName.length() > 0) {
            updateMapCamera();
        }
        // Only coarse location is checked before the my-location layer is turned on. Without it
        // the method stops after the marker step.
        if (ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.googleMap.setMyLocationEnabled(true);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With every provider off there is no last known location to ask for.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider != null) {
            locationManager.getLastKnownLocation(provider);
        }
    }

    /**
     * Wires the back button and sets the header title from AppConstants.placeName, or "Place
     * Details" when that name is empty.
     */
    private void setupHeader() {
        this.backImage = (ImageView) findViewById(R.id.img_back);
        this.backImage.setOnClickListener(new PlaceInfoBackListener(this));
        this.nameText = (TextView) findViewById(R.id.placedetail_name);
        this.nameText.setTypeface(this.typeface);
        this.nameText.setTypeface(this.typeface);
        if (AppConstants.placeName.length() > 0) {
            this.nameText.setText(AppConstants.placeName);
        } else {
            this.nameText.setText("Place Details");
        }
    }

    /**
     * Fills the screen from the first entry of placeList and from the AppConstants place fields.
     * It needs at least one parsed place; a map that is not ready yet gets its marker in
     * onMapReady.
     */
    final void populateDetails() {
        // parseDouble throws NumberFormatException on an empty or non-numeric value, so both
        // coordinates in AppConstants must hold numbers before this runs.
        this.latitude = Double.parseDouble(AppConstants.placeLatitude);
        this.longitude = Double.parseDouble(AppConstants.placeLongitude);
        this.placeName = AppConstants.placeName;
        this.placeAddress = AppConstants.placeAddress;
        this.placeRef = AppConstants.placeReference;
        this.phoneNumber = this.placeList.get(0).code.trim();
        // The rating is parsed only when non-empty. Otherwise the bar keeps whatever value the
        // layout gave it.
        if (AppConstants.placeRating.length() > 0) {
            this.rating = Float.parseFloat(AppConstants.placeRating);
            this.ratingBar.setRating(this.rating);
        }
        this.openNow = AppConstants.placeOpenNow;
        // The icon reflects whether the database already holds AppConstants.placeId.
        // addToFavourites switches it after a successful insert.
        if (this.favouriteStore.hasPlace(AppConstants.placeId)) {
            this.favouriteImage.setImageResource(R.drawable.ic_detail_favourite);
        } else {
            this.favouriteImage.setImageResource(R.drawable.ic_detail_unfavourite);
        }
        // Reviews are hidden both when no list was parsed and when the list is empty. Only a
        // non-empty list gets an adapter and the height fix.
        if (this.placeList.get(0).getAttributions() == null) {
            this.reviewsLabel.setVisibility(View.GONE);
            this.reviewsList.setVisibility(View.GONE);
        } else {
            this.reviewList = this.placeList.get(0).getAttributions();
            if (this.reviewList.size() <= 0 || this.reviewList == null) {
                this.reviewsLabel.setVisibility(View.GONE);
                this.reviewsList.setVisibility(View.GONE);
            } else {
                this.reviewsLabel.setVisibility(View.VISIBLE);
                this.reviewsList.setVisibility(View.VISIBLE);
                this.reviewAdapter = new UserReviewsAdapter(this, R.layout.user_review_item, this.reviewList);
                this.reviewsList.setAdapter(this.reviewAdapter);
                setListViewHeight(this.reviewsList);
            }
        }
        if (this.openNow) {
            this.openNowText.setTextColor(getResources().getColor(R.color.material_dark_green));
            this.openNowText.setText("Open Now");
        } else {
            this.openNowText.setTextColor(getResources().getColor(R.color.material_maroon));
            this.openNowText.setText("Closed");
        }
        // An empty address leaves the text view as the layout set it.
        if (this.placeAddress.length() > 0) {
            this.addressText.setText(this.placeAddress);
        }
        this.firstDetail = this.placeList.get(0).title.trim();
        this.secondDetail = this.placeList.get(0).subtitle.trim();
        // The distance row is hidden only when both values are empty. For example, "2 km" with an
        // empty duration keeps the row visible and shows a blank duration.
        if (this.firstDetail.length() <= 0 && this.secondDetail.length() <= 0) {
            this.distanceLayout.setVisibility(View.GONE);
        } else {
            this.distanceLayout.setVisibility(View.VISIBLE);
            this.distanceText.setText(this.firstDetail);
            this.durationText.setText(this.secondDetail);
        }
        // Both the detail row and the call button follow the phone number: shown when it is
        // non-empty and hidden otherwise, so callPlace is reachable only with a number.
        if (this.phoneNumber.length() > 0) {
            this.callDetailLayout.setVisibility(View.VISIBLE);
            this.callLayout.setVisibility(View.VISIBLE);
            this.callDetailText.setText(this.phoneNumber);
            this.callImage.setVisibility(View.VISIBLE);
        } else {
            this.callDetailLayout.setVisibility(View.GONE);
            this.callLayout.setVisibility(View.GONE);
            this.callImage.setVisibility(View.GONE);
        }
        // Map first: onMapReady saw an empty placeName and skipped the marker, so it is added
        // here. Details first: googleMap is null here and onMapReady adds it. Either way, one
        // populateDetails call yields one marker.
        if (this.googleMap != null) {
            updateMapCamera();
        }
    }

    /**
     * Adds one marker titled "name - address" at the place's coordinates and centres the camera on
     * it, using the zoom from AppConstants.mapZoom.
     */
    private void updateMapCamera() {
        MarkerOptions marker = new MarkerOptions();
        LatLng target = new LatLng(this.latitude, this.longitude);
        marker.position(target);
        StringBuilder title = new StringBuilder();
        title.append(this.placeName);
        title.append(" - ");
        title.append(this.placeAddress);
        marker.title(title.toString());
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // A new marker is added on every call, and earlier markers are not removed.
        builder.include(this.googleMap.addMarker(marker).getPosition());
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(target).zoom(AppConstants.mapZoom).build()));
        // Zoom controls are enabled only once a marker has been placed.
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
    }

    /**
     * Inserts the current place keyed by the trimmed AppConstants.placeId. A duplicate id only
     * shows a toast, with no insert. The stored place data is placeList serialised to JSON by
     * Gson. Any exception is printed, and the icon is left unchanged.
     */
    final void addToFavourites() {
        try {
            Gson gson = new Gson();
            String placeID = AppConstants.placeId.trim();
            String phoneNumber = AppConstants.placePhone.trim();
            String placeName = AppConstants.placeName.trim();
            String address = AppConstants.placeAddress.trim();
            String placeType = gson.toJson(this.placeList);
            String latitude = AppConstants.placeLatitude.trim();
            String longitude = AppConstants.placeLongitude.trim();
            // The duplicate check runs before the insert, so the same id is never inserted twice
            // from here.
            if (this.favouriteStore.hasPlace(placeID)) {
                Toast.makeText(getApplicationContext(), "Place is already in your favourite list...", Toast.LENGTH_SHORT).show();
                return;
            }
            this.favouriteStore.insertPlace(placeID, phoneNumber, placeName, address, latitude, longitude, placeType);
            Toast.makeText(getApplicationContext(), "Place add successfully as your favourite...", Toast.LENGTH_SHORT).show();
            this.favouriteImage.setImageResource(R.drawable.ic_detail_favourite);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Opens Place_Map_Activity with no extras, so that screen gets no place data from this intent.
     */
    private void openMap() {
        startActivity(new Intent(this, Place_Map_Activity.class));
    }

    final void openMapIfPending() {
        if (this.pendingMapOpen) {
            openMap();
        }
    }

    /**
     * Both buttons share one listener. It receives the button pressed through the which argument
     * of onClick.
     */
    private void showAlert(String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);
        alert.setPositiveButton("OK", listener);
        alert.setNegativeButton("Cancel", listener);
        alert.create().show();
    }

    private void requestDetails() {
        // Each call queues a new request with method code 0 and the URL built in onCreate. The
        // response and error go to the two listeners, which get this activity.
        this.requestQueue.add(new PlaceDetailsRequest(0, this.detailsUrl, new DetailsResponseListener(this), new DetailsErrorListener(this)));
    }

    /**
     * Returns true when both permissions are already held. Otherwise it requests only the missing
     * ones under code 101 and returns false, and the answer arrives in onRequestPermissionsResult.
     * For example, with CALL_PHONE held and READ_PHONE_STATE missing, the request holds that one
     * permission.
     */
    public boolean checkPhonePermissions() {
        int phoneState = ContextCompat.checkSelfPermission(this, permission.READ_PHONE_STATE);
        int callPhone = ContextCompat.checkSelfPermission(this, permission.CALL_PHONE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (phoneState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.READ_PHONE_STATE);
        }
        if (callPhone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.CALL_PHONE);
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 101);
        return false;
    }

    /**
     * ACTION_CALL starts the call directly instead of opening the dialer. The number is the
     * trimmed phone from populateDetails with "tel:" in front, and the whole string is trimmed
     * again before parsing.
     */
    final void callPlace() {
        String phoneNumber = "tel:" + this.phoneNumber;
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse(phoneNumber.trim()));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the call intent.
            Toast.makeText(getApplicationContext(), "Activity is not founded...", Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            // Refused when the CALL_PHONE permission was not granted.
            Toast.makeText(getApplicationContext(), "You can Call then Permission required for this app", Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress() {
        this.progressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        this.progressView.setVisibility(View.GONE);
    }

    public void showCallDialog() {
        // A new dialog is built on every call, and the button and text fields are overwritten with
        // its views. The confirm and cancel listeners get this activity.
        this.callDialog = new Dialog(this, R.style.TransparentBackground);
        // The title is left out before setContentView, which needs it requested first.
        this.callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.callDialog.setContentView(R.layout.dialog_call);
        this.callButton = (Button) this.callDialog.findViewById(R.id.dialog_conform_btn_call);
        this.cancelButton = (Button) this.callDialog.findViewById(R.id.dialog_conform_btn_cancel);
        this.callTextHeader = (TextView) this.callDialog.findViewById(R.id.dialog_conform_txt_header);
        this.callMessageText = (TextView) this.callDialog.findViewById(R.id.dialog_conform_txt_message);
        this.callButton.setText("Call");
        this.cancelButton.setText("Cancel");
        this.callButton.setTypeface(this.typeface);
        this.cancelButton.setTypeface(this.typeface);
        this.callTextHeader.setTypeface(this.typeface);
        this.callMessageText.setTypeface(this.typeface);
        this.callTitle = "Call";
        this.callMessage = "Are you sure you want to call on this contact number?";
        this.callTextHeader.setText(this.callTitle);
        this.callMessageText.setText(this.callMessage);
        this.callButton.setOnClickListener(new DialogConfirmListener(this));
        this.cancelButton.setOnClickListener(new DialogCancelListener(this));
        this.callDialog.show();
    }

    // Request for the place details JSON of the current place.
    class PlaceDetailsRequest extends BaseJsonRequest {
        /**
         * Adds nothing to BaseJsonRequest: method, URL and both listeners are passed straight to
         * its constructor.
         */
        PlaceDetailsRequest(int method, String url, NetworkRequest.Listener listener,
                NetworkRequest.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }
    }
}
