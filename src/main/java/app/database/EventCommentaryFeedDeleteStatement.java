/*
 * Supplies Room's shared delete statement that removes EventCommentaryFeed rows whose id equals
 * the value bound at parameter index 1.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class EventCommentaryFeedDeleteStatement extends SharedSQLiteStatement {
    public EventCommentaryFeedDeleteStatement(WbaDatabase wbaDatabase) {
        super(wbaDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE  FROM EventCommentaryFeed WHERE id = (?)";
    }
}
