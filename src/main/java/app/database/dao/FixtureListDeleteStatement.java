/*
 * Supplies the SQL for a reusable Room shared statement. It deletes fixture list rows for one
 * contestant id, which the caller binds at index 1.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixtureListDeleteStatement extends SharedSQLiteStatement {
  protected FixtureListDeleteStatement(RoomDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE  FROM FixtureListFeed  WHERE contestant_id = (?)";
    return _query;
  }
}
