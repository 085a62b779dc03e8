/*
 * Mutable public static fields that screens write and later screens read, in place of passing
 * values between activities. Each value lasts until something overwrites it or the process ends,
 * and none of them is saved to storage.
 */
package fenratec.appoinment.book.dr.montage.llc.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenratec.appoinment.book.dr.montage.llc.model.PlaceDetails;
import fenratec.appoinment.book.dr.montage.llc.model.PlaceResponse;

/**
 * App-wide settings and the state that one screen leaves for the next. The addresses and the key
 * are settings: the Places address defaults to the web service, the others stay empty unless set.
 */
public class AppConstants {

    public static final String fontPath = "fonts/DejaVuSans.ttf";
    public static final float mapZoom = 15.0F;

    // Places web service: address (ends with "/") and key.
    public static String placesUrl = "https://maps.googleapis.com/maps/api/place/";
    public static String placesApiKey = "";

    // Parts of the maker's app-list address.
    public static String appsUrlPrefix = "";
    public static String appsUrlDomain = "";
    public static String appsUrlFolder = "";
    public static String appsUrlSubFolder = "";
    public static String appsUrlFile = "";

    // Parts of the privacy policy address.
    public static String domainPrefix = "";
    public static String domainName = "";
    public static String appPath = "";
    public static String appCategory = "";
    public static String appPage = "";

    // The device's last location fix.
    public static String currentLatitude = "";
    /**
     * HomeActivity.onLocationChanged writes this together with currentLatitude as String.valueOf
     * of a double, e.g. "48.8566"; both stay empty until the first fix arrives, for example while
     * GPS is off.
     */
    public static String currentLongitude = "";

    // The menu's choice: its type and title, and the search that the nearby list sends.
    public static String categoryType = "";
    public static String titleText = "";
    public static String searchKeyword = "";
    public static String searchTitle = "";

    // The last nearby search: list rows and map entries.
    public static ArrayList<PlaceDetails> placeItems = new ArrayList<PlaceDetails>();
    /**
     * Has no initial value, so it stays null until a search assigns it, unlike placeItems, which
     * starts as an empty list.
     */
    public static List<HashMap<String, String>> placeMaps;

    // The place chosen in the nearby list.
    public static String placeId = "";
    /**
     * The chosen place's values are all stored as text, even the rating and the coordinates.
     */
    public static String placeName = "";
    public static String placeAddress = "";
    public static String placeLatitude = "";
    public static String placeLongitude = "";
    public static String placeRating = "";
    public static String placePhone = "";
    public static String placeReference = "";
    public static String placeDistance = "";
    public static String placeDuration = "";
    /**
     * False, like the empty strings above, until a place is chosen.
     */
    public static boolean placeOpenNow = false;

    // The favourite chosen in the favourites list, and its parsed details.
    public static String selectedPlaceId = "";
    public static String currentPlaceName = "";
    public static String currentPlaceAddress = "";
    public static String currentTitle = "";
    public static String currentSubtitle = "";
    public static String currentPhone = "";
    /**
     * Starts as an empty list and, like the other fields, is kept across screens.
     */
    public static ArrayList<PlaceResponse> placeResponses = new ArrayList<PlaceResponse>();
}
