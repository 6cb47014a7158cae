// Stand-in for Kaltura Player's native library loader (no registry serves Kaltura Player): the
// stand-in player has no native part, so load(name) only notes the names asked for.
package loader;

import java.util.LinkedHashSet;
import java.util.Set;

public final class NativeLibraryLoader {
    public static final Set<String> requested = new LinkedHashSet<>();

    private NativeLibraryLoader() {
    }

    public static void load(String name) {
        requested.add(name);
    }
}
