/*
 * Holds a compiled statement that removes every LiveStreamsFeed row, because the DELETE has no
 * WHERE clause; as a SharedSQLiteStatement it can be acquired, executed and released for reuse.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class LiveStreamDeleteStatement extends SharedSQLiteStatement {


    public LiveStreamDeleteStatement(final WbaDatabase database) {
        super(database);
    }

    // We use this method to define our query :
    @Override
    public final String createQuery() {
        String _query = "DELETE FROM LiveStreamsFeed ";
        return _query;
    }
}
