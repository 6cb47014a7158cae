/*
 * Orders PlayerStat objects by their order field, passing null for a null element to
 * ValueComparator.compare.
 */
package app.feed3;

import java.util.Comparator;

import comparison.ValueComparator;
import app.feed5.PlayerStat;

public final class PlayerOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ValueComparator.compare(
                a != null ? ((PlayerStat) a).order : null,
                b != null ? ((PlayerStat) b).order : null);
    }
}
