/*
 * Writes one string under the given key into the private SharedPreferences file app_shared, using
 * apply so the disk write happens asynchronously.
 */
package app.util;

import android.content.Context;

public final class PrefsHelper {

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
