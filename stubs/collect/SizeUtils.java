// Stand-in for Kotlin's collectionSizeOrDefault (kotlin-stdlib) under the name the decompiled Java code
// calls it by: the size of a collection, or a default for other iterables.
package collect;

import java.util.Collection;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
