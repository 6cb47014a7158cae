// Stand-in for Kotlin's MutableList.sortWith (kotlin-stdlib) under the name the decompiled Java code calls it
// by; it hands on to the Kotlin standard library.
package collect;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SortUtils {
    private SortUtils() {
    }

    public static <T> void sortWith(List<T> items, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(items, comparator);
    }
}
