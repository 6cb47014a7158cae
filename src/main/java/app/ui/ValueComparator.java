package app.ui;

import java.util.Comparator;

import app.compare.NullableComparisons;
import app.feed5.PlayerStat;

/**
 * Compares by sortValue, which can be null even on a non-null stat; NullableComparisons decides
 * null order.
 */
public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        PlayerStat firstStat = (PlayerStat) first;
        Integer firstValue = firstStat != null ? firstStat.sortValue : null;
        PlayerStat secondStat = (PlayerStat) second;
        return NullableComparisons.compare(firstValue, secondStat != null ? secondStat.sortValue : null);
    }
}
