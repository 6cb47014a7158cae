package app.league;

import java.util.Comparator;

import app.common.model.KeyValueOrder;

import sorting.Sorting;

// Orders entries by their order value
public final class EntryComparator<T> implements Comparator {

    @Override
    public final int compare(Object map1, Object map2) {
        // Both arguments must be KeyValueOrder; any other type throws ClassCastException.
        return Sorting.compareValues(((KeyValueOrder) map1).order_, ((KeyValueOrder) map2).order_);
    }
}
