package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Splash ad events. Every path that opens home checks and clears homeReady first, so HomeActivity
 * starts once.
 */
class SplashAdListener extends AdListener {
    SplashAdListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void onAdLoaded() {
        // show() is called only while isLoaded() is true and home has not opened yet. The timeout is
        // cancelled, so home opens when the shown ad is closed, not over it.
        if(splashscreen.interstitialAd.isLoaded() == true && splashscreen.homeReady == true) {
            splashscreen.timeoutHandler.removeCallbacksAndMessages(null);
            splashscreen.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Waits 3000 ms, then leaves the homeReady check to SplashHomeRunnable.
        new Handler().postDelayed(new SplashHomeRunnable(this), 3000);
    }

    @Override
    public void onAdClosed() {
        if(splashscreen.homeReady){
            Intent intent = new Intent(splashscreen, HomeActivity.class);
            splashscreen.homeReady = false;
            splashscreen.startActivity(intent);
            splashscreen.finish();
        }
    }

    final Splashscreen splashscreen;
}
