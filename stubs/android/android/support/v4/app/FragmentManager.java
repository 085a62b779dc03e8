// Stand-in for the support library's FragmentManager: looks fragments up in the activity's platform FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;

public class FragmentManager {

    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a platform Fragment, unlike the support FragmentManager, which returns support
     * Fragments.
     */
    public Fragment findFragmentById(int id) {
        return activity.getFragmentManager().findFragmentById(id);
    }
}
