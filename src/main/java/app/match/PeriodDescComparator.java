/*
 * Orders Period objects by id from highest to lowest by comparing the second id to the first. If
 * either period or either id is null, the pair counts as equal.
 */
package app.match;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Period;

public final class PeriodDescComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Period period = (Period) first;
        Period period2 = (Period) second;
        int result = 0;
        if (!(period == null || period.getId() == null || period2 == null || period2.getId() == null)) {
            result = period2.getId().compareTo(period.getId());
        }
        return result;
    }
}
