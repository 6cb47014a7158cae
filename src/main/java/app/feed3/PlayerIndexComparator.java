/*
 * Orders PlayerStat objects by their int index. The index is boxed so that a null element reaches
 * ValueComparator.compare as null.
 */
package app.feed3;

import java.util.Comparator;

import comparison.ValueComparator;
import app.feed5.PlayerStat;

public final class PlayerIndexComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ValueComparator.compare(
                a != null ? Integer.valueOf(((PlayerStat) a).index) : null,
                b != null ? Integer.valueOf(((PlayerStat) b).index) : null);
    }
}
