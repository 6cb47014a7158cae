/*
 * Declares Room operations on StreamingInfo rows keyed by path: a read returning ReactiveResult, a
 * replacing insert and a delete by path.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.reactive.ReactiveResult;

import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

@Dao
public interface StreamingInfoDao {
    @Query("SELECT * FROM StreamingInfo WHERE path = (:path)")
    ReactiveResult getStreamingInfo();

    /**
     * REPLACE overwrites a conflicting row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StreamingInfo streamingInfo);

    @Query("DELETE FROM StreamingInfo WHERE path = (:path)")
    void deleteByPath(String path);
}
