/*
 * Data access for LiveStreamsFeed rows, with writes and the bulk delete running synchronously in a
 * database transaction. The read only prepares a query and hands the work to a
 * LiveStreamsFeedQuery callable. The insertion adapter and delete statement are built once,
 * against the same database, and reused by every call.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import app.converters.StringListConverter;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamsFeedDaoImpl implements LiveStreamDao {
    public final RoomDatabase database;

    public final LiveStreamInsertAdapter insertionAdapter;

    public final StringListConverter converters = new StringListConverter();

    public final LiveStreamDeleteStatement deleteStatement;

    public LiveStreamsFeedDaoImpl(final WbaDatabase database) {
        this.database = database;
        this.insertionAdapter = new LiveStreamInsertAdapter(this, database);
        this.deleteStatement = new LiveStreamDeleteStatement(database);
    }

    @Override
    public void insertLiveStreams(final List<LiveStreamsFeed> liveStreamsFeed) {
        // Commits only if the adapter returns normally; a throw skips setTransactionSuccessful, so
        // endTransaction rolls back and a list is stored all or nothing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(liveStreamsFeed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllLiveStreams() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back even when the delete throws.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    @Override
    public ReactiveResult getAllLiveStreams() {
        final String sql = "SELECT * FROM LiveStreamsFeed ";
        // Zero bind arguments; the SQL itself is executed by LiveStreamsFeedQuery.call, not here.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        return io.reactivex.i_2.c(new LiveStreamsFeedQuery(this, query));
    }

}
