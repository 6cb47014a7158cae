/*
 * Gives Room a reusable statement that deletes StreamingInfo rows whose path equals the one bound
 * argument. A NULL argument matches no row.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class StreamingInfoDeleteStatement extends SharedSQLiteStatement {
  public StreamingInfoDeleteStatement(WbaDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM StreamingInfo WHERE path = (?)";
    return _query;
  }
}
