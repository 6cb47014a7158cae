// Stand-in for the list helper of the video SDK (AMG PlayKit; no registry serves it): listOf(items)
// is a new mutable list of the items.
package listutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
