package app.sort;

import java.util.Comparator;

import app.common.model.KeyValueOrder;
import ordering.ValueComparisons;

/**
 * Orders KeyValueOrder entries (the league tables' entries) by their key field; any other argument type fails the cast.
 */
public final class KeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ValueComparisons.compareValues(((KeyValueOrder) left).key, ((KeyValueOrder) right).key);
    }
}
