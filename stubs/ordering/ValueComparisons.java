// Stand-in for Kotlin's kotlin.comparisons.ComparisonsKt under the name the app gives it (app/cache's
// player comparators, app/sort): compareValues hands on to the Kotlin standard library.
package ordering;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparisons {
    private ValueComparisons() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
