/*
 * Orders PlayerStat objects by sortValue through ValueComparisons.compareValues. A null stat is
 * passed on as null rather than dereferenced.
 */
package app.ui;

import java.util.Comparator;

import ordering.ValueComparisons;
import app.feed5.PlayerStat;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        PlayerStat firstStat = (PlayerStat) first;
        Integer firstValue = firstStat != null ? firstStat.sortValue : null;
        PlayerStat secondStat = (PlayerStat) second;
        return ValueComparisons.compareValues(firstValue, secondStat != null ? secondStat.sortValue : null);
    }
}
