/*
 * Robolectric tests of the nearby-places list. The search helper writes the radius preference, the
 * current coordinates and the keyword and title into shared state, builds the activity, and idles
 * until its progress view is gone. Rows are made by calling the list adapter's getView directly,
 * and their views are checked for name, address, open state and colour, distance, unit and rating.
 * Other tests cover a repeat search when the radius holds nothing, an empty answer, a failing
 * request, and the map opened from the results.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;
import fenratec.appoinment.book.dr.montage.llc.utils.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    /** The nearby list for a keyword, opened as the menu opens it, once its answer has come. */
    static NearBy_Places_Activity search(String keyword, int radiusKm) throws Exception {
        AppRun.prepare();
        // These values must be in place before setup, because the activity is built right after
        // and its search is expected to use them.
        PreferenceHelper.putInt("RADIUS_SEARCH", radiusKm, RuntimeEnvironment.getApplication());
        AppConstants.currentLatitude = String.valueOf(AppRun.LATITUDE);
        AppConstants.currentLongitude = String.valueOf(AppRun.LONGITUDE);
        AppConstants.searchKeyword = keyword;
        AppConstants.searchTitle = "Search";
        NearBy_Places_Activity nearby = Robolectric.buildActivity(NearBy_Places_Activity.class).setup().get();
        // The progress view turning GONE is taken as the sign that the answer has been handled.
        AppRun.idleUntil(() -> nearby.progressView.getVisibility() == View.GONE);
        return nearby;
    }

    static View row(NearBy_Places_Activity nearby, int position) {
        // Passing null as convertView asks for a new row rather than a recycled one, so each call
        // yields a separate view for that position.
        return nearby.placeList.getAdapter().getView(position, null, nearby.placeList);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void doctorsWithinTheRadiusShowTheirDetails() throws Exception {
        HomeActivity home = AppRun.launchHome();
        PreferenceHelper.putInt("RADIUS_SEARCH", 5, home);
        HomeTest.tapMenu(home, 0);
        All_Categories_Activity categories = AppRun.follow(home);
        categories.categoryGrid.performItemClick(null, 0, 0);
        NearBy_Places_Activity nearby = AppRun.follow(categories);
        // This path waits for the adapter itself, because the list is filled after the category
        // tap and only once the answer arrives.
        AppRun.idleUntil(() -> nearby.placeList.getAdapter() != null);

        String screen = AppRun.screenText(nearby);
        assertTrue(screen.startsWith("Doctor\n"));
        assertTrue(screen.contains("Little Steps Children's Clinic"));
        assertFalse(screen.contains("Dr. Meera Nair"));  // 7 km away
        // Four places fall within the 5 km radius; the place 7 km away is left out.
        assertEquals(4, nearby.placeList.getAdapter().getCount());

        View open = row(nearby, 0);
        assertEquals("Dr. Asha Rao Dental Clinic", text(open, R.id.place_row_txt_place_name));
        assertEquals("14 Jasmine Road, Maple Nagar, Bengaluru", text(open, R.id.place_row_txt_place_address));
        assertEquals("Open Now", text(open, R.id.place_row_txt_place_open));
        // Open and closed are told apart by colour as well as text: dark green here, maroon on row
        // 1.
        assertEquals(nearby.getColor(R.color.material_dark_green),
                ((TextView) open.findViewById(R.id.place_row_txt_place_open)).getCurrentTextColor());
        // Distances have two decimals, and the unit sits in the view whose id names a duration.
        assertEquals("0.50", text(open, R.id.place_row_txt_place_distance));
        assertEquals("km", text(open, R.id.place_row_lbl_place_duration));
        assertEquals(4.6f, ((RatingBar) open.findViewById(R.id.place_row_place_rating)).getRating(), 0.01);
        ImageView thumbnail = open.findViewById(R.id.place_row_img_thumb);
        // The thumbnail loads asynchronously, so the test waits until a drawable is set.
        AppRun.idleUntil(() -> thumbnail.getDrawable() != null);

        View closed = row(nearby, 1);
        assertEquals("Closed", text(closed, R.id.place_row_txt_place_open));
        assertEquals(nearby.getColor(R.color.material_maroon),
                ((TextView) closed.findViewById(R.id.place_row_txt_place_open)).getCurrentTextColor());
    }

    @Test
    public void distancesFollowTheChosenUnit() throws Exception {
        PreferenceHelper.putBoolean("DISTANCE_UNIT", true, RuntimeEnvironment.getApplication());
        View row = row(search("dentist", 5), 0);
        // With DISTANCE_UNIT true the unit is miles. For example, 0.50 km at about 1.609 km per
        // mile is 0.311, which rounds to 0.31.
        assertEquals("0.31", text(row, R.id.place_row_txt_place_distance));
        assertEquals("miles", text(row, R.id.place_row_lbl_place_duration));
    }

    @Test
    public void nothingWithinTheRadiusSearchesAgainByDistance() throws Exception {
        NearBy_Places_Activity nearby = search("hospital", 1);
        // The 1 km search finds nothing, so the test waits for the adapter set by the repeat
        // search, which reaches a hospital 28 km away.
        AppRun.idleUntil(() -> nearby.placeList.getAdapter() != null);
        assertEquals("Lakeside Eye Hospital", text(row(nearby, 0), R.id.place_row_txt_place_name));
        assertTrue(AppRun.screenText(nearby).contains("Hilltop General Hospital"));  // 28 km away
    }

    @Test
    public void nothingAtAllShowsNoData() throws Exception {
        NearBy_Places_Activity nearby = search("planetarium", 5);
        // An empty answer replaces the list with the no-data view.
        AppRun.idleUntil(() -> nearby.noDataView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nearby.placeList.getVisibility());
        assertEquals(0, nearby.loadCount);
    }

    @Test
    public void failedRequestHidesTheProgress() throws Exception {
        AppRun.prepare();
        // Port 1 on the loopback address is expected to refuse the connection, so the request
        // fails quickly.
        AppConstants.placesUrl = "http://127.0.0.1:1/maps/api/place/";
        AppConstants.searchKeyword = "doctor";
        NearBy_Places_Activity nearby = Robolectric.buildActivity(NearBy_Places_Activity.class).setup().get();
        AppRun.idleUntil(() -> nearby.progressView.getVisibility() == View.GONE);
        assertNull(nearby.placeList.getAdapter());
        // After a failure the list stays visible with no adapter, unlike the empty-answer case.
        assertEquals(View.VISIBLE, nearby.placeList.getVisibility());
    }

    @Test
    public void mapIconShowsEveryResultAsAMarker() throws Exception {
        NearBy_Places_Activity nearby = search("laboratory", 15);
        AppRun.denyLocation();
        AppRun.idleUntil(() -> nearby.placeList.getAdapter() != null);
        nearby.mapButton.performClick();
        AllPlacesMapActivity map = AppRun.follow(nearby);
        String markers = AppRun.screenText(map.mapFragment.getView());
        // Each marker is one line of text: the first starts with the first result's name followed
        // by " - " (27 characters in all), and four lines mean four markers.
        assertEquals("Quickdraw Blood Test Lab - ", markers.substring(0, 27));
        assertEquals(4, markers.split("\n").length);
    }
}
