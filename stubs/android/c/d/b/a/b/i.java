// Stand-in for Google Play services' availability check (obfuscated name i): always available.
package c.d.b.a.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class i {

    private i() {
    }

    /** Availability status: 0, available. */
    public static int d(android.content.Context context) {
        return 0;
    }

    /** Error dialog for a status. */
    public static Dialog a(int status, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Location services are not available (status " + status + ").")
                .create();
    }
}
