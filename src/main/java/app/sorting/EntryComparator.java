package app.sorting;

import java.util.Comparator;

import app.league.TeamStats;

/**
 * Orders the match stats rows (StatsRepository): kind 2 by each row's order value (count, the
 * rank or index StatLabels gives its stat type), lowest first.
 */
public final class EntryComparator implements Comparator<Object> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((TeamStats.StatsEntry) first).count, ((TeamStats.StatsEntry) second).count);
    }
}
