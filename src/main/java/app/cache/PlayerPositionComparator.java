package app.cache;

import java.util.Comparator;

import ordering.ValueComparisons;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.FieldCcPlayerPosition;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

/**
 * Sorts a List of {@link Person}s by their {@link FieldCcPlayerPosition position} by their {@link FieldCcPlayerPosition#getWeight}.
 */
public final class PlayerPositionComparator<T> implements Comparator {
    /**
     * Both arguments must be Person, or the cast throws.
     */
    @Override
    public final int compare(Object left, Object right) {
        // If there is no associated position weight, order at the end.
        Integer a = 1000000;
        // Example: weight 3 against a missing weight compares 3 with 1000000, so the player
        // without a weight sorts last.
        final FieldCcPlayerPosition positionA = ((Person) left).getFieldCcPlayerPosition();
        Integer weightA;
        if (positionA != null && (weightA = positionA.getWeight()) != null) {
            a = weightA;
        }

        Integer b = 1000000;
        final FieldCcPlayerPosition positionB = ((Person) right).getFieldCcPlayerPosition();
        if (positionB != null) {
            Integer weightB = positionB.getWeight();
            if (weightB != null) {
                b = weightB;
            }
        }

        return ValueComparisons.compareValues(a, b);
    }
}
