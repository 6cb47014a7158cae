/*
 * Keeps one process-wide map from a type string to a Contestant, guarded by a single shared lock.
 * Callers add entries through cacheContestant. An existing entry is replaced only when
 * overwriteMode is 1; any other mode keeps the first value stored for that key.
 */
package app.cache;

import java.util.HashMap;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;

public final class ContestantCache {
    public static final ContestantCache INSTANCE = new ContestantCache();

    public static final Object lock = new Object();
    public static final HashMap<String, Contestant> contestants = new HashMap<>();

    /**
     * The first containsKey check and the later put run in separate lock sections, so another
     * thread can add the key in between. The else branch checks again inside its own lock, so a
     * call that does not overwrite never replaces that entry.
     */
    public static void cacheContestant(String type, Contestant contestant, int overwriteMode) {
        boolean cached;
        synchronized (lock) {
            cached = contestants.containsKey(type);
        }
        if (cached) {
            // Mode 1 replaces an existing entry.
            if (overwriteMode == 1) {
                synchronized (lock) {
                    contestants.put(type, contestant);
                }
            }
        } else {
            synchronized (lock) {
                if (overwriteMode == 1 || !contestants.containsKey(type)) {
                    contestants.put(type, contestant);
                }
            }
        }
    }
}
