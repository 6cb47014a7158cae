/*
 * Supplies a reusable delete for LineupPredictionData that removes rows matching two values.
 * Position 1 binds id and position 2 binds uid, and both must be bound before it runs.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class DeleteLineupPredictionStatement extends SharedSQLiteStatement {


     public DeleteLineupPredictionStatement(final WbaDatabase database) {
    super(database);
  }

    @Override
    public String createQuery() {
        final String _query = "DELETE  FROM LineupPredictionData WHERE id = (?) AND uid =(?)";
        return _query;
    }

}
