/*
 * Runs a prepared StreamingInfo query on the owning DAO's database and maps the first row, if any,
 * into a StreamingInfo. The stored isLive integer is converted back to a Boolean.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

public final class StreamingInfoQuery implements Callable {
    public final StreamingInfoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public StreamingInfoQuery(StreamingInfoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns the pooled query to Room only when this callable is garbage-collected, keeping it
     * usable for repeated call invocations.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() throws Exception {
        StreamingInfo streamingInfo;
        StreamingInfoDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Missing columns make these lookups throw IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "streamUrl");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isLive");
            // An empty result returns null; extra rows are ignored.
            if (query.moveToFirst()) {
                streamingInfo = new StreamingInfo();
                streamingInfo.setPath(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                streamingInfo.setStreamUrl(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                // Integer to Boolean: NULL stays null, 0 becomes false, and any other value, for
                // example 2, becomes true.
                Integer valueOf = query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3));
                Boolean bool = null;
                if (valueOf != null) {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                streamingInfo.setIsLive(bool);
            } else {
                streamingInfo = null;
            }
            return streamingInfo;
        } finally {
            // Closed in finally so the cursor is freed even if mapping throws.
            query.close();
        }
    }
}
