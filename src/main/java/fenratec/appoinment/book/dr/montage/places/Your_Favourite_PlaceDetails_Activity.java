/*
 * Shows the details of one place and lets the user call it, open it on a map, or remove it from
 * the favourites database. onCreate builds a details URL from AppConstants.selectedPlaceId and
 * queues a PlaceDetailsRequest. parsePlaceDetails turns the JSON "result" into a PlaceResponse,
 * stores it in AppConstants.placeResponses and posts message 0 or 99 to the handler.
 * populateDetails reads entry 0 of that list back into fields and views. The map marker is placed
 * once both the map and the parsed details exist. A removal sets favouriteChanged, which makes
 * onBackPressed start a new favourites list activity.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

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
import fenratec.appoinment.book.dr.montage.llc.network.HttpRequestQueue;
import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;
import fenratec.appoinment.book.dr.montage.llc.network.toolbox.BaseJsonRequest;
import fenratec.appoinment.book.dr.montage.llc.network.toolbox.RequestQueueProvider;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class Your_Favourite_PlaceDetails_Activity extends AppCompatActivity implements OnMapReadyCallback
{
  
        /**
         * Built while the activity object is constructed; onBackPressed forwards to it only on the
         * path where no favourite was removed.
         */
        private StartAppAd startAppAd = new StartAppAd(this);
        String callMessage;
        GoogleMap map ;
        SupportMapFragment mapFragment;
        HttpRequestQueue requestQueue;
        CircularProgressView progressView ;
        PlaceResponse placeDetails;
        UserReviewsAdapter reviewAdapter;
        FavouritesDatabase favouriteDatabase;
        String callTitle ;
        Typeface typeface;
        Dialog callDialog;
        TextView nameText, noDataText, addressText, distanceText, durationText , callText ,detailsLabel, reviewsLabel ,dialogHeader, openNowText , dialogMessage ,distanceLabel;
        Button callButton , cancelButton ;
        RelativeLayout callDetailLayout , mapLayout, favouriteLayout,callLayout , addressLayout , reviewsLayout,distanceLayout ;
        ListView reviewsList;
        ImageView backImage, favouriteIcon;
        ScrollView scrollView;
        /**
         * Set in onCreate and cleared in onDestroy only while it still points to the instance
         * being destroyed, so a newer instance keeps its reference.
         */
        public static Activity instance  ;
        RatingBar ratingBar;
        String tag = "FavouritePlaceDetailsActivity", placeDetailsUrl ;
        /**
         * Every successful parse appends here, and the list is then published as
         * AppConstants.placeResponses, whose entry 0 is all that populateDetails and
         * removeFromFavourite read.
         */
        ArrayList<PlaceResponse> placeDetailsList = new ArrayList<PlaceResponse>();
        ArrayList<Object> objectList = new ArrayList<Object>();
        ArrayList<PhotoEntry> photos = new ArrayList<PhotoEntry>();
        ArrayList<Attribution> reviews = new ArrayList<Attribution>();
        /**
         * These start empty rather than null so the length checks in populateDetails and
         * onMapReady work before any details have arrived.
         */
        String placeId = "" ,placeName = "" ,placeAddress = "" ,placeReference = "" ,distanceValue = "" ,durationValue = "",phoneNumber = "";
        float rating = 0;
        /**
         * Set by removeFromFavourite and read, then reset, by onBackPressed to decide whether the
         * favourites list must be started again.
         */
        boolean isOpenNow,favouriteChanged = false;
        /**
         * Stay at 0.0 until populateDetails parses the coordinates, so updateMap is only reached
         * after that.
         */
        double latitude = 0.0, longitude = 0.0;

	/**
	 * Requests a banner for the AdView with id banner_ad in the layout set by onCreate.
	 */
	private void loadBannerAd(){
		AdView mAdView = (AdView) findViewById(R.id.banner_ad);
		mAdView.loadAd(new AdRequest.Builder().build());
	}

		/**
		 * Deletes the shown place from the favourites database and switches the icon to the
		 * unfavourite drawable. Any exception, including an empty AppConstants.placeResponses
		 * making get(0) throw, is caught and printed, and the icon and favouriteChanged stay
		 * unchanged.
		 */
		final void removeFromFavourite()
		{
            try
            {
                // The database key is the place_id that parsePlaceDetails stored in the version
                // field, the same key populateDetails passes to hasPlace when it picks the icon.
                String szPlaceID = AppConstants.placeResponses.get(0).version.trim();
                String szPlaceNumber = AppConstants.currentPhone.trim();
                String szPlaceName  = AppConstants.currentPlaceName.trim();
                String szPlaceAddress  = AppConstants.currentPlaceAddress.trim();
                favouriteDatabase.hasPlace(szPlaceID);
                favouriteDatabase.removePlace(szPlaceID);
                Toast.makeText(getApplicationContext(), "Place remove from your favourite one successfully...", Toast.LENGTH_SHORT).show();
                favouriteIcon.setImageResource(R.drawable.ic_detail_unfavourite);
                // Tells onBackPressed to start a new favourites list so that it no longer includes
                // the removed place.
                favouriteChanged = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
		}

		/**
		 * Starts Place_Map_Activity with no extras; populateDetails has already written the
		 * coordinates, name and address to AppConstants fields.
		 */
		final void openMap()
		{
			Intent mapIntent = new Intent(this, Place_Map_Activity.class);
			startActivity(mapIntent);
		}

            /**
             * Adds one marker titled "name - address" at latitude and longitude, then centres the
             * camera on it at AppConstants.mapZoom with zoom controls shown. It needs map to be
             * set, and the guards in populateDetails and onMapReady make whichever of the two runs
             * second call it.
             */
            private void updateMap()
            {
                LatLng latLng = new LatLng(latitude, longitude);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title(placeName + " - "+placeAddress);
                Marker marker = map.addMarker(markerOptions);
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(marker.getPosition());
                boundsBuilder.build();
                CameraPosition.Builder cbuilder = new CameraPosition.Builder();
                cbuilder.target(latLng);
                // The zoom level is shared through AppConstants rather than fixed here.
                cbuilder.zoom(AppConstants.mapZoom);
                CameraPosition cposition = cbuilder.build();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cposition));
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                map.getUiSettings().setZoomControlsEnabled(true);
            }

		/**
		 * Copies entry 0 of AppConstants.placeResponses into this activity's fields and views, and
		 * publishes some values back into AppConstants for other screens. When the list is empty
		 * nothing changes. Any exception stops the method at that point, so views after the
		 * failing step keep their layout defaults.
		 */
		final void populateDetails()
		{
			try
			{
                if(AppConstants.placeResponses.size() > 0)
                {
                	
                    // parsePlaceDetails stores "lat" in lang and "lng" in query, so these two
                    // strings are the latitude and the longitude in that order.
                    String szLatitude = AppConstants.placeResponses.get(0).lang.trim();
                    String szLongitude = AppConstants.placeResponses.get(0).query.trim();
                    // A coordinate string that parseDouble rejects throws here, and the catch
                    // below skips every later step, including the favourite icon and the map.
                    latitude = Double.parseDouble(szLatitude);
                    longitude = Double.parseDouble(szLongitude);
                    // Values round trip through parse and format: "48.85" becomes 48.85 and is
                    // published again as "48.85".
                    AppConstants.currentLatitude =  String.valueOf(latitude);
                    AppConstants.currentLongitude =   String.valueOf(longitude);

                    // Field mapping set by parsePlaceDetails: version holds place_id, status the
                    // name, nextPageToken the formatted address, region the reference, code the
                    // international phone number and source the rating.
                    placeId = AppConstants.placeResponses.get(0).version.trim();
                    placeName = AppConstants.placeResponses.get(0).status.trim();
                    placeAddress = AppConstants.placeResponses.get(0).nextPageToken.trim();
                    placeReference = AppConstants.placeResponses.get(0).region.trim();
                    phoneNumber = AppConstants.placeResponses.get(0).code.trim();
                    String szRating = AppConstants.placeResponses.get(0).source.trim();

                    // The header text was set from this value in setupHeader during onCreate and
                    // is not refreshed here.
                    AppConstants.currentPlaceName = placeName.trim();
                    AppConstants.currentPlaceAddress = placeAddress.trim();

                    // An empty rating leaves the bar at its layout default; "4.5" becomes 4.5f.
                    if(szRating.length() > 0)
                    {
                        rating = Float.parseFloat(szRating);
                        ratingBar.setRating(rating);
                    }

                    isOpenNow = AppConstants.placeResponses.get(0).success;
                    // The icon reflects whether the place_id is already a row in the favourites
                    // database opened in onCreate.
                    if(favouriteDatabase.hasPlace(placeId))
                    {
                        favouriteIcon.setImageResource(R.drawable.ic_detail_favourite);
                    }
                    else
                    {
                        favouriteIcon.setImageResource(R.drawable.ic_detail_unfavourite);
                    }

                    if(AppConstants.placeResponses.get(0).getAttributions() != null)
                    {
                        // The reviews are the Attribution objects built in parsePlaceDetails,
                        // where label is the author, mimeType the star rating and license the
                        // formatted time.
                        reviews = AppConstants.placeResponses.get(0).getAttributions();

                        if(reviews.size() > 0 && reviews != null)
                        {
                            reviewsLabel.setVisibility(View.VISIBLE);
                            reviewsList.setVisibility(View.VISIBLE);
                            reviewAdapter = new UserReviewsAdapter(Your_Favourite_PlaceDetails_Activity.this, R.layout.user_review_item, reviews);
                            reviewsList.setAdapter(reviewAdapter);
                            // Must run after the adapter is stored in reviewAdapter, because
                            // setListViewHeight measures the rows through that field.
                            setListViewHeight(reviewsList);
                        }
                        else
                        {
                            reviewsLabel.setVisibility(View.GONE);
                            reviewsList.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        reviewsLabel.setVisibility(View.GONE);
                        reviewsList.setVisibility(View.GONE);
                    }

                    if(isOpenNow)
                    {
                        openNowText.setTextColor(getResources().getColor(R.color.material_dark_green));
                        openNowText.setText("Open Now");
                    }
                    else
                    {
                        openNowText.setTextColor(getResources().getColor(R.color.material_maroon));
                        openNowText.setText("Closed");
                    }
                    if(placeAddress.length() > 0)
                    {
                        addressText.setText(placeAddress);
                    }

                    // Distance and duration come from AppConstants.currentTitle and
                    // currentSubtitle, copied into title and subtitle during parsing, not from the
                    // details response. The row shows when either one is non-empty.
                    distanceValue = AppConstants.placeResponses.get(0).title.trim();
                    durationValue = AppConstants.placeResponses.get(0).subtitle.trim();

                    if(distanceValue.length() > 0 || durationValue.length() > 0)
                    {
                        distanceLayout.setVisibility(View.VISIBLE);
                        distanceText.setText(distanceValue);
                        durationText.setText(durationValue);
                    }
                    else
                    {
                        distanceLayout.setVisibility(View.GONE);
                    }

                    // Both the phone detail row and the call button are hidden when the place has
                    // no international phone number, so callPlace is not reachable with an empty
                    // number from either.
                    if(phoneNumber.length() > 0)
                    {
                        callDetailLayout.setVisibility(View.VISIBLE);
                        callText.setText(phoneNumber);
                        callLayout.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        callDetailLayout.setVisibility(View.GONE);
                        callLayout.setVisibility(View.GONE);
                    }

                    // updateMap needs the map set by onMapReady. Until the map comes, onMapReady
                    // places the marker itself.
                    if(map != null)
                    {
                        updateMap();
                    }

                }
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Sends the details request built in onCreate. The PlaceDetailsResponseListener and
		 * PlaceDetailsErrorListener instances bound to this activity handle the result.
		 */
		private void fetchPlaceDetails()
		{
            requestQueue.add(new PlaceDetailsRequest(0, placeDetailsUrl, new PlaceDetailsResponseListener(this), new PlaceDetailsErrorListener(this)));
		}

		/**
		 * Builds a tel: URI from the international phone number and fires ACTION_CALL. Without
		 * the CALL_PHONE permission the call is refused with a toast.
		 */
		final void callPlace()
		{
            StringBuilder stringBuilder = new StringBuilder();
            // An empty phoneNumber would yield just "tel:". populateDetails hides both call
            // entries in that case.
            String url = stringBuilder.append("tel:"+phoneNumber).toString();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(url.trim()));
            try
            {
                startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                // Raised when no installed activity handles ACTION_CALL.
                Toast.makeText(getApplicationContext(), "Activity is not founded...", Toast.LENGTH_SHORT).show();
            }
            catch (SecurityException e)
            {
                // ACTION_CALL throws SecurityException when the CALL_PHONE permission is not
                // granted, and the toast replaces the call.
                Toast.makeText(getApplicationContext(), "You can Call then Permission required for this app", Toast.LENGTH_SHORT).show();
            }
		}

		/**
		 * Wires the back arrow and sets the title. It runs in onCreate before any details are
		 * fetched, so the name shown is whatever AppConstants.currentPlaceName holds at that
		 * moment.
		 */
		private void setupHeader()
		{
			backImage = (ImageView)findViewById(R.id.img_back);
			backImage.setOnClickListener(new PlaceDetailsBackListener(this));
			nameText = (TextView)findViewById(R.id.placedetail_name);
			nameText.setTypeface(typeface);
			nameText.setTypeface(typeface);

			// An empty stored name falls back to the fixed title text.
			if(AppConstants.currentPlaceName.length() > 0)
			{
				nameText.setText(AppConstants.currentPlaceName);
			}
			else
			{
				nameText.setText("Your Place Details");
			}
		}

		/**
		 * Builds a new confirmation dialog on every call, replacing the previous callDialog and
		 * button fields. The Call and Cancel buttons get the PlaceDetailsDialogOkListener and
		 * PlaceDetailsDismissListener classes bound to this activity.
		 */
		public void showCallDialog()
		{
            StringBuilder stringBuilder = new StringBuilder();

			callDialog = new Dialog(Your_Favourite_PlaceDetails_Activity.this , R.style.TransparentBackground);
			callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			callDialog.setContentView(R.layout.dialog_call);

			callButton = (Button)callDialog.findViewById(R.id.dialog_conform_btn_call);
			cancelButton = (Button)callDialog.findViewById(R.id.dialog_conform_btn_cancel);
			dialogHeader = (TextView)callDialog.findViewById(R.id.dialog_conform_txt_header);
			dialogMessage = (TextView)callDialog.findViewById(R.id.dialog_conform_txt_message);

			callButton.setText("Call");
            cancelButton.setText("Cancel");

			callButton.setTypeface(typeface);
			cancelButton.setTypeface(typeface);

			dialogHeader.setTypeface(typeface);
			dialogMessage.setTypeface(typeface);

			callTitle = "Call";
            callMessage =  stringBuilder.append("Are you sure you want to call on this contact number?").toString();
            dialogHeader.setText(callTitle);
            dialogMessage.setText(callMessage);

			// The listeners receive the activity so they can reach callDialog and the call methods
			// through it.
			callButton.setOnClickListener(new PlaceDetailsDialogOkListener(Your_Favourite_PlaceDetails_Activity.this));
			cancelButton.setOnClickListener(new PlaceDetailsDismissListener(Your_Favourite_PlaceDetails_Activity.this));
			callDialog.show();
		}

		 public void hideProgress()
		 {
	        progressView.setVisibility(View.GONE);
		 }
	    
	    public void showProgress()
	    {
	        progressView.setVisibility(View.VISIBLE);
	    }
	    
	    /**
	     * Runs the default back handling first, then picks a path. After a removal it finishes the
	     * favourites list activity that is still open and starts a new one so the list no longer
	     * shows the removed place. Otherwise it passes the back press to the StartApp ad object.
	     * Both paths finish this activity.
	     */
	    @Override
        public void onBackPressed()
	    {
	    	super.onBackPressed();
			if(favouriteChanged)
			{
				 // currentActivity is a static reference kept by the list activity and may be null
				 // when that screen is already gone.
				 if(Your_Favourite_Places_Activity.currentActivity != null)
		    	 {
					 Your_Favourite_Places_Activity.currentActivity.finish();
		    	 }
				Intent intent = new Intent(Your_Favourite_PlaceDetails_Activity.this, Your_Favourite_Places_Activity.class);
				startActivity(intent);
				finish();
			}
			else
			{
				startAppAd.onBackPressed();
				finish();
			}
			// Cleared so that a second back press would not start the list again.
			favouriteChanged = false;
	    }
        

        /**
         * Adds nothing to BaseJsonRequest; it gives this screen's details request its own type.
         */
        class PlaceDetailsRequest extends BaseJsonRequest
        {


            PlaceDetailsRequest(int method, String url, NetworkRequest.Listener listener, NetworkRequest.ErrorListener errorListener)
            {
                super(method, url, listener, errorListener);
            }

        }


        /**
         * Order matters here. The header and typeface come before the views that use the typeface,
         * and the database is opened before any response can reach populateDetails and its
         * hasPlace call. The request is queued only after placeDetailsUrl has been built.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.your_place_details_activity);
            // Each activity gets its own request queue, created from this context.
            requestQueue = RequestQueueProvider.newRequestQueue(Your_Favourite_PlaceDetails_Activity.this);
            typeface = Typeface.createFromAsset(getAssets(), AppConstants.fontPath);
            // Published so other classes can reach the current details screen. onDestroy clears it
            // again.
            instance = Your_Favourite_PlaceDetails_Activity.this;
            setupHeader();
            loadBannerAd();
            StartAppSDK.init(this, getString(R.string.ApplicationID), false);
            StartAppAd.disableSplash();

            favouriteDatabase = new FavouritesDatabase(Your_Favourite_PlaceDetails_Activity.this);
            // Stays open for the whole life of the activity and is closed in onDestroy.
            favouriteDatabase.open();

            progressView = (CircularProgressView)findViewById(R.id.circular_progress_view);
            // Hidden first, then shown again just before the request is queued.
            progressView.setVisibility(View.GONE);
            noDataText = (TextView)findViewById(R.id.txt_nodata);
            noDataText.setVisibility(View.GONE);
            noDataText.setTypeface(typeface);

            // Getting reference to the SupportMapFragment of the layout when Play services are available
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
            if ( resultCode == 0)
            {
                mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.placedetail_map);
                mapFragment.getMapAsync(this);
            }
            else
            {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, 10);
                dialog.show();
            }

            scrollView = (ScrollView)findViewById(R.id.placedetail_scroll_layout);
            mapLayout = (RelativeLayout)findViewById(R.id.placedetail_rel_place_map);
            callLayout = (RelativeLayout)findViewById(R.id.placedetail_rel_place_call);
            favouriteLayout = (RelativeLayout)findViewById(R.id.placedetail_rel_place_favourite);
            favouriteIcon = (ImageView)findViewById(R.id.placedetail_img_place_favourite);
            detailsLabel = (TextView)findViewById(R.id.placedetail_lbl_details);
            reviewsLabel = (TextView)findViewById(R.id.placedetail_lbl_reviews);
            detailsLabel.setTypeface(typeface);
            reviewsLabel.setTypeface(typeface);
            ratingBar = (RatingBar)findViewById(R.id.placedetail_place_rating);
            openNowText = (TextView)findViewById(R.id.placedetail_txt_opennow);
            openNowText.setTypeface(typeface);
            addressLayout = (RelativeLayout)findViewById(R.id.placedetail_rel_address);
            distanceLayout = (RelativeLayout)findViewById(R.id.placedetail_rel_map_distance);
            callDetailLayout = (RelativeLayout)findViewById(R.id.placedetail_rel_map_calldetail);
            distanceLabel = (TextView)findViewById(R.id.placedetail_lbl_distance);
            distanceLabel.setTypeface(typeface);
            addressText = (TextView)findViewById(R.id.placedetail_txt_address);
            distanceText = (TextView)findViewById(R.id.placedetail_txt_distance);
            durationText = (TextView)findViewById(R.id.placedetail_txt_duration);
            callText = (TextView)findViewById(R.id.placedetail_txt_calldetail);
            addressText.setTypeface(typeface);
            distanceText.setTypeface(typeface);
            durationText.setTypeface(typeface);
            callText.setTypeface(typeface);

            reviewsLayout = (RelativeLayout)findViewById(R.id.placedetail_rel_reviews);
            reviewsList = (ListView)findViewById(R.id.placedetail_reviews_list);

            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder builder = new StringBuilder();
            StringBuilder keyBuilder = new StringBuilder();
            // The request URL ends up as ...details/json?placeid=<selectedPlaceId>&key=<placesApiKey>,
            // with the id first.
            String id = stringBuilder.append("placeid=" + AppConstants.selectedPlaceId).toString();
            String key = keyBuilder.append("&key=" + AppConstants.placesApiKey).toString();
            placeDetailsUrl = builder.append(AppConstants.placesUrl + "details/json?"+id+key).toString().trim();
            // The spinner stays visible until something calls hideProgress. Nothing in this class
            // calls it.
            showProgress();
            fetchPlaceDetails();

            // The phone detail row and the call row get separate listener classes, and the map and
            // favourite rows get their own listeners as well.
            callDetailLayout.setOnClickListener(new PlaceDetailsPhoneClickListener(Your_Favourite_PlaceDetails_Activity.this));
            mapLayout.setOnClickListener(new PlaceDetailsMapListener(Your_Favourite_PlaceDetails_Activity.this));
            callLayout.setOnClickListener(new PlaceDetailsCallClickListener(Your_Favourite_PlaceDetails_Activity.this));
            favouriteLayout.setOnClickListener(new PlaceDetailsFavouriteClickListener(Your_Favourite_PlaceDetails_Activity.this));

        }

        /**
         * Closes the database opened in onCreate. No database call may follow this, so a response
         * that arrives later must not reach populateDetails.
         */
        @Override
        protected void onDestroy()
        {
            super.onDestroy();
            favouriteDatabase.close();
            // Checking identity avoids clearing the reference when a newer instance has already
            // replaced it.
            if(instance == this)
            {
                instance = null;
            }
        }

        /**
         * Turns a review's time in seconds since the epoch into text like "02-01-1970 12:00 AM",
         * using the device's default time zone and a 12-hour clock with an AM/PM marker.
         */
        private String formatTime(int timestamp)
        {
            // The long literal makes the multiplication happen in long arithmetic. For
            // 1,500,000,000 seconds an int product would overflow past 2,147,483,647, while the
            // long product gives 1,500,000,000,000 ms.
            Date date = new Date(timestamp * 1000L);
            String convertedDate = new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(date);
            Log.e("Converted Date Time :: ",String.valueOf(convertedDate));
            return convertedDate;
        }

    /**
     * Parses one details response into a new PlaceResponse, appends it to placeDetailsList and
     * publishes that list as AppConstants.placeResponses. Optional keys are read only when present
     * and non-null. A JSONException from the nested geometry, the reviews or the photos aborts the
     * whole parse. Photo thumbnails are downloaded one by one while parsing, so this method blocks
     * on the network for each photo.
     */
    void parsePlaceDetails(JSONObject placeDetailResponse)
    {
        try
        {
            // A missing "result" key throws JSONException, which the outer catch turns into
            // message 99.
            JSONObject jsonObject = placeDetailResponse.getJSONObject("result");
            if(jsonObject == null)
            {
                handler.sendMessage(handler.obtainMessage(99));
                return;
            }

            try
            {
                // A fresh object per response, so fields absent from this JSON keep the
                // PlaceResponse defaults.
                placeDetails = new PlaceResponse();

                if(!jsonObject.isNull("place_id"))
                {
                    placeDetails.version = jsonObject.getString("place_id");
                }
                if(!jsonObject.isNull("name"))
                {
                    placeDetails.status = jsonObject.getString("name");
                }
                if(!jsonObject.isNull("formatted_address"))
                {
                    placeDetails.nextPageToken = jsonObject.getString("formatted_address");
                }
                if(!jsonObject.isNull("reference"))
                {
                    placeDetails.region = jsonObject.getString("reference");
                }
                if(!jsonObject.isNull("icon"))
                {
                    placeDetails.timezone = jsonObject.getString("icon");
                }
                if(!jsonObject.isNull("rating"))
                {
                    // Reading the rating as a string keeps it as text, "4.3" for example, and
                    // populateDetails parses it to a float later.
                    placeDetails.source = jsonObject.getString("rating");
                }
                if(!jsonObject.isNull("formatted_phone_number"))
                {
                    // The local format number goes to error, while the international one below
                    // goes to code, which populateDetails uses for calling.
                    placeDetails.error = jsonObject.getString("formatted_phone_number");
                }
                if(!jsonObject.isNull("international_phone_number"))
                {
                    placeDetails.code = jsonObject.getString("international_phone_number");
                }

                if(!jsonObject.isNull("website"))
                {
                    placeDetails.summary = jsonObject.getString("website");
                }

                // geometry and location are read without isNull guards, so a result without them
                // throws and is treated as a failed parse.
                JSONObject locationObject = jsonObject.getJSONObject("geometry");
                JSONObject latlngObject = locationObject.getJSONObject("location");

                if(!latlngObject.isNull("lat"))
                {
                    placeDetails.lang = latlngObject.getString("lat");
                }
                if(!latlngObject.isNull("lng"))
                {
                    placeDetails.query = latlngObject.getString("lng");
                }

                if(!jsonObject.isNull("opening_hours"))
                {
                    JSONObject opennowObject = jsonObject.getJSONObject("opening_hours");
                    if(opennowObject != null)
                    {
                        if(!opennowObject.isNull("open_now"))
                        {
                            // open_now is kept twice, as the boolean success that populateDetails
                            // reads and as its text "true" or "false" in message.
                            placeDetails.success = opennowObject.getBoolean("open_now");
                            placeDetails.message = String.valueOf(opennowObject.getBoolean("open_now"));

                        }

                        if(!opennowObject.isNull("weekday_text"))
                        {
                            placeDetails.raw = opennowObject.getJSONArray("weekday_text");
                        }

                        if(!opennowObject.isNull("periods"))
                        {
                            JSONArray openarray = opennowObject.getJSONArray("periods");
                            if(openarray != null || (openarray.length() != 0))
                            {
                                ArrayList<PlaceType> placetypes = new ArrayList<PlaceType>();
                                placetypes.clear();

                                // Each period becomes one PlaceType. For example,
                                // {"open":{"day":1,"time":"0900"},"close":{"day":1,"time":"1700"}}
                                // gives typeCode 1, typeName "0900", typeId 1 and typeLabel
                                // "1700". A period without "close" keeps only the open values.
                                for(int i=0; i<openarray.length(); i++)
                                {

                                    JSONObject addObject = openarray.getJSONObject(i);
                                    PlaceType placetype = new PlaceType();

                                    if(!addObject.isNull("open"))
                                    {
                                        JSONObject timeobject = addObject.getJSONObject("open");
                                        if(!timeobject.isNull("day"))
                                        {
                                            placetype.typeCode = timeobject.getInt("day");
                                        }
                                        if(!timeobject.isNull("time"))
                                        {
                                            placetype.typeName = timeobject.getString("time");
                                        }
                                    }

                                    if(!addObject.isNull("close"))
                                    {
                                        JSONObject timeobject = addObject.getJSONObject("close");
                                        if(!timeobject.isNull("day"))
                                        {
                                            placetype.typeId = timeobject.getInt("day");
                                        }
                                        if(!timeobject.isNull("time"))
                                        {
                                            placetype.typeLabel = timeobject.getString("time");
                                        }

                                    }

                                    placetypes.add(placetype);
                                }

                                placeDetails.setTypes(placetypes);
                            }
                        }
                    }
                }
                // Each review becomes one Attribution with author_name in label, rating in
                // mimeType, relative time in source, text in author, formatted time in license and
                // the photo URL in link.
                if(!jsonObject.isNull("reviews"))
                {
                    JSONArray reviewarray = jsonObject.getJSONArray("reviews");
                    if((reviewarray != null) || (reviewarray.length() != 0))
                    {
                        ArrayList<Attribution> attributions = new ArrayList<Attribution>();
                        attributions.clear();

                        for(int i=0; i<reviewarray.length(); i++)
                        {
                            JSONObject reviewsobject = reviewarray.getJSONObject(i);
                            Attribution attribution = new Attribution();
                            if(!reviewsobject.isNull("author_name"))
                            {
                                attribution.label = reviewsobject.getString("author_name");
                            }

                            if(!reviewsobject.isNull("rating"))
                            {
                                // getInt throws for a non-numeric rating, and that JSONException
                                // fails the whole parse rather than just this review.
                                attribution.mimeType  = String.valueOf(reviewsobject.getInt("rating"));
                            }

                            if(!reviewsobject.isNull("relative_time_description"))
                            {
                                attribution.source  = reviewsobject.getString("relative_time_description");
                            }

                            if(!reviewsobject.isNull("text"))
                            {
                                attribution.author  = reviewsobject.getString("text");
                            }

                            if(!reviewsobject.isNull("time"))
                            {
                                // Read as an int of seconds and formatted right away, so only the
                                // display string is kept.
                                attribution.license  = formatTime(reviewsobject.getInt("time"));
                            }

                            if(!reviewsobject.isNull("profile_photo_url"))
                            {
                                String szLink = reviewsobject.getString("profile_photo_url");
                                if(!szLink.contains("http"))
                                {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    szLink =  stringBuilder.append("http:"+szLink).toString();
                                    attribution.link  = szLink;
                                }
                                else
                                {
                                    attribution.link  = szLink;
                                }
                            }

                            attributions.add(attribution);
                        }
                        placeDetails.setAttributions(attributions);
                    }
                }

                // Each photo becomes a PhotoEntry with its size and reference. The entry is added
                // even when no thumbnail could be fetched.
                if(!jsonObject.isNull("photos"))
                {
                    JSONArray photosarray = jsonObject.getJSONArray("photos");
                    if(photosarray != null || photosarray.length() != 0)
                    {
                        ArrayList<PhotoEntry> photoEntries = new ArrayList<PhotoEntry>();
                        photoEntries.clear();

                        for(int i=0; i<photosarray.length(); i++)
                        {
                            JSONObject addObject = photosarray.getJSONObject(i);
                            PhotoEntry photoEntry = new PhotoEntry();

                            if(!addObject.isNull("width"))
                            {
                                photoEntry.width = addObject.getInt("width");
                            }

                            if(!addObject.isNull("height"))
                            {
                                photoEntry.height = addObject.getInt("height");
                            }

                            if(!addObject.isNull("photo_reference"))
                            {
                                photoEntry.path = addObject.getString("photo_reference");
                                StringBuilder stringBuilder = new StringBuilder();
                                StringBuilder photoBuilder = new StringBuilder();
                                StringBuilder urlBuilder = new StringBuilder();
                                Bitmap bitmap ;
                                String photoRef = addObject.getString("photo_reference");
                                String url_key = stringBuilder.append("key="+AppConstants.placesApiKey).toString();
                                String url_photo = photoBuilder.append("photoreference="+ photoRef).toString();
                                // The request asks for a thumbnail at most 200 by 200 pixels, and
                                // the final URL has the form placesUrl +
                                // "photo?key=K&maxwidth=200&maxheight=200&photoreference=R".
                                String baseUrl = urlBuilder.append(AppConstants.placesUrl + "photo?"+url_key+"&maxwidth=200&maxheight=200").toString();
                                if(photoRef.length() > 0)
                                {
                                    // A failed download returns null and leaves thumbnail unset
                                    // rather than failing the parse.
                                    bitmap = downloadBitmap(baseUrl+"&"+url_photo);
                                    if(bitmap != null)
                                    {
                                        photoEntry.thumbnail = bitmap;
                                    }
                                }
                            }
                            photoEntries.add(photoEntry);
                        }
                        placeDetails.setPhotos(photoEntries);
                    }
                }

                // Distance and duration are not in the details response. They are carried over
                // from the values the previous screen left in AppConstants.
                placeDetails.title = AppConstants.currentTitle.trim();
                placeDetails.subtitle = AppConstants.currentSubtitle.trim();
                // Appended, not replaced, so entry 0 stays the first place parsed by this
                // activity.
                placeDetailsList.add(placeDetails);
                AppConstants.placeResponses = placeDetailsList;

            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
                // Message 99 is sent on every error path, and nothing after it. Message 0 is sent
                // once the place is parsed.
                handler.sendMessage(handler.obtainMessage(99));
                return;
            }
            // Reached only when the inner try finished without an exception.
            handler.sendMessage(handler.obtainMessage(0));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(99));
        }
    }

    /**
     * Opens the URL, decodes the stream into a Bitmap and returns it. Any exception is printed and
     * gives null, and so does a stream that BitmapFactory cannot decode.
     */
    private Bitmap downloadBitmap(String url)
    {
        Bitmap bitmap= null;
        try
        {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

		/**
		 * Created when the activity object is constructed and bound to it. parsePlaceDetails posts
		 * message 0 after a successful parse and 99 on failure.
		 */
		Handler handler = new PlaceDetailsHandler(Your_Favourite_PlaceDetails_Activity.this);


		/****** Method for Setting the Height of the ListView dynamically.  *** Hack to fix the issue of not showing all the items of the ListView** *** when placed inside a ScrollView  ******/
		public void setListViewHeight(ListView listView)
		{
	        // Gives the ListView the summed height of all its rows so that, inside the ScrollView,
	        // it shows every review. Nothing happens until reviewAdapter has been set.
	        if(reviewAdapter != null)
	        {
			    int totalHeight = 0;
			    // Rows are measured at most as wide as the list currently is, and with unlimited
			    // height so each row reports its full wrapped height.
			    int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
			    for (int i = 0; i < reviewAdapter.getCount(); i++)
			    {
			        View listItem = reviewAdapter.getView(i, null, listView);
			        listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			        listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			        totalHeight += listItem.getMeasuredHeight();
			    }
			    ViewGroup.LayoutParams params = listView.getLayoutParams();
			    // Row heights plus a divider between each pair. For example, three rows of 100 px
			    // with a 2 px divider give 300 + 2 × 2 = 304 px.
			    params.height = totalHeight + (listView.getDividerHeight() * (reviewAdapter.getCount() - 1));
			    listView.setLayoutParams(params);
			    // Returns the scroll view to the top after the list has grown.
			    scrollView.smoothScrollTo(0, 0);
	        }
	    }


		/**
		 * Keeps the map for updateMap, which places the marker once the details have been parsed,
		 * here at once when they came first. The my-location layer needs the location permission.
		 */
		@Override
		public void onMapReady(GoogleMap googlemap)
		{
            map  = googlemap;
            // placeName is still empty when the map is ready before the details arrive.
            // populateDetails then places the marker itself.
            if(placeName.length() > 0)
            {
                updateMap();
            }
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                return;
            }
            map.setMyLocationEnabled(true);
            LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            // With every provider off there is no last known location to ask for.
            String provider = locationManager.getBestProvider(new Criteria(), true);
            if(provider != null)
            {
                locationManager.getLastKnownLocation(provider);
            }
		}
}
