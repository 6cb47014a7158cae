/*
 * Keeps a long-keyed sparse map of Long timestamps, empty at start; the constructor only checks
 * the PlayerController class name against the 23-character log tag limit and warns when it is
 * longer.
 */
package app.analytics3;

import android.util.Log;
import android.util.LongSparseArray;

import java.util.Locale;

public final class TimeTracker {

    public final LongSparseArray<Long> timestamps = new LongSparseArray<>();

    public TimeTracker() {
        String simpleName = player.PlayerController.class.getSimpleName();
        if (simpleName.length() > 23) {
            String format = String.format(Locale.ENGLISH, "%s_%02x", simpleName.substring(0, 20), Integer.valueOf(simpleName.hashCode() & 255));
            Log.w("PKLog", "Log tag too long; shortening '" + simpleName + "' to '" + format + "'");
        }
    }
}
