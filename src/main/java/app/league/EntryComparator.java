/*
 * Compares two objects as KeyValueOrder by their order fields through ComparisonUtils; any other
 * type throws ClassCastException.
 */
package app.league;

import java.util.Comparator;

import app.common.model.KeyValueOrder;

import ff.ComparisonUtils;

// Orders entries by their order value
public final class EntryComparator<T> implements Comparator {

    @Override
    public final int compare(Object map1, Object map2) {
        return ComparisonUtils.compareValues(((KeyValueOrder) map1).order, ((KeyValueOrder) map2).order);
    }
}
