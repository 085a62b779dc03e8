/*
 * A full-screen exit screen with a native ad, yes and no buttons and a grid of other apps. On each
 * resume with a network, a background task POSTs this app's package name to a URL built from
 * AppConstants. It parses the "data" array into PlaceEntry items, leaving out this app, shuffles
 * them, and reports through the handler with message 1 on success or 99 on an exception. The
 * handler, the click listeners and the ad listeners get this activity as their argument. Pressing
 * back ends the whole process.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;
import fenratec.appoinment.book.dr.montage.llc.utils.PlaceEntry;

@SuppressLint("NewApi")
public class Photoble_Back_Activity extends Activity {
    /**
     * Shared by every getView call; each call points it at the current row's holder before using
     * it.
     */
    ViewHolder holder;
    /**
     * Filled by fetchApps on the background thread and cleared by onResume before a new load;
     * shuffledApps holds the same entries in random order.
     */
    ArrayList<PlaceEntry> apps = new ArrayList<PlaceEntry>();
    GridView gridView;
    ArrayList<PlaceEntry> shuffledApps = new ArrayList<PlaceEntry>();
    Context context;
    String packageName;
    String apiUrl;
    String response;

    TextView yesButton, noButton;
    /**
     * Indices into apps already placed in shuffledApps, used to reject repeats while shuffling.
     */
    ArrayList<Integer> randomOrder;
    /**
     * The last task started; onResume checks its status so two loads never run at once.
     */
    LoadAppsTask loadTask;

    /**
     * Receives message 1 or 99 from the background task, with this activity passed in.
     */
    private Handler handler = new AppListHandler(this);

    /**
     * Adapter to show Apps in Grid cell
     */
    class GridAdapter extends ArrayAdapter<PlaceEntry> {
        Context context;
        int layoutId;
        ArrayList<PlaceEntry> items = new ArrayList<PlaceEntry>();

        /**
         * Keeps the layout, context and list for getView; the context must be an Activity, because
         * getView casts it to get the inflater.
         */
        public GridAdapter(android.content.Context context, int layoutRes,
                           ArrayList<PlaceEntry> items) {
            super(context, layoutRes, items);
            this.layoutId = layoutRes;
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // A new row is inflated only when there is no view to recycle; the holder goes in the
            // row tag so recycled rows skip the findViewById calls.
            if (row == null) {
                LayoutInflater inflater = (((Activity) context).getLayoutInflater());
                row = inflater.inflate(layoutId, parent, false);

                holder = new ViewHolder();
                holder.icon = (ImageView) row.findViewById(R.id.treding_imglogo);
                holder.title = (TextView) row.findViewById(R.id.treding_txtname);
                holder.container = (LinearLayout) row.findViewById(R.id.treding_lay);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            PlaceEntry place = items.get(position);

            // Glide loads the icon from the entry's icon value, which is the AppIcon field of the
            // JSON.
            Glide.with(context)
                    .load(place.getAppIcon())
                    .into(holder.icon);

            holder.title.setText(place.getAppName());
            // A fresh listener is set on every bind, so a recycled row always reports its current
            // position.
            holder.container.setOnClickListener(new AppClickListener(this, position));


            return row;
        }
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout container;
    }

    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                fetchApps();
                // With no entries the shuffle is skipped, but message 1 is still sent.
                if (apps.size() > 0) {
                    Random random = new Random();
                    int size = apps.size();
                    shuffledApps = new ArrayList<PlaceEntry>(size);
                    randomOrder = new ArrayList<Integer>(size);
                    // Rejection shuffle: random indices are drawn and a repeat is discarded
                    // without advancing n. For size 3, draws 2, 2, 0, 1 give the order 2, 0, 1,
                    // with the second 2 thrown away.
                    for (int n = 0; n < size; ) {
                        int temp = random.nextInt(size);
                        if (!randomOrder.contains(temp)) {
                            randomOrder.add(temp);
                            PlaceEntry entity = apps.get(temp);
                            shuffledApps.add(entity);
                            n++;
                        }
                    }
                }
                // Any exception from the fetch or the shuffle sends 99 instead of 1; exactly one
                // message goes out per run.
                handler.sendMessage(handler.obtainMessage(1));
            } catch (Exception e) {
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    // Fetch Apps List from the JSON Array
    private void fetchApps() {
        // Runs on the background thread; new entries are appended to apps, so callers clear it
        // first for a fresh list.
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(apiUrl);
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            // The only form field is packagename, set to this app's package.
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (IOException e) {
            // If the form body cannot be encoded, no request is made and apps is left as it was.
            return;
        }
        // When execute fails, nothing is parsed, so an earlier response is not shown again.
        try {
            HttpResponse httpresponse = httpclient.execute(httppost);
            response = EntityUtils.toString(httpresponse.getEntity());
        } catch (Exception e) {
            return;
        } finally {
            // Runs on success and on failure, so the client's connections are always shut down.
            httpclient.getConnectionManager().shutdown();
        }

        try {
            Log.i("Response : ", response);
            JSONObject result = new JSONObject(response);
            JSONArray jsonArray = result.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject exp = jsonArray.getJSONObject(i);
                String appName = exp.getString("AppName");
                String packageName = exp.getString("PkgName");
                String appIcon = exp.getString("AppIcon");
                // Recomputed for every entry; the entry whose package equals this app's own is
                // skipped.
                this.packageName = getApplicationContext().getPackageName().trim();
                if (!packageName.equals(this.packageName)) {
                    PlaceEntry e = new PlaceEntry();
                    e.setAppName(appName);
                    e.setPackageName(packageName);
                    e.setAppIcon(appIcon);
                    apps.add(e);
                    // The shared list is handed over again after every added entry, so it holds
                    // apps as parsing goes on.
                    PlaceEntry.setAppList(apps);
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops parsing; entries added before it stay in apps.
            return;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The task is moved back, then the process is killed; the System.exit and finish calls
        // after it only matter if the kill has not ended the process.
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so the no-title and
        // full-screen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.photoble_back_activity);
        // Starts the native ad load as soon as the layout exists, before the buttons are wired.
        initAds();

        // Must be set before onResume starts a load, because fetchApps and GridAdapter use it.
        context = this;

        yesButton = (TextView) findViewById(R.id.btnYes);
        noButton = (TextView) findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new YesClickListener(this));
        noButton.setOnClickListener(new OpenHomeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt on every resume from the AppConstants parts as
        // prefix.domain.in/folder/subfolder/file.
        apiUrl = AppConstants.appsUrlPrefix + "." + AppConstants.appsUrlDomain
                + ".in/" + AppConstants.appsUrlFolder + "/" + AppConstants.appsUrlSubFolder +
                "/" + AppConstants.appsUrlFile;

        // A task that is still loading shows its own result; no second one runs beside it.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        if (isNetworkAvailable()) {
            // Both lists are emptied only when both hold entries, which is the case after an
            // earlier load found any apps.
            if (apps.size() != 0 && shuffledApps.size() != 0) {
                apps.clear();
                shuffledApps.clear();
            }
            // Each resume with no task running starts a new one.
            loadTask = new LoadAppsTask();
            loadTask.execute();
        } else {
            // Offline, no load starts and a non-cancelable alert is shown.
            showAlert("Please Connect Internet !!!!");
        }

    }

    private void initAds() {
        // The Mobile Ads SDK is initialised with the app ID before the native ad is requested.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        loadNativeAd();
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.google_native_id));
        // A loaded unified native ad goes to this listener along with the activity, which can hand
        // it to populateAdView.
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts with sound on; failures go to AdFailedListener.
        VideoOptions videoOptions = videoOptionsBuilder
                .setStartMuted(false)
                .build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        NativeAdOptions adOptions = adOptionsBuilder
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AdFailedListener(this));
        AdLoader nativeAdLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        nativeAdLoader.loadAd(adRequest);
    }

    /**
     * Binds each asset view to the ad view before setNativeAd, so the SDK knows which views show
     * which assets.
     */
    final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Assets that are missing from the ad are hidden.
        if (nativeAd.getBody() == null) {
            // Missing text assets are made INVISIBLE, keeping their space; a missing icon uses
            // GONE and gives its space up.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset is filled in, so the registered views show the ad's content.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Lifecycle callbacks are set only for ads that carry video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoEndCallback(this));
        }
    }

    /**
     * To populate GridView with Apps
     */
    void showApps(ArrayList<PlaceEntry> places) {
        // A new adapter is made on every call, replacing the grid's previous contents.
        if (places.size() >= 0) {
            gridView = (GridView) findViewById(R.id.treding_gridlist);
            GridAdapter cAdapter = new GridAdapter(Photoble_Back_Activity.this, R.layout.photoble_back_list_item, places);
            gridView.setAdapter(cAdapter);
        }
    }

    // Check Network connectivity
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected and available; with
        // no active network it returns false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }

    // Display an Alert message
    public void showAlert(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(
                Photoble_Back_Activity.this).create();
        alertDialog.setTitle("Alert !");
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        // The single OK button is the only way to close the dialog, since it cannot be cancelled;
        // its listener gets both the activity and the dialog.
        alertDialog.setButton("OK", new CancelDialogListener(Photoble_Back_Activity.this, alertDialog));
        alertDialog.show();

    }
}
