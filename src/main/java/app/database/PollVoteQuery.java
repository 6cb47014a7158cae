/*
 * Executes a prepared PollVote query on the owning DAO's database and maps the first result row,
 * if any, into a PollVote. Each column is read by name, which fits the DAO's SELECT * vote query.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

public final class PollVoteQuery implements Callable {
    public final PollVoteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PollVoteQuery(PollVoteDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Releases the pooled query only at garbage collection, so call may run it any number of times
     * before then.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() throws Exception {
        PollVote pollVote;
        PollVoteDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the named column is missing from the
            // result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "auto_generate_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pollid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "choice_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            // user_id stays null when the column holds NULL.
            String str = null;
            // Only the first row is mapped: if a poll has several votes, one is returned in the
            // order SQLite yields rows, and an empty result gives null.
            if (query.moveToFirst()) {
                PollVote pollVote2 = new PollVote();
                pollVote2.setAuto_generate_id(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)));
                pollVote2.setPollid(query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)));
                pollVote2.setChoice_id(query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)));
                if (!query.isNull(columnIndexOrThrow4)) {
                    str = query.getString(columnIndexOrThrow4);
                }
                pollVote2.setUser_id(str);
                pollVote = pollVote2;
            } else {
                pollVote = null;
            }
            return pollVote;
        } finally {
            query.close();
        }
    }
}
