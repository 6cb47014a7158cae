/*
 * Supplies a shared delete of ScorePredictionData rows matched on id and the uid column; both
 * placeholders must be bound before each execution.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class ScorePredictionDeleteStatement extends SharedSQLiteStatement {
  public ScorePredictionDeleteStatement(WbaDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE  FROM ScorePredictionData WHERE id = (?) AND uid =(?)";
  }
}
