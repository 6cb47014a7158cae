/*
 * Supplies the reusable delete by id used by SeasonStatsDaoImpl, which binds position 1, runs it
 * in a transaction and then releases it.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class DeleteSeasonStatsFeedStatement extends SharedSQLiteStatement {
  public DeleteSeasonStatsFeedStatement(final WbaDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE  FROM SeasonStatsFeed WHERE id = (?)";
    return _query;
  }
}
