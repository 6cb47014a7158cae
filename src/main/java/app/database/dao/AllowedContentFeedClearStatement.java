/*
 * Supplies the reusable SQL statement that deletes every row of the AllowedContentFeed table, so
 * repeated clears share one compiled statement.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllowedContentFeedClearStatement extends SharedSQLiteStatement {
    protected AllowedContentFeedClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM AllowedContentFeed";
    }
}
