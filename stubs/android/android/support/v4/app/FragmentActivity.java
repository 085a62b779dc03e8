// Stand-in for the support library's FragmentActivity: the image loader (Glide) names it; no screen of the app is one.
package android.support.v4.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, whereas the support FragmentActivity supplies
 * getSupportFragmentManager.
 */
public class FragmentActivity extends Activity {
}
