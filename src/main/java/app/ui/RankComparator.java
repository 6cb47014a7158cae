/*
 * Orders PlayerStat objects by their rank field through ValueComparisons.compareValues. A null
 * stat is passed on as null rather than dereferenced.
 */
package app.ui;

import java.util.Comparator;

import ordering.ValueComparisons;
import app.feed5.PlayerStat;

public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        PlayerStat firstStat = (PlayerStat) first;
        Integer firstRank = firstStat != null ? Integer.valueOf(firstStat.rank) : null;
        PlayerStat secondStat = (PlayerStat) second;
        return ValueComparisons.compareValues(firstRank, secondStat != null ? Integer.valueOf(secondStat.rank) : null);
    }
}
