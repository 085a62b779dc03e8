/*
 * Every call looks up the private preference file named "settings" and reads or writes one key, so
 * this class holds no state of its own.
 */
package fenratec.appoinment.book.dr.montage.llc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in its shared preferences; an unset value reads as 0 or
 * false.
 */
public class PreferenceHelper {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, Context context) {
        return preferences(context).getInt(key, 0);
    }

    public static boolean getBoolean(String key, Context context) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putInt(String key, int value, Context context) {
        // apply changes the in-memory values at once and saves to disk in the background, so a
        // getInt right afterwards already sees the new value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
