/*
 * Holds one static SharedPreferences file, named after the package and private to the app; open
 * must run before get can read from it.
 */
package app.focus.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values, read from its SharedPreferences once they are opened. */
public class PrefStore {

    private static SharedPreferences preferences;

    public static void open(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored int, or defaultValue when the key is absent.
     */
    public static Integer get(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
