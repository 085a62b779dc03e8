/*
 * Shows a web page built from AppConstants parts in a WebView, and loads an interstitial ad whose
 * events go to PolicyAdListener. onCreate builds strUrl and starts the ad load first. It then sets
 * up the WebView only when a network is up; otherwise it shows a toast and the webView field stays
 * null. Back shows the ad if it has loaded, or finishes.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class Activity_Policy extends AppCompatActivity {

    private String strUrl;
    protected WebView webView;
    InterstitialAd mInterstitialAd;

    /**
     * Returns false when there is no active network, without running the other checks. It returns
     * true only if that network reports connecting-or-connected, available and connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if ((networkInfo != null) && (networkInfo.isConnectedOrConnecting())
                && (cm.getActiveNetworkInfo().isAvailable())
                && (cm.getActiveNetworkInfo().isConnected())) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity only when mInterstitialAd.isLoaded() is false. Otherwise it calls show()
        // and the activity stays open.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // strUrl must be set before refreshWebView runs, since that method loads it.
        strUrl = AppConstants.domainPrefix + "." + AppConstants.domainName + ".in/"
                + AppConstants.appPath + "/" + AppConstants.appCategory + "/"
                + AppConstants.appPage;

        initInterstitialAd();
        if (isNetworkAvailable()) {
            webView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps followed links inside this WebView rather than handing
            // them to another app.
            webView.setWebViewClient(new WebViewClient());
            // The wide viewport and overview mode make the page fit the screen width, and zoom
            // stays available through the built-in controls.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please Check Your Internet Connection", Toast.LENGTH_SHORT)
                    .show();
        }


    }

    /**
     * The View argument is ignored. The method always loads strUrl into the webView field, which
     * is only assigned when onCreate found a network.
     */
    public void refreshWebView(View view) {
        webView.loadUrl(strUrl);
    }

    private void initInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));

        mInterstitialAd.setAdListener(new PolicyAdListener(this));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
