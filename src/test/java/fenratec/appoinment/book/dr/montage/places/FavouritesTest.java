/*
 * Covers favourites end to end: saving through the search details screen, listing, opening a saved
 * place with its map and call, removal, a details answer with no location, and the database
 * upgrade. openSaved taps a list row and waits until the saved-place details have finished
 * loading.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import fenratec.appoinment.book.dr.montage.database.FavouritesDatabase;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    static Your_Favourite_Places_Activity openFavourites() throws Exception {
        HomeActivity home = AppRun.launchHome();
        // Menu entry 4 opens the favourites list.
        HomeTest.tapMenu(home, 4);
        return AppRun.follow(home);
    }

    static Your_Favourite_PlaceDetails_Activity openSaved(Your_Favourite_Places_Activity favourites, int row)
            throws Exception {
        favourites.placesList.performItemClick(null, row, 0);
        Your_Favourite_PlaceDetails_Activity details = AppRun.follow(favourites);
        AppRun.idleUntil(() -> details.progressView.getVisibility() == View.GONE);
        return details;
    }

    @Test
    public void noneSavedShowsNoData() throws Exception {
        Your_Favourite_Places_Activity favourites = openFavourites();
        assertEquals(View.VISIBLE, favourites.emptyText.getVisibility());
        assertEquals(0, favourites.placesList.getCount());
    }

    @Test
    public void savedPlaceOpensItsDetailsMapAndCall() throws Exception {
        // Each openFirst runs a fresh search and details screen and saves one place; saving
        // dentist first and pediatrician second fixes their row order.
        DetailsTest.openFirst("dentist").favouriteImage.performClick();
        DetailsTest.openFirst("pediatrician").favouriteImage.performClick();
        Your_Favourite_Places_Activity favourites = openFavourites();
        assertTrue(AppRun.screenText(favourites).endsWith("Dr. Asha Rao Dental Clinic\n"
                + "14 Jasmine Road, Maple Nagar, Bengaluru\n"
                + "Little Steps Children's Clinic\n31 Kite Street, Hillview, Bengaluru\n"));

        // Denied after saving, so the details and map load without a location fix.
        AppRun.denyLocation();
        // Row 1 is the pediatrician place, saved second.
        Your_Favourite_PlaceDetails_Activity details = openSaved(favourites, 1);
        String screen = AppRun.screenText(details);
        assertTrue(screen.startsWith("Little Steps Children's Clinic\n"));
        // The address here goes past what the list row shows, so it comes from the details answer
        // rather than the saved row.
        assertTrue(screen.contains("Open Now\nAddress\n31 Kite Street, Hillview, Bengaluru, Karnataka"));
        assertEquals(R.drawable.ic_detail_favourite, DetailsTest.iconOf(details.favouriteIcon));

        details.mapLayout.performClick();
        Place_Map_Activity map = AppRun.follow(details);
        assertEquals("Little Steps Children's Clinic\n"
                + "Little Steps Children's Clinic - 31 Kite Street, Hillview, Bengaluru\n", AppRun.screenText(map));

        // Tapping Call in the dialog starts ACTION_CALL with the number the details answer
        // supplied.
        details.callLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_call).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + details.phoneNumber, call.getDataString());
        assertTrue(details.phoneNumber.startsWith("+91 "));
    }

    @Test
    public void removedPlaceLeavesTheList() throws Exception {
        DetailsTest.openFirst("dentist").favouriteImage.performClick();
        DetailsTest.openFirst("pediatrician").favouriteImage.performClick();
        // Row 0 is the dentist place, saved first.
        Your_Favourite_PlaceDetails_Activity details = openSaved(openFavourites(), 0);
        details.favouriteLayout.performClick();
        assertEquals("Place remove from your favourite one successfully...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_detail_unfavourite, DetailsTest.iconOf(details.favouriteIcon));

        // Back opens the list as a new screen, so it reloads from the store and shows one row.
        details.onBackPressed();
        Your_Favourite_Places_Activity reopened = AppRun.follow(details);
        assertEquals(1, reopened.placesList.getCount());
        assertEquals("Little Steps Children's Clinic", reopened.places.get(0).placeName);
    }

    @Test
    public void detailsWithoutALocationOnlyEndTheProgress() throws Exception {
        AppRun.prepare();
        AppConstants.selectedPlaceId = "doc-gone";
        AppConstants.placeResponses = null;  // as a saved row leaves it: its array data is stored empty
        Your_Favourite_PlaceDetails_Activity details =
                Robolectric.buildActivity(Your_Favourite_PlaceDetails_Activity.class).setup().get();
        // The answer is handed straight to the response listener, so no server is involved; it has
        // no geometry, so the screen only ends its progress.
        new PlaceDetailsResponseListener(details).onResponse("{\"result\":{\"place_id\":\"doc-gone\",\"name\":\"Gone\"}}");
        // Runs what the listener posted to the main thread.
        AppRun.idle(Duration.ZERO);
        assertEquals(View.GONE, details.progressView.getVisibility());
    }

    @Test
    public void upgradeStartsTheFavouritesAfresh() {
        Context context = RuntimeEnvironment.getApplication();
        // open returns the database itself, so calls can chain.
        FavouritesDatabase favourites = new FavouritesDatabase(context).open();
        favourites.insertPlace("doc-asha-dental", "", "Dr. Asha Rao Dental Clinic", "14 Jasmine Road", "12.97", "77.59", "");
        // A second helper at version 2 on the same context; calling onUpgrade from 1 to 2 directly
        // runs the upgrade path without reinstalling.
        FavouritesDatabase.DatabaseHelper helper = favourites.new DatabaseHelper(context, null, null, 2);
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        // The upgrade drops the saved rows, so the earlier place is gone.
        assertEquals(0, favourites.getAllPlaces().size());
        // Reopened, the store accepts new rows after the upgrade.
        favourites.open().insertPlace("doc-heartline", "", "Heartline", "88 Banyan Street", "12.96", "77.61", "");
        assertTrue(favourites.hasPlace("doc-heartline"));
    }
}
