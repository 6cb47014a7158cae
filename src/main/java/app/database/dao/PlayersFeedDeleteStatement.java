/*
 * Supplies the shared statement that deletes the PlayersFeed row whose id matches its single
 * placeholder, which callers bind before each run.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlayersFeedDeleteStatement extends SharedSQLiteStatement {
    protected PlayersFeedDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM PlayersFeed  WHERE id = (?)";
    }
}
