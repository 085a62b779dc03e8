// Stand-in for Google Play services' availability check: always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    /** Availability status: 0, available. */
    public static int isGooglePlayServicesAvailable(Context context) {
        // The real check can report Play services as missing, disabled or out of date.
        return 0;
    }

    /** Error dialog for a status. */
    public static Dialog getErrorDialog(int status, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Location services are not available (status " + status + ").")
                .create();
    }
}
