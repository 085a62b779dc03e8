/*
 * Delayed task posted by SplashAdListener after a failed load, 3 seconds later. It opens
 * HomeActivity and closes the splash only while homeReady is still true.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

class SplashHomeRunnable implements Runnable {

    final SplashAdListener adListener;

    SplashHomeRunnable(SplashAdListener splashAdListener){
        this.adListener = splashAdListener;
    }

    @Override
    public void run() {
        Splashscreen splashscreen = adListener.splashscreen;
        if(splashscreen.homeReady){
            Intent intent = new Intent(splashscreen, HomeActivity.class);
            // Clearing homeReady before starting home stops the timeout or ad-close path from
            // opening a second HomeActivity.
            splashscreen.homeReady = false;
            splashscreen.startActivity(intent);
            adListener.splashscreen.finish();
        }
    }
}
