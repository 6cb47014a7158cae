/*
 * Supplies the SQL for a reusable Room shared statement that deletes profile feed rows, taking no
 * bind arguments.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FensaTroProfileDeleteStatement extends SharedSQLiteStatement {
  public FensaTroProfileDeleteStatement(FensaTroDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    // There is no WHERE clause, so executing this clears every row of the table.
    final String _query = "DELETE  FROM ClubCastProfileFeed ";
    return _query;
  }
}
