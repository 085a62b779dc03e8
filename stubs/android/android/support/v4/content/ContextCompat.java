// Stand-in for the support library's ContextCompat: the permission check asks the context.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {

    private ContextCompat() {
    }

    /** Checks a permission for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
