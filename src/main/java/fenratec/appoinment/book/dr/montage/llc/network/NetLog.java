/*
 * Writes every message at error level through android.util.Log, whatever its real severity.
 */
package fenratec.appoinment.book.dr.montage.llc.network;

import android.util.Log;

/**
 * Logs network events under the caller's tag.
 */
public class NetLog {

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
