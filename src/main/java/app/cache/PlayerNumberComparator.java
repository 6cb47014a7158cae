/*
 * Breaks ties left by the position comparator using each Person's number, so players with equal
 * positions are ordered by number. Both arguments are cast to Person, so any other type fails with
 * a ClassCastException.
 */
package app.cache;

import java.util.Comparator;

import ordering.ValueComparisons;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

/**
 * Sorts {@link Person}s by the given position comparator,
 * if equal, by their respective {@link Person#getFieldCcNumber number}.
 */
public final class PlayerNumberComparator<T> implements Comparator {
    public final Comparator delegate;

    public PlayerNumberComparator(PlayerPositionComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object left, Object right) {
        int result = delegate.compare(left, right);
        // The number is consulted only when the positions compare equal.
        if (result == 0) {
            final Integer numberA = ((Person) left).getFieldCcNumber();
            // A missing number stands in as 100000, so a null never reaches compareValues. Two
            // players without a number tie at this step.
            final Integer a = numberA == null ? (Integer) (100000) : numberA;
            final Integer numberB = ((Person) right).getFieldCcNumber();
            final Integer b = numberB == null ? (Integer) (100000) : numberB;
            result = ValueComparisons.compareValues(a, b);
        }

        return result;
    }
}
