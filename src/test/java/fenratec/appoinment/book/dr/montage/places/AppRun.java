/*
 * Test helper that drives the app under Robolectric. prepare must run before any screen is built,
 * because it rewrites the AppConstants endpoints and seeds the location service. The launch,
 * follow, answer and press helpers each step the main looper so that posted work runs, while
 * idleUntil also sleeps so that worker threads can reach the local servers. The servers are
 * static, started once per JVM and reused by every test.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;
import stubserver.AppListServer;
import stubserver.PlacesServer;

/**
 * Plays the phone and its user: starts the stand-in servers on this machine, points the app's
 * settings at them, gives the device a location fix, launches screens as the app does and reads
 * what they show.
 */
final class AppRun {

    /**
     * Passed to the places server and copied into placesApiKey, so the app's requests use the key
     * that server was built with.
     */
    static final String API_KEY = "run-key";
    /**
     * Coordinates of the GPS fix that prepare seeds.
     */
    static final double LATITUDE = 12.9716;
    static final double LONGITUDE = 77.5946;
    /**
     * Permissions named together for launch; answerPermissions reads the actual list from the
     * request rather than from here.
     */
    static final String[] LAUNCH_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Static so they outlive a single test; the null check in prepare starts them once and later
     * tests reuse them.
     */
    static PlacesServer places;
    static AppListServer apps;

    /** Servers up, settings pointed at them, GPS on with a fix at the data's centre point. */
    static void prepare() throws Exception {
        // apps starts together with places, so checking places alone is enough.
        if (places == null) {
            places = new PlacesServer(API_KEY, Paths.get("stubs/server/places.json")).start();
            apps = new AppListServer(Paths.get("stubs/server/apps.json")).start();
        }
        // Reassigned on every call, not only the first, so each test starts from these values even
        // if earlier code changed them.
        AppConstants.placesUrl = places.baseUrl();
        AppConstants.placesApiKey = API_KEY;
        AppConstants.appsUrlPrefix = apps.baseUrl() + "apps";
        AppConstants.appsUrlDomain = "maker";
        AppConstants.appsUrlFolder = "list";
        AppConstants.appsUrlSubFolder = "all";
        AppConstants.appsUrlFile = "apps";
        // The app joins these pieces into the policy address itself; the policy test checks the
        // joined result against the apps server's base address.
        AppConstants.domainPrefix = apps.baseUrl() + "policy";
        AppConstants.domainName = "maker";
        AppConstants.appPath = "apps";
        AppConstants.appCategory = "places";
        AppConstants.appPage = "privacy.html";
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Enabling the provider and seeding a last known location lets the app get a fix without
        // waiting for location updates.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Launches the splash, allows what it asks for, and follows it to the home screen. */
    static HomeActivity launchHome() throws Exception {
        prepare();
        // setup takes the splash through creation and resume, so its permission request is already
        // recorded when it is answered.
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Result 0 is PackageManager.PERMISSION_GRANTED, so every requested permission is granted.
        answerPermissions(splash, 0);
        // Advances the looper clock four seconds, so work the splash posts with a delay up to that
        // long runs before follow looks for the next screen.
        idle(Duration.ofSeconds(4));
        return follow(splash);
    }

    /** The user takes the location permission back: the maps still show their places. */
    static void denyLocation() {
        // Revoked for the rest of the test; prepare does not grant them back, though
        // answerPermissions with result 0 would.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Answers the screen's pending permission request as the user: each permission gets the result. */
    static void answerPermissions(Activity activity, int result) {
        // The platform starts a permission request as an activity, so it is read as the newest
        // started intent; if nothing was started, request is null and the next line throws.
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, result);
        // Only a grant changes the application's permissions; a denial reports the results without
        // revoking anything granted earlier.
        if (result == 0) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        // Runs what the screen posts when it handles the answer.
        idle(Duration.ZERO);
    }

    /** The last screen of this app that the given one asked for, or null. */
    static Intent openedScreen(Activity from) {
        // Each getNextStartedActivity call removes one recorded intent, newest first, so the loop
        // returns the newest explicit intent; the component-less ones it passes over, such as
        // store views or permission requests, are dropped.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Starts, as the system would, the screen that the given one asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = openedScreen(from);
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        // Loaded by class name from the intent's component; the unchecked cast trusts the caller's
        // expected type, so a mismatch shows up as ClassCastException at the caller.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Built with the captured intent, so the new screen sees the extras the app put on it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(Duration.ZERO);
        return activity;
    }

    /** Presses a button of a dialog, as the user would. */
    static void press(android.app.AlertDialog dialog, int button) {
        // getButton returns null until the dialog has been shown, so this works only on a dialog
        // that is showing.
        dialog.getButton(button).performClick();
        idle(Duration.ZERO);
    }

    /** Lets the main looper run the given time on. */
    static void idle(Duration duration) {
        // idleFor moves the looper clock on, so delayed messages that fall due within the duration
        // run; Duration.ZERO runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper, while worker threads answer, until the condition holds (10 s at most). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock time, not looper time, because the awaited work runs on real threads talking
        // to the servers.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep gives worker threads time to post their results before the looper drains
            // what is due.
            Thread.sleep(20);
            // idle runs only messages already due and does not move the clock.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The visible texts of a view tree, one a line, list rows included. */
    static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE drops its whole subtree, because hidden or gone parents hide
        // their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the result has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        // List and grid rows come from the adapter rather than from laid-out children, so every
        // row counts even if never drawn; each row is built fresh with no recycled view.
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                collect(adapter.getView(i, null, (ViewGroup) view), text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private AppRun() {
    }
}
