package app.cache;

import java.util.Comparator;

import ordering.ValueComparisons;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

/**
 * Sorts {@link Person}s by the given comparator,
 * if equal, by their respective {@link Person#getFieldCcLastName() last name}.
 */
public final class PlayerLastNameComparator<T> implements Comparator {
    public final Comparator delegate;

    /**
     * Takes only a PlayerWeightComparator, which fixes the order of the chain.
     */
    public PlayerLastNameComparator(PlayerWeightComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Last name is the final tie-breaker after position, number and weight.
        int result = delegate.compare(left, right);
        if (result == 0) {
            result = ValueComparisons.compareValues(((Person) left).getFieldCcLastName(), ((Person) right).getFieldCcLastName());
        }

        return result;
    }
}
