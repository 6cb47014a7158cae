/*
 * Supplies SQL that empties the whole EventTimelineFeed table, as a shared statement Room compiles
 * once and reuses between acquire and release.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class EventTimelineFeedDeleteStatement extends SharedSQLiteStatement {
  public EventTimelineFeedDeleteStatement(WbaDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE  FROM EventTimelineFeed ";
  }
}
