package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatsFeedDeleteStatement extends SharedSQLiteStatement {
    protected StatsFeedDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Deletes rows whose id equals the bound value. With NULL bound, nothing matches.
        return "DELETE  FROM StatsFeed WHERE id = (?)";
    }
}
