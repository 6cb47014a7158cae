package app.sort;

import java.util.Comparator;

import ordering.ValueComparisons;

/**
 * Orders KeyedEntry objects by their key field; any other argument type fails the cast.
 */
public final class KeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ValueComparisons.compareValues(((KeyedEntry) left).key, ((KeyedEntry) right).key);
    }
}
