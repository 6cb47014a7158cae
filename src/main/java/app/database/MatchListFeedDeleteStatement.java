/*
 * Supplies Room's shared delete statement removing every MatchListFeed row whose matchList_date
 * equals the value bound at parameter index 1.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class MatchListFeedDeleteStatement extends SharedSQLiteStatement {
    public MatchListFeedDeleteStatement(WbaDatabase wbaDatabase) {
        super(wbaDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE  FROM MatchListFeed  WHERE matchList_date = (?)";
    }
}
