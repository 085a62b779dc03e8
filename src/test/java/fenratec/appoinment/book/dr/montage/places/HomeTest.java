/*
 * Robolectric tests for the home screen. Most tests start it through AppRun.launchHome; the GPS
 * test builds it directly so it can turn GPS off first. Each test then acts on the screen's views
 * or system services and checks the screen it opened, the dialogs it showed, or the static
 * AppConstants fields it wrote. AppConstants and PlaceEntry hold static state, so tests set or
 * reset the fields they depend on rather than trusting what an earlier test left.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;
import fenratec.appoinment.book.dr.montage.llc.utils.PlaceEntry;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Menu entries are addressed by child index in boom_menu, so the order of the screens array in
     * menuEntriesOpenTheirScreens must match the layout's child order.
     */
    static void tapMenu(HomeActivity home, int entry) {
        ((ViewGroup) home.findViewById(R.id.boom_menu)).getChildAt(entry).performClick();
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = AppRun.launchHome();
        String[] screens = {"All_Categories_Activity", "All_Categories_Activity", "NearBy_Places_Activity",
                "All_Categories_Activity", "Your_Favourite_Places_Activity", "Setting_Activity"};
        for (int entry = 0; entry < screens.length; entry++) {
            tapMenu(home, entry);
            // substring(1) strips the leading dot that getShortClassName keeps for a class under
            // the package name, so only the bare class name is compared.
            assertEquals(screens[entry], AppRun.openedScreen(home).getComponent().getShortClassName().substring(1));
        }
        // Entry 2 is tapped again because the taps after it in the loop can overwrite the shared
        // static search keyword and title.
        tapMenu(home, 2);
        assertEquals("pharmacy", AppConstants.searchKeyword);
        assertEquals("Medical Stores", AppConstants.searchTitle);
        home.findViewById(R.id.txt_privacy_policy).performClick();
        assertEquals(Activity_Policy.class.getName(), AppRun.openedScreen(home).getComponent().getClassName());
    }

    @Test
    public void locationFixesBecomeTheCurrentLocation() throws Exception {
        HomeActivity home = AppRun.launchHome();
        assertEquals("12.9716", AppConstants.currentLatitude);
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(13.0);
        moved.setLongitude(77.6);
        // simulateLocation hands the fix to the manager's registered listeners; idling for zero
        // time then runs any work they posted to the main looper before the checks.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
        AppRun.idle(java.time.Duration.ZERO);
        assertEquals("13.0", AppConstants.currentLatitude);
        assertEquals("77.6", AppConstants.currentLongitude);
    }

    @Test
    public void gpsOffAsksForTheLocationSettings() throws Exception {
        AppRun.prepare();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // AppConstants fields are static, so clearing the latitude stops a value left by an
        // earlier launch from satisfying the last assertion without the settings return path.
        AppConstants.currentLatitude = "";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRun.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog gpsDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS is disabled", shadowOf(gpsDialog).getTitle().toString());
        AppRun.press(gpsDialog, DialogInterface.BUTTON_POSITIVE);
        // The settings screen is started for a result, so it is read from the started-for-result
        // queue; its intent is reused below to deliver that result.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is switched on before the result arrives; even with result code 0
        // (Activity.RESULT_CANCELED), the location is expected to be set afterwards.
        shadowOf(home).receiveResult(settings, 0, null);
        assertEquals("12.9716", AppConstants.currentLatitude);
    }

    @Test
    public void loadedAppListShowsAndOpensTheStore() throws Exception {
        PlaceEntry app = new PlaceEntry();
        app.setAppName("Pill Reminder");
        app.setPackageName("com.example.pillreminder");
        ArrayList<PlaceEntry> apps = new ArrayList<PlaceEntry>();
        apps.add(app);
        // The app list is static and is set before launch, so the home grid is built from this
        // single entry.
        PlaceEntry.setAppList(apps);
        HomeActivity home = AppRun.launchHome();
        GridView appList = home.findViewById(R.id.home_app_list);
        assertTrue(AppRun.screenText(appList).contains("Pill Reminder"));

        appList.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open Pill Reminder in Google Play Store?", shadowOf(dialog).getMessage().toString());
        AppRun.press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.example.pillreminder", shadowOf(home).getNextStartedActivity().getDataString());
        // Resets the static list so that later tests in the same sandbox start with no apps.
        PlaceEntry.setAppList(new ArrayList<PlaceEntry>());
    }

    @Test
    public void backOpensTheExitScreen() throws Exception {
        HomeActivity home = AppRun.launchHome();
        home.onBackPressed();
        assertEquals(Photoble_Back_Activity.class.getName(), AppRun.openedScreen(home).getComponent().getClassName());
    }
}
