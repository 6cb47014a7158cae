/*
 * Shared prepared statement that deletes every MerchandiseFeed row; it is compiled once and reused
 * through the base class's acquire and release.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class MerchandiseFeedDeleteStatement extends SharedSQLiteStatement {
  public MerchandiseFeedDeleteStatement(WbaDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE  FROM MerchandiseFeed ";
    return query;
  }
}
