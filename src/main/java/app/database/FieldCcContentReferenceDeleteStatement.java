/*
 * Shared prepared statement that deletes every FieldCcContentReference row; the base class's
 * acquire and release let one compiled statement be reused.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class FieldCcContentReferenceDeleteStatement extends SharedSQLiteStatement {
  public FieldCcContentReferenceDeleteStatement(WbaDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE  FROM FieldCcContentReference ";
    return query;
  }
}
