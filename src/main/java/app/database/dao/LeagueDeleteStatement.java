/*
 * Supplies the SQL for a reusable Room shared statement that deletes the league feed row with a
 * given id. Whoever acquires the statement binds the id at placeholder index 1.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeagueDeleteStatement extends SharedSQLiteStatement {
  public LeagueDeleteStatement(FensaTroDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE  FROM LeagueFeed WHERE id = (?)";
    return _query;
  }
}
