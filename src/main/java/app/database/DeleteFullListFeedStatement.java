/*
 * Supplies the reusable delete for NewsCategoryFullListFeed, which removes the row whose id equals
 * the value bound at position 1 before it runs.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class DeleteFullListFeedStatement extends SharedSQLiteStatement {
  public DeleteFullListFeedStatement(final WbaDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE  FROM NewsCategoryFullListFeed WHERE id = (?)";
    return _query;
  }
}
