/*
 * Wraps a ValueComparator and breaks ties by each PlayerStat's value field. A null stat
 * contributes null to the tie-break.
 */
package app.ui;

import java.util.Comparator;

import ordering.ValueComparisons;
import app.feed5.PlayerStat;

/**
 * A comparator which follows on from another comparator
 */
public final class ThenByComparator<T> implements Comparator {
    public final Comparator comparator;

    /**
     * Takes only a ValueComparator, so the primary order is always by sortValue.
     */
    public ThenByComparator(ValueComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparator primary = this.comparator;
        int result = primary.compare(first, second);
        if (result == 0) {
            // ties fall back to the stat value, highest first
            Integer firstValue = null;
            PlayerStat secondStat = (PlayerStat) second;
            Integer secondValue;
            if (secondStat != null) {
                secondValue = Integer.valueOf(secondStat.value);
            } else {
                secondValue = null;
            }

            PlayerStat firstStat = (PlayerStat) first;
            if (firstStat != null) {
                firstValue = Integer.valueOf(firstStat.value);
            }

            // The arguments are swapped to reverse the order. For values 3 and 7 this calls
            // compareValues(7, 3).
            result = ValueComparisons.compareValues(secondValue, firstValue);
        }

        return result;
    }
}
