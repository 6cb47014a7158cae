// Stand-in for the video SDK's registry (Doris/PlayKit; no registry serves it): the items of one type
// that were registered, in their order.
package registry;

import java.util.ArrayList;
import java.util.List;

public class TypedRegistry<T> {
    private final List<T> items = new ArrayList<>();

    public void register(T item) {
        items.add(item);
    }

    public void unregister(T item) {
        items.remove(item);
    }

    public List<T> getAll() {
        return new ArrayList<>(items);
    }
}
