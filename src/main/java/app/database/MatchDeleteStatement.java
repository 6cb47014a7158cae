package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

/**
 * Deletes the matches with an id
 */
public final class MatchDeleteStatement extends SharedSQLiteStatement {

    public MatchDeleteStatement(final WbaDatabase database) {
        super(database);
    }

    // We use this method to define our query :
    @Override
    public final String createQuery() {
        // There is one placeholder for the id. Binding NULL deletes nothing, because "id = NULL"
        // is never true.
        return "DELETE  FROM Match  WHERE id = (?)";
    }
}
