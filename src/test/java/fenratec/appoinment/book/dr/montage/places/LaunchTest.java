/*
 * Robolectric tests of the splash screen's permission flow. The @Before method builds a fresh
 * Splashscreen through full setup, so every test starts just after the splash has asked for its
 * permissions. Each test answers that request through AppRun, presses any dialog, and advances the
 * main looper past the splash's delay. It then checks whether another screen opened or the splash
 * finished.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    ActivityController<Splashscreen> controller;
    Splashscreen splash;

    @Before
    public void launchSplash() throws Exception {
        AppRun.prepare();
        controller = Robolectric.buildActivity(Splashscreen.class).setup();
        splash = controller.get();
    }

    @Test
    public void allowedPermissionsOpenHomeOnce() throws Exception {
        // 102 is the request code the splash used when it asked for permissions during setup.
        assertEquals(102, shadowOf(splash).getLastRequestedPermission().requestCode);
        HomeActivity home = AppRun.launchHome();
        assertTrue(AppRun.screenText(home).contains("Medical Stores"));
        // the timeout path comes later and opens nothing more
        AppRun.idle(Duration.ofSeconds(10));
        assertNull(AppRun.openedScreen(splash));
    }

    @Test
    public void backingOutWhileLoadingOpensNoHome() {
        // 0 is PackageManager.PERMISSION_GRANTED. After backing out and destroying the splash, the
        // 11-second idle lets any delayed step run, and no home screen may follow.
        AppRun.answerPermissions(splash, 0);
        splash.onBackPressed();
        controller.pause().stop().destroy();
        AppRun.idle(Duration.ofSeconds(11));
        assertNull(AppRun.openedScreen(splash));
    }

    @Test
    public void refusedWithRationaleOkAsksAgainCancelCloses() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(AppRun.LAUNCH_PERMISSIONS[0], true);
        // -1 is PackageManager.PERMISSION_DENIED; with the rationale flag set for the first
        // permission, the splash explains itself and offers to ask again.
        AppRun.answerPermissions(splash, -1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
        AppRun.press(dialog, DialogInterface.BUTTON_POSITIVE);
        // A repeated request shows up as a started activity with the request-permissions action;
        // peek leaves that intent queued.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).peekNextStartedActivity().getAction());
        AppRun.answerPermissions(splash, -1);
        AppRun.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusedForGoodKeepsTheSplash() {
        // Denied with no rationale to show, the splash only shows a toast and stays open, neither
        // finishing nor moving on.
        AppRun.answerPermissions(splash, -1);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        AppRun.idle(Duration.ofSeconds(11));
        assertNull(AppRun.openedScreen(splash));
        assertFalse(splash.isFinishing());
    }
}
