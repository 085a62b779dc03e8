/*
 * Posted by loadInterstitial to fire after 10 seconds. It opens HomeActivity and finishes the
 * splash if no other path has done so yet.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;

class SplashTimeoutRunnable implements Runnable{

    final Splashscreen splashscreen;

    SplashTimeoutRunnable(Splashscreen splashscreen){
        this.splashscreen = splashscreen;
    }

    @Override
    public void run() {
        if(splashscreen.homeReady){
            Intent intent = new Intent(splashscreen, HomeActivity.class);
            // homeReady is cleared first, so the ad-close and retry paths skip once this one has
            // run.
            splashscreen.homeReady = false;
            splashscreen.startActivity(intent);
            splashscreen.finish();
        }
    }
}
