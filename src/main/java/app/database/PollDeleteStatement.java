/*
 * Gives Room a reusable statement that deletes the PollEntity rows whose pollid equals the single
 * argument bound at position 1.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class PollDeleteStatement extends SharedSQLiteStatement {
  public PollDeleteStatement(WbaDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE  FROM PollEntity WHERE pollid = (?)";
    return _query;
  }
}
