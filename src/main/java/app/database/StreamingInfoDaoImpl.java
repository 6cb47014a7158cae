/*
 * Room DAO for StreamingInfo rows keyed by path. Inserts and deletes by path run synchronously in
 * their own transactions. The lookup returns a StreamingInfoQuery callable whose query runs only
 * when it is invoked.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

public final class StreamingInfoDaoImpl implements StreamingInfoDao {
    public final RoomDatabase database;
    public final StreamingInfoInsertAdapter streamingInfoInsertionAdapter;
    public final StreamingInfoDeleteStatement streamingInfoDeleteStatement;

    public StreamingInfoDaoImpl(WbaDatabase wbaDatabase) {
        this.database = wbaDatabase;
        this.streamingInfoInsertionAdapter = new StreamingInfoInsertAdapter(wbaDatabase);
        this.streamingInfoDeleteStatement = new StreamingInfoDeleteStatement(wbaDatabase);
    }

    @Override
    public final void insert(StreamingInfo streamingInfo) {
        // Commits only if the adapter insert returns normally; endTransaction in finally rolls
        // back otherwise.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.streamingInfoInsertionAdapter.insert(streamingInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ReactiveResult getStreamingInfo() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM StreamingInfo WHERE path = (?)", 1);
        // The path is a fixed constant, so this lookup always targets the same row whatever was
        // inserted under other paths.
        acquire.bindString(1, "westham_stream");
        return io.reactivex.i_2.c(new StreamingInfoQuery(this, acquire));
    }

    @Override
    public final void deleteByPath(String str) {
        this.database.assertNotSuspendingTransaction();
        // Borrowed statement, released in finally after endTransaction so it returns to Room even
        // if the delete throws.
        SupportSQLiteStatement acquire = this.streamingInfoDeleteStatement.acquire();
        // A null path binds NULL, which no row matches under '=', so nothing is deleted.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.streamingInfoDeleteStatement.release(acquire);
        }
    }
}
