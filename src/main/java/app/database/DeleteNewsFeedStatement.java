/*
 * Supplies a reusable delete for the NewsFeed row whose id equals the value bound at position 1.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class DeleteNewsFeedStatement extends SharedSQLiteStatement {
  public DeleteNewsFeedStatement(final WbaDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM NewsFeed WHERE id = (?)";
    return _query;
  }
}
