/*
 * On Android 6.0 and above, onCreate first runs checkPermissions, and the ad is loaded either at
 * once or from onRequestPermissionsResult after the user answers request 102. loadInterstitial
 * arms the homeReady gate, attaches SplashAdListener and posts SplashTimeoutRunnable on
 * timeoutHandler. onDestroy clears the gate and the pending timeout. needsReload is cleared in
 * onCreate, so onRestart reloads only if it is set back to true.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Launch screen. It obtains location and storage permissions, loads an interstitial, and then
 * opens HomeActivity. The exit happens through SplashAdListener.onAdClosed(), a retry 3 seconds after a
 * load failure, or a 10 second timeout, whichever runs first while homeReady is true.
 */
public class Splashscreen extends Activity {

    /**
     * Gate for leaving the splash. It is set in loadInterstitial and cleared by whichever path
     * starts HomeActivity first, so home opens only once, or when the splash is destroyed.
     */
    boolean homeReady = false;
    /**
     * A new instance is made on every loadInterstitial call; SplashAdListener reads this field to
     * check isLoaded and to show the ad.
     */
    InterstitialAd interstitialAd;

    int attempts = 1;

    /**
     * Starts true but is set false in onCreate, before onRestart can ever run.
     */
    boolean needsReload = true;

    /**
     * Runs the 10 second timeout, so that the shown ad or leaving the splash can cancel it.
     */
    final Handler timeoutHandler = new Handler();

    /**
     * Each call builds a fresh ad and posts another 10 second timeout; the permission result and
     * onRestart are the other callers besides onCreate.
     */
    private void loadInterstitial(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        homeReady = true;
        SplashAdListener adListener = new SplashAdListener(this);
        interstitialAd.setAdListener(adListener);
        // 10000 ms caps the wait for the ad; after that, SplashTimeoutRunnable opens home if
        // homeReady is still true.
        timeoutHandler.postDelayed(new SplashTimeoutRunnable(this), 10000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the user has left the splash, no exit path opens home.
        homeReady = false;
        // The null token removes every pending callback on this handler, including the timeout.
        // The 3 second retry from SplashAdListener runs on its own Handler and is not removed, so
        // the cleared homeReady is what stops it.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_activity);

        needsReload = false;
        // Below Android 6.0 permissions are granted at install, so the ad loads with no runtime
        // check.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadInterstitial();
        }else{
            // A false result means a request was just sent; loading then continues from
            // onRequestPermissionsResult.
            if(checkPermissions()==true) {
                loadInterstitial();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 102 is the request code that checkPermissions uses.
        if (requestCode == 102) {
            // All four start as granted because only the missing ones were requested; the returned
            // results then overwrite those entries. For example, if only READ_EXTERNAL_STORAGE was
            // asked and denied, it becomes denied while the other three stay granted.
            Map<String, Integer> perms = new HashMap();
            perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            // An empty grantResults, as when the request is interrupted, does nothing, and the
            // splash stays open.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // The ad loads and the gate opens only when all four permissions are granted.
                    loadInterstitial();
                    Toast.makeText(this, "Please wait App Start...", Toast.LENGTH_LONG).show();

                } else {

                    // A rationale is shown when the system reports one is due for any of the four.
                    // Otherwise the user has chosen not to be asked again, so only a toast points
                    // to the app settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showPermissionDialog("Permission required for this app", new SplashExitListener(this));
                    } else {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // onRestart runs when the stopped splash comes back to the foreground.
        if(needsReload) {
            Log.e("On Restart :: ", "Call OnRestart Method...");
            loadInterstitial();
        }
    }

    // PERMISSION SECTION
    public boolean checkPermissions() {
        int coarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int storepermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int storepermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Only permissions not yet granted are collected, so the request asks for the missing ones
        // alone.
        List<String> listPermissionsNeeded = new ArrayList();

        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (storepermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (storepermission2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // With nothing missing the caller may load at once; otherwise one request with code 102 is
        // sent, and false tells the caller to wait for the result.
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 102);
        return false;
    }
    private void showPermissionDialog(String msg, DialogInterface.OnClickListener okListener) {
        // One listener serves both buttons: OK runs checkPermissions again, Cancel finishes the splash.
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("OK", okListener).setNegativeButton("Cancel", okListener).create().show();
    }
    // END PERMISSION SECTION

}
