/*
 * Gives Room a reusable statement that deletes every MatchListFeed row; the query has no WHERE
 * clause and binds no arguments.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

public final class MatchListFeedDeleteAllStatement extends SharedSQLiteStatement {

	public MatchListFeedDeleteAllStatement(WbaDatabase __db) {
		super(__db);
	}

	@Override
	public final String createQuery() {
		final String _query = "DELETE  FROM MatchListFeed ";
		return _query;
	}
}
