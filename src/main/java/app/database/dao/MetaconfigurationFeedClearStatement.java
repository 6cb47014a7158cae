/*
 * Supplies the shared SQL statement that removes every row from the MetaConfigurationFeed table,
 * reused by each clear call of the metaconfiguration DAO.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MetaconfigurationFeedClearStatement extends SharedSQLiteStatement {
    protected MetaconfigurationFeedClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM MetaConfigurationFeed ";
    }
}
