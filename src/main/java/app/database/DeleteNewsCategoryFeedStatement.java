/*
 * Supplies a reusable delete that clears every row of NewsCategoryFeed. The SQL has no
 * placeholders, so nothing needs binding.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class DeleteNewsCategoryFeedStatement extends SharedSQLiteStatement {
  public DeleteNewsCategoryFeedStatement(final WbaDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE  FROM NewsCategoryFeed";
    return _query;
  }
}
