package app.sorting;

import java.util.Comparator;

import app.league.TeamStats;

/**
 * The stats rows' comparator (kind 2, StatsRepository): by each row's order value (count), rows
 * without one last.
 */
public final class EntryComparator implements Comparator<Object> {
  public final int kind;

  public EntryComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public int compare(Object first, Object second) {
    Integer a = ((TeamStats.StatsEntry) first).count;
    Integer b = ((TeamStats.StatsEntry) second).count;
    if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
    return Integer.compare(a, b);
  }
}
