// Stand-in for Kotlin's kotlin.collections.EmptyList (internal to kotlin-stdlib) under the name the
// decompiled Java code uses: the shared empty read-only list.
package collect;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
