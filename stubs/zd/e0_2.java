// Stand-in for Kotlin's kotlin.collections.EmptyMap (private in kotlin-stdlib) under its R8 name:
// field a is its INSTANCE, the map that emptyMap() returns.
package zd;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class e0_2 {
    @SuppressWarnings("rawtypes")
    public static final Map a = MapsKt.emptyMap();

    private e0_2() {
    }
}
