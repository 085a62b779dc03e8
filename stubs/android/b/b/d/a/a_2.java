// Stand-in for the support library's ContextCompat permission check (obfuscated name a_2): asks the context.
package b.b.d.a;

import android.content.Context;
import android.os.Process;

public final class a_2 {

    private a_2() {
    }

    /** Checks a permission for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
