/*
 * Runs a prepared MatchListFeed query against the owning DAO's database. It maps the first result
 * row, if any, into a MatchListFeed, deserializing its matches column with MatchListConverter.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.converters.MatchListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

public final class MatchListFeedQuery implements Callable {
    public final MatchListFeedDaoImpl dao;
    public final RoomSQLiteQuery query;

    public MatchListFeedQuery(MatchListFeedDaoImpl matchListFeedDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = matchListFeedDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns the pooled RoomSQLiteQuery only when this callable is garbage-collected, so repeated
     * call invocations can run the same query.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() throws Exception {
        MatchListFeed matchListFeed;
        MatchListFeedDaoImpl matchListFeedDaoImpl = this.dao;
        RoomDatabase roomDatabase = matchListFeedDaoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is absent from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "matchList_date");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "matches");
            // Only the first row is read; an empty result yields null rather than an empty object.
            if (query.moveToFirst()) {
                matchListFeed = new MatchListFeed();
                matchListFeed.setMatchList_date(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                matchListFeed.setId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                // A NULL matches column is passed to the converter as null.
                matchListFeed.setMatches(MatchListConverter.deserializeList(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
            } else {
                matchListFeed = null;
            }
            return matchListFeed;
        } finally {
            // Closed in finally so the cursor is released even when mapping throws.
            query.close();
        }
    }
}
