/*
 * Checks the details screen reached from a search result: shown text, rating, favourite icon, call
 * flow, map and favourite saving. openFirst follows the user's path of search, tapping row 0 and
 * following the started screen, and returns only after the progress view is GONE, so assertions
 * see the loaded details.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /** The details screen of the first place that a nearby search for the keyword lists. */
    static Your_Place_Details_Activity openFirst(String keyword) throws Exception {
        NearBy_Places_Activity nearby = NearbyTest.search(keyword, 5);
        // Row 0 can be clicked only once the list has an adapter.
        AppRun.idleUntil(() -> nearby.placeList.getAdapter() != null);
        nearby.placeList.performItemClick(null, 0, 0);
        Your_Place_Details_Activity details = AppRun.follow(nearby);
        AppRun.idleUntil(() -> details.progressView.getVisibility() == View.GONE);
        return details;
    }

    /**
     * The drawable resource id Robolectric recorded for the image.
     */
    static int iconOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowShowsItsPlaceAndCallsIt() throws Exception {
        // Granted up front so the call path is not interrupted by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        Your_Place_Details_Activity details = openFirst("dentist");
        String screen = AppRun.screenText(details);
        assertTrue(screen.startsWith("Dr. Asha Rao Dental Clinic\n"
                + "Dr. Asha Rao Dental Clinic - 14 Jasmine Road, Maple Nagar, Bengaluru\n"));
        assertTrue(screen.contains("Open Now\nAddress\n14 Jasmine Road, Maple Nagar, Bengaluru\n"
                + "Distance\n0.50\nkm\nPhone\n+91 80 2345 6701\nReviews\nKavya Menon\n"));
        assertTrue(screen.contains("Very clean place and the staff were kind. Short waiting time.\n"));
        // The rating from the details answer appears as stars, compared within 0.01.
        assertEquals(4.6f, details.ratingBar.getRating(), 0.01);
        // A place not saved yet shows the unfavourite icon.
        assertEquals(R.drawable.ic_detail_unfavourite, iconOf(details.favouriteImage));

        // The first dialog is cancelled to show cancel closes it without a call; the second,
        // opened from the other call control, confirms.
        details.callDetailLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        details.callImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_call).performClick();
        // The confirmed call is the newest started intent; its data is tel: followed by the number
        // as displayed, spaces kept.
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+91 80 2345 6701", call.getDataString());
    }

    @Test
    public void placeWithoutPhoneHasNoCallRow() throws Exception {
        Your_Place_Details_Activity details = openFirst("eyespecialist");
        assertEquals("Clearview Eye Clinic", details.nameText.getText().toString());
        // With no phone in the details, both call controls are hidden, so neither call listener
        // can be reached.
        assertEquals(View.GONE, details.callDetailLayout.getVisibility());
        assertEquals(View.GONE, details.callImage.getVisibility());
    }

    @Test
    public void reviewWithoutRatingShowsNoStars() throws Exception {
        // This keyword's first place has a review with no rating, so its row's bar stays at 0.
        Your_Place_Details_Activity details = openFirst("nightowl");
        String screen = AppRun.screenText(details);
        // endsWith shows the review text is the last visible text on the screen.
        assertTrue(screen.contains("Reviews\nMeena Iyer\n") && screen.endsWith("Open all night and had what I needed.\n"));
        View review = details.reviewsList.getAdapter().getView(0, null, details.reviewsList);
        assertEquals(0f, ((RatingBar) review.findViewById(R.id.review_row_user_rating)).getRating(), 0);
    }

    @Test
    public void mapIconShowsThePlaceOnTheMap() throws Exception {
        // Location is denied first to show the map still lists the place without a fix.
        AppRun.denyLocation();
        Your_Place_Details_Activity details = openFirst("pediatrician");
        details.mapImage.performClick();
        Place_Map_Activity map = AppRun.follow(details);
        assertEquals("Little Steps Children's Clinic\n"
                + "Little Steps Children's Clinic - 31 Kite Street, Hillview, Bengaluru\n", AppRun.screenText(map));
    }

    @Test
    public void favouriteIsSavedOnce() throws Exception {
        Your_Place_Details_Activity details = openFirst("cardiologist");
        details.favouriteImage.performClick();
        assertEquals("Place add successfully as your favourite...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_detail_favourite, iconOf(details.favouriteImage));
        // The id stored is the place id of the cardiologist search's first result.
        assertTrue(details.favouriteStore.hasPlace("doc-heartline"));
        // A second tap on a saved place only changes the toast; the count of 1 below relies on the
        // store being empty when the test starts.
        details.favouriteImage.performClick();
        assertEquals("Place is already in your favourite list...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, details.favouriteStore.getAllPlaces().size());
    }
}
