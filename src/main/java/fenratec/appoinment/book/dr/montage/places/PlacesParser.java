/*
 * Turns the results array of a nearby search into two outputs in one pass: the returned marker
 * maps and the PlaceDetails rows published through the shared AppConstants.placeItems. Both lists
 * grow in the same order, so index i of one describes the same place as index i of the other. The
 * current coordinates in AppConstants must be set before the call for rows to get a distance.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Context;
import android.location.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import fenratec.appoinment.book.dr.montage.llc.model.PlaceDetails;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;
import fenratec.appoinment.book.dr.montage.llc.utils.PreferenceHelper;

/**
 * Reads the results of a nearby search: the map entries it returns (place_name, vicinity, lat,
 * lng), and the list rows it leaves in AppConstants.placeItems. A row keeps the rating in hours
 * and rating, the distance from the current location in placeId and its unit in iconUrl (miles
 * when DISTANCE_UNIT is set, else km), and its thumbnail address in description.
 */
class PlacesParser {

    /**
     * A result without geometry.location, lat or lng throws JSONException out of the method;
     * because placeItems is assigned only at the end, the shared list then keeps what the previous
     * call stored.
     */
    List<HashMap<String, String>> parsePlaces(JSONArray results, Context context) throws JSONException {
        List<HashMap<String, String>> placeMaps = new ArrayList<HashMap<String, String>>();
        ArrayList<PlaceDetails> placeItems = new ArrayList<PlaceDetails>();
        // Read once per call, so a unit change applies from the next parse, never halfway through
        // one.
        boolean inMiles = PreferenceHelper.getBoolean("DISTANCE_UNIT", context);
        for (int i = 0; i < results.length(); i++) {
            JSONObject result = results.getJSONObject(i);
            JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
            PlaceDetails place = new PlaceDetails();
            // optString gives an empty string for an absent key, so these fields are not null when
            // the key is missing.
            place.id = result.optString("place_id");
            place.reference = result.optString("reference");
            place.title = result.optString("name");
            place.address = result.optString("vicinity");
            // lat and lng are kept as their JSON text for the maps and read again as doubles below
            // for the distance.
            place.latitude = location.getString("lat");
            place.longitude = location.getString("lng");
            place.rating = result.optString("rating");
            place.hours = place.rating;
            JSONObject openingHours = result.optJSONObject("opening_hours");
            // A missing opening_hours object and a missing open_now flag both count as closed.
            place.open = openingHours != null && openingHours.optBoolean("open_now");
            JSONArray photos = result.optJSONArray("photos");
            // Only the first photo is used; with none, description is left untouched here.
            if (photos != null && photos.length() > 0) {
                place.description = AppConstants.placesUrl + "photo?maxwidth=200&maxheight=200&photoreference="
                        + photos.getJSONObject(0).getString("photo_reference") + "&key=" + AppConstants.placesApiKey;
            }
            // distanceBetween writes the metres into element 0 of this one-slot array.
            float[] metres = new float[1];
            try {
                // Empty or non-numeric coordinate strings throw NumberFormatException, which the
                // catch below turns into a row without distance.
                Location.distanceBetween(Double.parseDouble(AppConstants.currentLatitude),
                        Double.parseDouble(AppConstants.currentLongitude),
                        location.getDouble("lat"), location.getDouble("lng"), metres);
                // Example: 804.67 m gives 804.67 / 1000 = 0.80 km, or 804.67 / 1609.344 = 0.50
                // miles; Locale.US keeps the decimal point a dot whatever the device locale.
                place.placeId = String.format(Locale.US, "%.2f", metres[0] / (inMiles ? 1609.344f : 1000f));
                place.iconUrl = inMiles ? "miles" : "km";
            } catch (NumberFormatException noFix) {
                // Without a location fix the row shows no distance.
            }
            // Added even when the distance failed, so every result gets a row.
            placeItems.add(place);

            HashMap<String, String> placeMap = new HashMap<String, String>();
            placeMap.put("place_name", place.title);
            placeMap.put("vicinity", place.address);
            placeMap.put("lat", place.latitude);
            placeMap.put("lng", place.longitude);
            placeMaps.add(placeMap);
        }
        // Replaces the shared list wholesale; anyone still holding the old list keeps seeing the
        // old rows.
        AppConstants.placeItems = placeItems;
        return placeMaps;
    }
}
