package app.cache;

import java.util.Comparator;

import ordering.ValueComparisons;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

/**
 * Sorts {@link Person}s by the given comparator,
 * if equal, by their respective {@link Person#getWeight weights}.
 */
public final class PlayerWeightComparator<T> implements Comparator {
    public final Comparator delegate;

    public PlayerWeightComparator(PlayerNumberComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Weight only decides ties left by position and number.
        int result = delegate.compare(left, right);
        if (result == 0) {
            // Null weights are ordered as ValueComparisons defines, with no default substituted
            // here.
            result = ValueComparisons.compareValues(((Person) left).getWeight(), ((Person) right).getWeight());
        }

        return result;
    }
}
