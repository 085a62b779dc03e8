/*
 * Covers the exit screen that back on home opens (the maker's app list, store links, No and Yes)
 * and the privacy policy page, each with and without a network. goOffline makes the connectivity
 * service report no active network, so the app's online check fails.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import fenratec.appoinment.book.dr.montage.llc.utils.PlaceEntry;

@RunWith(RobolectricTestRunner.class)
public class ExitAndPolicyTest {

    static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static Photoble_Back_Activity openExitScreen() throws Exception {
        HomeActivity home = AppRun.launchHome();
        // Back on home opens the exit screen instead of closing, which follow then builds.
        home.onBackPressed();
        return AppRun.follow(home);
    }

    @Test
    public void exitScreenShowsTheMakersOtherApps() throws Exception {
        Photoble_Back_Activity exit = openExitScreen();
        // gridView is assigned only when the app list has been handled, so the test waits for it.
        AppRun.idleUntil(() -> exit.gridView != null);
        // The server records the package name the app asked for, showing the request names this
        // app.
        assertEquals(exit.getPackageName(), AppRun.apps.lastPackageName());
        String grid = AppRun.screenText(exit.gridView);
        assertTrue(grid.contains("Pill Reminder\n") && grid.contains("Step Counter\n"));
        assertEquals(2, exit.gridView.getCount());

        exit.gridView.getAdapter().getView(0, null, exit.gridView).findViewById(R.id.treding_lay).performClick();
        // shuffledApps holds the order the rows are shown in, so row 0's store link uses its first
        // entry.
        assertEquals("market://details?id=" + exit.shuffledApps.get(0).getPackageName(),
                shadowOf(exit).getNextStartedActivity().getDataString());

        // No opens a new home screen and finishes the exit screen; that home list shows the two
        // apps already loaded.
        exit.noButton.performClick();
        HomeActivity home = AppRun.follow(exit);
        assertTrue(exit.isFinishing());
        assertEquals(2, home.appList.getCount());
        // PlaceEntry's app list is static, so it is emptied here to keep later tests from seeing
        // these apps.
        PlaceEntry.setAppList(new java.util.ArrayList<PlaceEntry>());
    }

    @Test
    public void yesLeavesTheApp() throws Exception {
        Photoble_Back_Activity exit = openExitScreen();
        exit.yesButton.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenWithoutNetworkAlerts() throws Exception {
        AppRun.prepare();
        goOffline();
        // The alert appears during setup when there is no network, so no server call is needed.
        Robolectric.buildActivity(Photoble_Back_Activity.class).setup();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        AppRun.press(alert, DialogInterface.BUTTON_POSITIVE);
        assertFalse(alert.isShowing());
    }

    @Test
    public void policyLoadsThePolicyAddress() throws Exception {
        HomeActivity home = AppRun.launchHome();
        home.findViewById(R.id.txt_privacy_policy).performClick();
        Activity_Policy policy = AppRun.follow(home);
        // The address is joined from the AppConstants pieces prepare set; the expected text shows
        // the order they are joined in.
        assertEquals(AppRun.apps.baseUrl() + "policy.maker.in/apps/places/privacy.html",
                shadowOf(policy.webView).getLastLoadedUrl());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void policyWithoutNetworkSaysSo() throws Exception {
        AppRun.prepare();
        goOffline();
        Robolectric.buildActivity(Activity_Policy.class).setup();
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
